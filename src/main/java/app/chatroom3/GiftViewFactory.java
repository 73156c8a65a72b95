/*
 * Creates a view, layout params or a size for a gift banner whose host is a GiftHost, chosen by
 * type and computed fresh on each invoke from the host's activity, which is cast to Activity at
 * every use. Type 0 gives an inflated top-bar binding, 1 params 258dp wide, 2 the screen width, 3
 * the card height in whole pixels, 4 a bold 26sp text view, and any other value params placed
 * beside the top layout.
 */
package app.chatroom3;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

import helpers.GiftHost;
import density.DensityUtils;
import live.dimo.iDimo.R;
import live.dimo.iDimo.databinding.ItemChatroomGiftTopBinding;

public final class GiftViewFactory implements Function0 {
    public final GiftHost host;
    public final int type;

    public GiftViewFactory(GiftHost giftHost, int type) {
        this.type = type;
        this.host = giftHost;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // A new binding with no parent is inflated on each call.
                return ItemChatroomGiftTopBinding.inflate(((Activity) this.host.activity).getLayoutInflater());
            case 1:
                // The width is then fixed at 258dp, e.g. 774 px at density 3.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DensityUtils.dp2px((Activity) this.host.activity, 258.0f);
                return layoutParams;
            case 2:
                return DensityUtils.getScreenWidth((Activity) this.host.activity);
            case 3:
                // getDimension returns pixels as a float, and the cast truncates, e.g. 140.7
                // becomes 140.
                return (int) ((Activity) this.host.activity).getResources().getDimension(R.dimen.chat_gift_card_height);
            case 4:
                AppCompatTextView appCompatTextView = new AppCompatTextView((Activity) this.host.activity);
                appCompatTextView.setTextColor(Color.parseColor("#FFFEC802"));
                // The text scales with the user's font size setting.
                appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26.0f);
                appCompatTextView.setTypeface(null, Typeface.BOLD);
                return appCompatTextView;
            default:
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                GiftHost giftHost = this.host;
                // 28dp down from the top, and starting 4dp past the top layout's width, e.g. a
                // width of 600 at density 3 gives a start margin of 612.
                layoutParams2.topMargin = DensityUtils.dp2px((Activity) giftHost.activity, 28.0f);
                layoutParams2.setMarginStart(DensityUtils.dp2px((Activity) giftHost.activity, 4.0f) + giftHost.getGiftTopLayout().width);
                return layoutParams2;
        }
    }
}
