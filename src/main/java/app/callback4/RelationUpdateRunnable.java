/*
 * Completes a friend update as an RxJava Action. It makes the triggering view clickable again,
 * closes the shared loading dialog held in DialogHolder and posts the friend to
 * MyRelationViewModel.updatedFriend. Both variants run the same steps, so the variant does not
 * change the result.
 */
package app.callback4;

import android.app.Dialog;
import android.view.View;

import loading.DialogHolder;
import live.dimo.iDimo.entity.user.AppUserInfoFriendly;
import live.dimo.iDimo.ui.me.vm.MyRelationViewModel;

public final class RelationUpdateRunnable implements io.reactivex.functions.Action {
    public final int variant;
    public final AppUserInfoFriendly friend;
    public final View view;
    public final MyRelationViewModel viewModel;

    public RelationUpdateRunnable(View view, MyRelationViewModel myRelationViewModel, AppUserInfoFriendly appUserInfoFriendly, int variant) {
        this.variant = variant;
        this.view = view;
        this.viewModel = myRelationViewModel;
        this.friend = appUserInfoFriendly;
    }

    @Override
    public final void run() {
        int i = this.variant;
        MyRelationViewModel viewModel = this.viewModel;
        View view = this.view;
        AppUserInfoFriendly user = this.friend;
        switch (i) {
            case 0:
                // Re-enables clicks on the view so it can be used again once this work completes.
                view.setClickable(true);
                Dialog dialog = DialogHolder.dialog;
                // The static dialog may be null if none was shown or if an earlier call already
                // cleared it.
                if (dialog != null) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The reference is cleared even if dismiss threw, so a later call skips the dialog
                // and the static field no longer holds it.
                DialogHolder.dialog = null;
                viewModel.updatedFriend.setValue(user);
                return;
            // Same steps as variant 0.
            default:
                view.setClickable(true);
                Dialog dialog2 = DialogHolder.dialog;
                if (dialog2 != null) {
                    try {
                        if (dialog2.isShowing()) {
                            dialog2.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                DialogHolder.dialog = null;
                viewModel.updatedFriend.setValue(user);
                return;
        }
    }
}
