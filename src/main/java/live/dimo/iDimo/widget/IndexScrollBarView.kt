/*
 * Draws a vertical index strip of letters along one side of the view (the left in RTL layouts, the
 * right otherwise), tracks a finger dragging over it, colors the touched letter and shows a bubble
 * with that letter beside the finger. setLetterData fills the list and requests layout. onMeasure
 * fixes totalWidth and clears the cached hit rectangle, which textRect rebuilds when next read,
 * and offsetY centers it vertically. onTouchEvent maps the touch y to an index, calls the
 * selection listener when the letter changes, and runs a ValueAnimator whose ratio gates the
 * bubble in onDraw. setTouchIndex lets outside code highlight a letter while no drag is active.
 */
package live.dimo.iDimo.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import live.dimo.iDimo.common.isRtl
import density.DensityUtils

/**
 * 实现右属滑动控件
 */
class IndexScrollBarView : View {
    private val textDefColor by lazy {
        Color.parseColor("#FF272636")
    }
    private val textSelColor by lazy {
        Color.parseColor("#FF00B08D")
    }

    private val letterPaint by lazy {
        Paint().apply {
            textSize = DensityUtils.dp2px(context, 12f).toFloat()
            color = textDefColor
            isAntiAlias = true
            isFakeBoldText = true
        }
    }

    private val itemWidth by lazy {
        DensityUtils.dp2px(context, 20f).toInt()
    }
    /**
     * Rows are square, so each letter cell is itemWidth tall, and the touch math divides the strip
     * height by letters.size.
     */
    private val itemHeight = itemWidth
    private val drawRect by lazy { Rect() }
    /**
     * 实时滑动的checkedIndex
     */
    private var touchIndex = -1

    /**
     * 上一次选中的字母
     */
    private var lastSelLetter: String? = null
    private var animationRatio = 0f
    private var totalWidth = 0
    private var textRectCache: Rect? = null

    /**
     * Computed on first read after each measure or setLetterData, from the totalWidth and
     * letters.size it sees then.
     */
    private val textRect: Rect
        get() = textRectCache ?: Rect().also { textRectCache = it }.apply {
            // With itemWidth 60 and totalWidth 300, the LTR hit area spans x 210..300 and the RTL
            // one spans 0..90, one and a half items wide.
            left = if (rtl) {
                0
            } else {
                totalWidth - itemWidth - (itemWidth / 2f).toInt()
            }

            right = if (rtl) {
                itemWidth + (itemWidth / 2f).toInt()
            } else {
                totalWidth
            }

            top = 0
            // Top starts at 0 and offsetY moves it later; 26 letters at 60 px give a bottom of
            // 1560.
            bottom = letters.size * itemHeight
        }

