/*
 * Inflates a new extension binding on every call, using the fragment's context: the phrase binding
 * for kind 0, and the voice binding for any other kind. Both are inflated with no parent.
 */
package app.ui.extension;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.databinding.RcExtensionPhraseBinding;
import live.dimo.iDimo.databinding.RcExtensionVoiceBinding;

import chat.ChatFragment;

public final class ExtensionBindingProvider implements Function0 {

    public final int kind;
    public final ChatFragment fragment;

    public ExtensionBindingProvider(ChatFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // run while it is attached.
        Object a = kind ==0 ? RcExtensionPhraseBinding.inflate
                (LayoutInflater.from(this.fragment.requireContext()), null, false)
                : RcExtensionVoiceBinding.inflate
                (LayoutInflater.from(this.fragment.requireContext()), null, false);

        return a;
    }
}
