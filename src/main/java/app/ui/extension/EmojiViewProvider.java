/*
 * Builds one of four pieces of an emoji panel for its GiftBoardHelper owner, chosen by kind. Kind
 * 2 gives a LayoutInflater for the fragment's context, and kind 0 inflates the emoji dialog
 * binding with the owner's lazily held inflater. Kind 1 gives the owner's binding root full width
 * and a fixed value_300dp height, and any other kind wraps the owner's emoji list in a new
 * EmojiAdapter.
 */
package app.ui.extension;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.R;
import live.dimo.iDimo.databinding.DialogRoomEmojiBinding;

import app.ui.emoji.EmojiAdapter;

public final class EmojiViewProvider implements Function0 {
    public final int kind;
    public final GiftBoardHelper owner;

    public EmojiViewProvider(GiftBoardHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {

        switch (this.kind) {
            case 0: {
                var inflater = (LayoutInflater) this.owner.inflaterLazy.getValue();
                // Inflated with no parent and not attached, so the caller must add the root to a
                // view tree itself.
                var inflated = DialogRoomEmojiBinding.inflate(inflater, null, false);
                return inflated;
            }
            case 1: {
                View view = this.owner.getBinding().getRoot();
                var layoutParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                var resource = view.getContext().getResources();

                int height = resource.getDimensionPixelSize(R.dimen.value_300dp);

                // The WRAP_CONTENT height is overwritten by the dimension in pixels, so the view
                // gets a fixed height, and these params replace whatever the root had.
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                return view ;
            }
            case 2:
                // requireContext throws IllegalStateException if the fragment is not attached.
                return LayoutInflater.from(this.owner.fragment.requireContext());

            default:
                return new EmojiAdapter(this.owner.emojiList);
        }

    }
}
