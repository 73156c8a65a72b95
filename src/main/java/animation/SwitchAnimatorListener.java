package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import live.dimo.iDimo.widget.SwitchView;

/**
 * Animator listener for a SwitchView, chosen by kind. Kind 7: when the thumb animation ends, the
 * background takes the colour of the switch's new state.
 */
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    public final SwitchView switchView;
    public final int kind;

    public SwitchAnimatorListener(SwitchView switchView, int kind) {
        this.switchView = switchView;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 7) {
            switchView.updateBgColor();
        }
    }
}
