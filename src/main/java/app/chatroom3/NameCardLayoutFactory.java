/*
 * Lazily creates name-card pieces for GiftBannerController, chosen by kind. Kinds 0 and 1 inflate
 * the small and big name-card bindings with the activity's layout inflater. Kind 2 gives
 * wrap-content RelativeLayout params with a start margin, and kind 3 gives the screen width. Any
 * other kind gives a GiftAnimatorListener bound to the controller.
 */
package app.chatroom3;

import android.app.Activity;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.databinding.IncludeChatroomNameCardBigBinding;
import live.dimo.iDimo.databinding.IncludeChatroomNameCardBinding;

import density.DensityUtils;

public final class NameCardLayoutFactory implements Function0 {

    public final GiftBannerController owner;
    public final int kind;

    public NameCardLayoutFactory(GiftBannerController giftBannerController, int kind) {
        this.kind = kind;
        this.owner = giftBannerController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // owner.activity is cast to Activity in every kind, so it must be one.
                return IncludeChatroomNameCardBinding.inflate(((Activity) this.owner.activity).getLayoutInflater());
            case 1:
                return IncludeChatroomNameCardBigBinding.inflate(((Activity) this.owner.activity).getLayoutInflater());
            case 2:
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The start margin is the dp2px value of 16, so it scales with density.
                params.setMarginStart(DensityUtils.dp2px((Activity) this.owner.activity, 16.0f));
                return params;
            case 3:
                // Multiplying by 1.0f widens the int width to float before it is boxed: 1080
                // becomes 1080.0.
                return DensityUtils.getScreenWidth((Activity) this.owner.activity) * 1.0f;
            default:
                return new GiftAnimatorListener(this.owner);
        }
    }
}
