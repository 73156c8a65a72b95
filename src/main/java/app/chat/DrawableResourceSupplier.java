package app.chat;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.R;

import res.ResourceCache;
import res.ResourceDrawables;

/**
 * Supplies one of two drawables from the host's resources, chosen by {@code kind}.
 */
public final class DrawableResourceSupplier implements Function0 {
    public final ChatHostFragment chatHostFragment;
    public final int kind;

    public DrawableResourceSupplier(ChatHostFragment chatHostFragment, int i) {
        this.kind = i;
        this.chatHostFragment = chatHostFragment;
    }

    @Override
    public final Object invoke() {
        ChatHostFragment host = this.chatHostFragment;
        // Kind 0 yields the play icon; every other kind yields the quote background.
        switch (this.kind) {
            case 0: {
                // requireContext throws if the fragment is not attached, so invoke only while the
                // host is attached.
                Resources resources = host.requireContext().getResources();
                ThreadLocal typedValueCache = ResourceCache.typedValueCache;
                return ResourceDrawables.getDrawable(resources, R.drawable.icon_play, null);
            }
            default: {
                Resources resources = host.requireContext().getResources();
                ThreadLocal typedValueCache = ResourceCache.typedValueCache;
                return ResourceDrawables.getDrawable(resources, R.drawable.chat_icon_quote_bg, null);
            }
        }
    }
}
