/*
 * Handles clicks on the gift panel: kind 0 opens the recharge screen, and any other kind sends the
 * selected gift to the chat's target user. A send is dropped on fast repeat clicks, shows a toast
 * when no gift is selected, and jumps by an error code when the diamond balance is below the
 * gift's price. Otherwise it builds a one-recipient PresentGiftReq and passes it to the chat view
 * model along with the owner's count.
 */
package app.ui.extension;

import android.view.View;

import java.util.ArrayList;

import app.image.ImageLoader;
import navigation.RechargeNavigator;
import strings.StringResUtils;
import live.dimo.iDimo.R;
import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.common.GlobalParameter;
import live.dimo.iDimo.entity.aRequest.PresentGiftReq;
import live.dimo.iDimo.ui.message.vm.ChatViewModel;

public final class GiftSendClickListener implements View.OnClickListener {
    public final int kind;
    public final GmViewHolder owner;

    public GiftSendClickListener(GmViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            var activity = this.owner.fragment.getActivity();
            // A fragment without an activity makes this click do nothing.
            if (activity != null) {
                RechargeNavigator.openRecharge(activity);
            }
        } else if (!ImageLoader.isFastClick()) {
            var data = this.owner.getGiftConfig();
            if (data != null) {
                var balance = this.owner.diamondBalance;
                // A null balance counts as 0.0; for example, a balance of 50 against a 100-diamond
                // gift goes to the error path, while an equal balance sends.
                if ((balance != null ? balance.doubleValue() : 0.0) < data.getDiamond()) {
                    // The error code depends only on whether the owner's mode is 2.
                    var errCode = this.owner.mode == 2 ? "9108" : "9107";
                    GlobalParameter.INSTANCE.jumpByErrorCode(errCode);
                } else {
                    ArrayList<Integer> userIds = new ArrayList<>();
                    // The recipient list always holds exactly one id, the chat target's.
                    userIds.add(Integer.valueOf(StringResUtils.toIntOrZero(this.owner.fragment.getTargetIdSafe())));
                    PresentGiftReq gifReq = new PresentGiftReq(
                             data.getGiftId(), 2,  1, 0, userIds);
                    var count = this.owner.count;
                    ChatViewModel model = this.owner.fragment.getChatViewModel();
                    // Without a view model the gift is silently not sent.
                    if (model != null) {
                        model.sendGift(view, gifReq, data, count);
                    }

                }

            } else {
                CommonUtilsKt.showToast(R.string.pls_select_gift);
            }
        }

    }
}
