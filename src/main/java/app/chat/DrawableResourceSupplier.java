/*
 * Supplies a drawable for the chat fragment when invoked. Kind 0 returns the play icon and any
 * other kind returns the quote background. The drawable is loaded from the fragment's resources on
 * every call.
 */
package app.chat;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

import androidx.core.content.res.ResourcesCompat;

import app.chat.ui2.ChatFragment;

import live.dimo.iDimo.R;

/**
 * Supplies one of two drawables from the host's resources, chosen by {@code kind}.
 */
public final class DrawableResourceSupplier implements Function0 {
    public final ChatFragment chatHostFragment;
    public final int kind;

    public DrawableResourceSupplier(ChatFragment chatHostFragment, int kind) {
        this.kind = kind;
        this.chatHostFragment = chatHostFragment;
    }

    @Override
    public final Object invoke() {
        ChatFragment host = this.chatHostFragment;
        switch (this.kind) {
            case 0: {
                // requireContext throws if the fragment has no context, so invoke must only run
                // while the fragment is attached.
                Resources resources = host.requireContext().getResources();
                return ResourcesCompat.getDrawable(resources, R.drawable.icon_play, null);
            }
            default: {
                Resources resources = host.requireContext().getResources();
                return ResourcesCompat.getDrawable(resources, R.drawable.chat_icon_quote_bg, null);
            }
        }
    }
}
