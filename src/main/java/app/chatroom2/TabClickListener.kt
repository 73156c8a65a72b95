/*
 * Routes a click on a lucky-bag option to LuckyBagFragment.selectItem with the section matching
 * kind: 0 second, 1 fourth, 2 third, and any other kind first.
 */
package app.chatroom2

import android.view.View

class TabClickListener(
    val fragment: LuckyBagFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(paramView: View) {
        with(fragment) {
            when (kind) {
                0 -> selectItem(paramView, secondSection)
                1 -> selectItem(paramView, fourthSection)
                2 -> selectItem(paramView, thirdSection)
                else -> selectItem(paramView, firstSection)
            }
        }
    }
}
