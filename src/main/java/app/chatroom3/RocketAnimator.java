package app.chatroom3;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.databinding.RocketResultBinding;

/**
 * Slides the result content from logger up to minus listener over 2 seconds, with
 * OverlayRemoveListener handling the animation's end.
 */
public final class RocketAnimator implements Function1 {

    public final RocketResultBinding sender;
    public final float logger;
    public final float listener;

    public final FloatOverlayController owner;

    public RocketAnimator(RocketResultBinding rocketResultBinding, float f, float f2, FloatOverlayController floatOverlayController) {
        this.sender = rocketResultBinding;
        this.logger = f;
        this.listener = f2;
        this.owner = floatOverlayController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object var1) {
        // Tag 2 is set before the animation starts, so it is visible throughout the slide.
        this.sender.rlRoot.setTag(Integer.valueOf(2));
        this.sender.rlRoot.setBackgroundColor(0);
        // End value is −listener, e.g. −2340 for a listener of 2340.
        ObjectAnimator quest = ObjectAnimator.ofFloat(this.sender.clContent, "TranslationY", new float[]{this.logger, -this.listener * 1.0f});
        quest.setInterpolator(new DecelerateInterpolator());
        quest.setDuration(2000L);
        quest.addListener(new OverlayRemoveListener(3, this.owner, this.sender));
        quest.start();
        return Unit.INSTANCE;
    }
}
