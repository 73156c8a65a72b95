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
 * Runnable whose type picks the work. Type 0 resizes invitation items from a measured width. Any
 * other value schedules a delayed main-thread post.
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
                // Does nothing once the fragment is detached or destroyed.
                if (!CommonUtilsKt.isFragmentsDetachedOrDestroyed(invitationFragment)) {
                    int width = ((ItemInvitation2Binding) this.payload).rcyViewGm.getMeasuredWidth();
                    // A width of 0 means the view is not measured yet, so items keep their width.
                    // Each item gets half, e.g. 721 px gives 360.
                    if (width > 0) {
                        invitationFragment.getItemList().itemWidth = (int) (width / 2.0f);
                        invitationFragment.getItemList().notifyDataSetChanged();
                        break;
                    }
                }
                break;
            default:
                ((ProfileInstallerInitializer) this.owner).getClass();
                // On API 28 and later the handler comes from z1.h.a. Older releases use a plain
                // main-looper Handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = z1.h.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Posts the task after a randomised delay
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                Context context = (Context) this.payload;
                // nextInt is 0 to 999, since Math.max(1000, 1) is always 1000, so the delay is
                // 5000 to 5999 ms.
                handler.postDelayed(new g.r_2(context, 1), nextInt + 5000);
                return;
        }
    }
}
