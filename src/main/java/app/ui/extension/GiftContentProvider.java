/*
 * Supplies the gift panel for a GmViewHolder, like GiftBindingProvider. Kind 0 inflates a new gift
 * binding from the fragment's activity, and other kinds return the owner's gift root sized to full
 * width and a fixed height.
 */
package app.ui.extension;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.R;
import live.dimo.iDimo.databinding.RcExtensionGiftBinding;

public final class GiftContentProvider implements Function0 {

    public final int kind;
    public final GmViewHolder owner;

    public GiftContentProvider(GmViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // For kind 0 the fragment must have an activity, since LayoutInflater.from needs a
        // context.
        Object result = kind == 0 ? RcExtensionGiftBinding.inflate
                (LayoutInflater.from(this.owner.fragment.getActivity()), null, false)
                : ballPanel(this.owner.getGiftBinding().getRoot(), RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        return result;
    }

    /**
     * Only the width comes from the arguments, because the height is overwritten with the
     * value_300dp pixel size.
     */
    private Object ballPanel(View view, int matchParent, int wrapContent) {
        var result = new RelativeLayout.LayoutParams(matchParent, wrapContent);
        var resource = view.getContext().getResources();
        int height = resource.getDimensionPixelSize(R.dimen.value_300dp);
        result.height = height;
        view.setLayoutParams(result);
        return view;

    }
}
