/*
 * Works out grid span sizes from a span count held in a shared IntRef, so the owner can change the
 * count after this lookup has been created.
 */
package app.home.adapter

import kotlin.jvm.internal.Ref
import kotlin.math.max
import androidx.recyclerview.widget.GridLayoutManager

// 每项占用的 span 数 = 总 span 数 / 该位置配置值（至少为 1），出错时为 1
class SpanSizeLookup(
    private val spanCountRef: Ref.IntRef,
    private val spanConfig: GmRecommendAdapter
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return try {
            // With a span count of 4, a config of 2 gives 2 and a config of 3 gives 1, because
            // integer division drops the remainder. A null or 0 config gives the full 4. Any
            // exception during the lookup falls back to 1.
            spanCountRef.element / max(spanConfig.spanSizes[position] ?: 1, 1)
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
    }
}
