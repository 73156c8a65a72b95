package helpers

import android.app.Activity
import android.widget.RelativeLayout
import app.chatroom3.GiftViewFactory

/**
 * Holds the room's top gift card and what GiftViewFactory builds for it; the card's layout
 * params (258dp wide) are made on first use and also place the combo count beside the card.
 */
class GiftHost(@JvmField val activity: Activity) {

    val giftTopLayout: RelativeLayout.LayoutParams by lazy {
        GiftViewFactory(this, 1).invoke() as RelativeLayout.LayoutParams
    }
}
