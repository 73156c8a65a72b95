/*
 * Paints a capsule in defColor and clears a pie sector from it, starting at twelve o'clock. The
 * drawing happens inside an offscreen layer, so the clearing only affects this view's own pixels.
 */
package live.dimo.iDimo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ArcView : View {

    constructor(context: Context) : super(context)

    private var defColor: Int = Color.parseColor("#33000000")

    private var sweepAngle = 0f

    private val paint by lazy {
        Paint().apply {
            color = Color.BLACK
            style = Paint.Style.FILL
        }
    }

    private val pdMode by lazy { PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }

    /**
     * Both rects are fixed from the measured size at first draw; later size changes don't update
     * them.
     */
    private val rectF by lazy { RectF(0f, 0f, measuredWidth * 1f, measuredHeight * 1f) }

    private val rectArc by lazy {
        // Spans y from -(w-h) to w, so it is centred on the view's middle. For w=100 and h=40 that
        // is y -60 to 100, centred on y=20.
        RectF(0f, -(measuredWidth - measuredHeight) * 1f,
            measuredWidth * 1f, measuredWidth * 1f)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cnt = canvas.saveLayer(0f, 0f, width * 1f, width * 1f, null)
        paint.xfermode = null
        paint.color = defColor
        canvas.drawRoundRect(rectF, measuredHeight * 1f, measuredHeight * 1f, paint)
        // 用透明色以 SRC_IN 绘制扇形，扇形区域即变为透明
        paint.xfermode = pdMode
        paint.color = Color.TRANSPARENT
        canvas.drawArc(rectArc, -90f, sweepAngle, true, paint)
        canvas.restoreToCount(cnt)
    }

    fun updateArcColor(color: Int) = color.also { defColor = it }.let { invalidate() }

    fun updateSweepAngle(angle: Float) {
        if (angle < 0f || angle > 360f) return
        // The sweep is negative, so the cleared sector runs counterclockwise. Angle 90 clears
        // 270°, leaving 90° coloured clockwise from the top; angle 360 clears nothing.
        sweepAngle = -(360 - angle)
        invalidate()
    }

}
