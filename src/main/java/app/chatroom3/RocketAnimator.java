/*
 * Runs the exit of a rocket result overlay owned by FloatOverlayController. Each invocation retags
 * and clears the overlay's root before building and starting a new animator on the content view.
 */
package app.chatroom3;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.databinding.RocketResultBinding;

/**
 * Slides the result content from fromY up to minus contentHeight over 2 seconds, with
 * OverlayRemoveListener handling the animation's end.
 */
public final class RocketAnimator implements Function1 {

    public final RocketResultBinding binding;
    public final float fromY;
    public final float contentHeight;

    public final FloatOverlayController owner;

    public RocketAnimator(RocketResultBinding rocketResultBinding, float fromY, float contentHeight, FloatOverlayController floatOverlayController) {
        this.binding = rocketResultBinding;
        this.fromY = fromY;
        this.contentHeight = contentHeight;
        this.owner = floatOverlayController;
    }

    /**
     * The argument is ignored; every call creates and starts its own animator.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object var1) {
        this.binding.rlRoot.setTag(2);
        // With the background cleared, only the moving content stays visible during the exit.
        this.binding.rlRoot.setBackgroundColor(Color.TRANSPARENT);
        // End value is −contentHeight, e.g. −2340 for a contentHeight of 2340.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.binding.clContent, "TranslationY", this.fromY, -this.contentHeight);
        // Decelerate makes the slide start fast and ease out toward its end.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(2000L);
        // The listener is attached before start(), so it sees this run's end.
        animator.addListener(new OverlayRemoveListener(3, this.owner, this.binding));
        animator.start();
        return Unit.INSTANCE;
    }
}
