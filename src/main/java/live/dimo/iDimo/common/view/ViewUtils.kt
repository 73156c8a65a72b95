/*
 * Wires click listeners by reflection. Each method that carries OnViewClick is bound to every view
 * id it lists, and the views are looked up in the Activity itself or, for any other target, in the
 * given rootView.
 */
package live.dimo.iDimo.common.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * 利用注解绑定点击事件
 */
object ViewUtils {

    @JvmStatic
    fun bindOnClickListener(target: Any, rootView: View? = null) {
        val clazz = target.javaClass
        try {
            // declaredMethods holds only the methods declared on the target's own class, private
            // ones included, which is why accessibility is forced. Annotated methods that are
            // inherited are not bound.
            for (method in clazz.declaredMethods) {
                method.isAccessible = true
                val onViewClick = method.getAnnotation(OnViewClick::class.java)
                if (onViewClick != null) {
                    // The method is invoked with the clicked view as its only argument, so
                    // annotated methods must take exactly one View parameter. Exceptions thrown at
                    // click time are outside this try.
                    val onClickListener =
                        View.OnClickListener { method.invoke(target, it) }
                    for (id in onViewClick.value) {
                        if (target is Activity) {
                            val view = target.findViewById<View>(id)
                            view?.setOnClickListener(onClickListener)
                        } else {
                            // A non-Activity target with no rootView binds nothing, and ids
                            // missing from the layout are skipped.
                            rootView?.let {
                                val view = rootView.findViewById<View>(id)
                                view?.setOnClickListener(onClickListener)
                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 触发子View的RTL属性
     */
    private fun setChildViewRTL(view: View) {
        if (view is ViewGroup) {
            for (i in 0..view.childCount) {
                val child = view.getChildAt(i)
                if (child is ViewGroup) {
                    child.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    setChildViewRTL(child)
                }
            }
        }
    }
}
