/*
 * Groups layout measurements for a FragmentActivity. Each is a lazy computed on first read, from
 * LayoutMeasureFactory by index, except slideOffset.
 */
package app.chatroom3

import androidx.fragment.app.FragmentActivity
import factory.IntLazyFactory

/**
 * Holds lazily computed layout values used by the chatroom animations.
 */
class GiftLayoutDimens(@JvmField val activity: FragmentActivity) {
    @JvmField val container = lazy(LayoutMeasureFactory(this, 0))
    val screenHeight = lazy(LayoutMeasureFactory(this, 1))

    val statusBarHeight = lazy(LayoutMeasureFactory(this, 2))
    val navBarHeight = lazy(LayoutMeasureFactory(this, 3))

    val cardWidth = lazy(LayoutMeasureFactory(this, 4))
    val cardHeight = lazy(LayoutMeasureFactory(this, 5))

    val slideOffset = lazy(IntLazyFactory(25))

    /**
     * Unboxes the lazy screen height to Int; the first call triggers its computation.
     */
    fun screenHeightValue(): Int = (screenHeight.value as Number).toInt()
}
