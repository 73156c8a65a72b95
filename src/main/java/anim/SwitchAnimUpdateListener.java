package anim;

import android.animation.ValueAnimator;

import live.dimo.iDimo.widget.SwitchView;

/**
 * Animator update listener shared by several owners, chosen by kind. Kind 2: a SwitchView's thumb
 * animation, which recolours the switch's background as the thumb moves.
 */
public final class SwitchAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public SwitchAnimUpdateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 2:
                ((SwitchView) owner).updateGradientColor(animation);
                break;
            default:
                throw new IllegalStateException("No animation update for kind " + kind);
        }
    }
}
