/*
 * Carries a target fragment in owner and a view binding in payload. When run, it sizes the
 * fragment's list items to half the measured width of the binding's rcyViewGm and then refreshes
 * the list adapter.
 */
package app.kingdom;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.databinding.ItemInvitation2Binding;

/**
 * Runnable whose type picks the work. Type 0 resizes invitation items from a measured width; other
 * types do nothing.
 */
public final class DeferredTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object payload;

    public DeferredTask(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Handler handler;
        switch (this.type) {
            case 0:
                InvitationFragment invitationFragment = (InvitationFragment) this.owner;
                // Skips the work when the fragment is detached or destroyed, so a task that runs
                // late never touches a dead fragment.
                if (!CommonUtilsKt.isFragmentsDetachedOrDestroyed(invitationFragment)) {
                    int width = ((ItemInvitation2Binding) this.payload).rcyViewGm.getMeasuredWidth();
                    // A width of 0 means the view has not been laid out yet, and the item size
                    // then stays unchanged. Example: a width of 721 gives itemSize 360, because
                    // the int cast truncates 360.5.
                    if (width > 0) {
                        invitationFragment.getItemList().itemSize = (int) (width / 2.0f);
                        // Makes rows that are already bound rebind with the new itemSize.
                        invitationFragment.getItemList().notifyDataSetChanged();
                        break;
                    }
                }
                break;
        }
    }
}