    private val circlePaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#66272636")
        }
    }
    private val circleRadius by lazy { DensityUtils.dp2px(context, 22f).toFloat() }
    private val circlePath by lazy {
        Path()
    }
    /**
     * Pixel offset that sets how wide the bubble's tail tip is.
     */
    private val pointOffset = 5
    /**
     * Offset along each axis from the center to the circle's 45° point (r·√2/2), where the tail
     * meets the circle.
     */
    private val circleSide = Math.sqrt(2.0).toFloat() * circleRadius / 2f
    private val cTextPaint: TextPaint by lazy {
        TextPaint().apply {
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
            textSize = DensityUtils.dp2px(context, 22f).toFloat()
        }
    }
    private val ratioAnimator by lazy { ValueAnimator() }

    // 是否从右到左布局
    private val rtl by lazy {
        isRtl()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var itemSelectListener: ((selWord: String) -> Unit)? = null

    var touchEvent: ((Int) -> Unit)? = null

    /**
     * 计算偏移到 Y中控
     */
    private fun offsetY(): Float {
        // Half the spare height: a 1800 px view with a 1560 px strip gives 120. The rect is
        // shifted only while top is still 0; a negative offset leaves the rect alone, but onDraw
        // still moves the letters up.
        val offsetY = (measuredHeight - (textRect.bottom - textRect.top)) / 2f
        if (offsetY > 0 && textRect.top == 0) {
            textRect.offsetTo(textRect.left, offsetY.toInt())
        }
        return offsetY
    }

    private fun startAnimator(toRatio: Float) {
        // Zero hides the bubble at once; the animator is cancelled first so a running animation
        // cannot overwrite the ratio afterwards.
        if (toRatio == 0f) {
            ratioAnimator.cancel()
            animationRatio = toRatio
            invalidate()
        } else {
            ratioAnimator.cancel()
            ratioAnimator.setFloatValues(toRatio)
            ratioAnimator.addUpdateListener { animation ->
                animationRatio = animation.animatedValue as Float
                invalidate()
            }
            ratioAnimator.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val offsetY = offsetY()

        (1..letters.size).forEach {
            val index = it - 1
            val word = letters[index]
            // Only the first character of each string is measured for centering.
            letterPaint.getTextBounds(word, 0, 1, drawRect)

            // Centers the glyph on a point one itemWidth in from the edge: LTR with totalWidth
            // 300, itemWidth 60 and glyph width 20 gives x = 230.
            val x =
                if (rtl) itemWidth.toFloat() - drawRect.width() / 2f else (totalWidth - itemWidth).toFloat() - drawRect.width() / 2f

            // Baseline is the row center plus half the glyph height: row 1 with itemHeight 60,
            // glyph height 20 and offset 120 gives 30 + 10 + 120 = 160.
            val y =
                (it * itemHeight - itemHeight / 2f) + drawRect.height() / 2f + offsetY

            letterPaint.color = if (touchIndex == index) {
                textSelColor
            } else {
                textDefColor
            }

            canvas.drawText(word, x, y, letterPaint)
        }

        // lastSelLetter is kept after release, so it is the ratio, set to 0 on up, that hides the
        // bubble.
        if (lastSelLetter != null && animationRatio >= 0.8f) {
            val cx = if (rtl) {
                // The bubble slides away from the letters as the ratio grows; at ratio 1 with r =
                // 66 its center is 198 px beyond the column.
                itemWidth + circleRadius * 3 * animationRatio
            } else {
                totalWidth - circleRadius * 3 * animationRatio - itemWidth
            }
            // The bubble follows the last touch y, raised by half an item.
            val cy = touchY - itemWidth / 2f

            // 绘制圆形背景
            circlePath.reset()

            // Teardrop shape: start near the tip 1.4·r from the center toward the letters, run to
            // the two 45° points, return to the tip, curve around it, then add the full circle.
            var x1 =
                cx + if (rtl) -(circleRadius * 1.4f) + pointOffset else circleRadius * 1.4f - pointOffset
            var y = cy - pointOffset

            circlePath.moveTo(x1, y)

            if (rtl) {
                circlePath.lineTo(cx - circleSide, cy - circleSide)
                circlePath.lineTo(cx - circleSide, cy + circleSide)
                y = cy + pointOffset
                circlePath.lineTo(x1, y)
                x1 = cx - circleRadius * 1.4f
                circlePath.quadTo(x1, cy, x1 + pointOffset, cy - pointOffset)
                circlePath.addCircle(cx, cy, circleRadius, Path.Direction.CW)
            } else {
                circlePath.lineTo(cx + circleSide, cy - circleSide)
                circlePath.lineTo(cx + circleSide, cy + circleSide)
                y = cy + pointOffset
                circlePath.lineTo(x1, y)
                x1 = cx + circleRadius * 1.4f
                circlePath.quadTo(x1, cy, x1 - pointOffset, cy - pointOffset)
                circlePath.addCircle(cx, cy, circleRadius, Path.Direction.CCW)
            }
            circlePath.close()

            canvas.drawPath(circlePath, circlePaint)

            // 绘制中间圆形里面的文字
            val baseline = cy +
                    (cTextPaint.fontMetrics.bottom - cTextPaint.fontMetrics.top) / 2 - cTextPaint.fontMetrics.bottom
            canvas.drawText(lastSelLetter ?: "", cx, baseline, cTextPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // A wrap_content width leaves room for one item, four radii and 10 px; a wrap_content
        // height is the letter count times itemHeight. Exact sizes keep the super result.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            totalWidth = itemWidth + (circleRadius * 4).toInt() + 10
            setMeasuredDimension(totalWidth, textRect.bottom)
        } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            totalWidth = itemWidth + (circleRadius * 4).toInt() + 10
            setMeasuredDimension(totalWidth, heightSize)
        } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSize, textRect.bottom)
        }

        // totalWidth always comes from the final measured width, and clearing the cache makes
        // textRect rebuild with it.
        totalWidth = measuredWidth
        textRectCache = null
    }

    /**
     * 值是否在[start, end]之间
     */
    private fun Float.isYInArea(start: Float?, end: Int?): Boolean {
        // A null bound counts as outside.
        if (start != null && end != null) {
            return this in start..end.toFloat()
        }
        return false
    }

    private var isTouch = false
    private var touchY: Float = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) {
            return super.onTouchEvent(event)
        }
        val y = event.y
        val x = event.x

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down outside the strip falls back to default handling and skips the index
                // update.
                if (!(x.isYInArea(textRect.left * 1f, textRect.right)
                            && y.isYInArea(textRect.top * 1f, textRect.bottom))
                ) {
                    return super.onTouchEvent(event)
                }

                startAnimator(1f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouch = false
                // Both UP and CANCEL report ACTION_UP, and only once some letter has been touched;
                // touchIndex is not reset, so the highlight stays.
                if (touchIndex >= 0) {
                    touchEvent?.invoke(MotionEvent.ACTION_UP)
                }
                startAnimator(0f)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // 继续处理滑动
            }
            else -> return true
        }

        touchY = y
        isTouch = true

        val offsetY = offsetY()
        // 26 letters, y 400, offset 120 and height 1560 give 280/1560·26 = 4.67, so index 4. toInt
        // truncates toward zero, so a touch just above the strip still picks 0; other out-of-range
        // values keep the previous index.
        val index =
            ((y - offsetY) / (textRect.bottom - textRect.top) * letters.size).toInt()
        if (index != touchIndex && index < letters.size && index >= 0) {
            touchIndex = index
        }

        if (touchIndex >= 0 && touchIndex < letters.size) {
            val sel = letters[touchIndex]

            // The listener fires only when the selected letter changes, not on every move.
            if (lastSelLetter != sel) {
                // callback
                itemSelectListener?.invoke(sel)
            }

            lastSelLetter = sel
        }
        invalidate()
        return true
    }

    private val letters = arrayListOf<String>()

    fun setLetterData(letterList: List<String>?) {
        // Null or empty input keeps the current letters.
        if (letterList.isNullOrEmpty()) {
            return
        }

        letters.clear()
        letters.addAll(letterList)
        // The cached rect's bottom depends on the letter count, so it is rebuilt, and wrap_content
        // sizing needs a new measure.
        textRectCache = null
        requestLayout()
        invalidate()
    }

    fun getItemSelectListener() = itemSelectListener

    fun setItemSelectListener(itemSelectListener: ((selWord: String) -> Unit)?) {
        this.itemSelectListener = itemSelectListener
    }

    fun setTouchIndex(letter: String?) {
        // While a drag is active, outside calls are ignored, so the finger's choice wins; letters
        // not in the list change nothing.
        if (isTouch || letter.isNullOrEmpty()) {
            return
        }

        if (touchIndex >= 0 && touchIndex < letters.size && letter == letters[touchIndex]) {
            return
        }

        letters.forEach {
            if (it == letter) {
                // indexOf returns the first match, so with duplicates the first is highlighted;
                // neither lastSelLetter nor the listener is touched.
                touchIndex = letters.indexOf(it)
                invalidate()
                return
            }
        }
    }
}
