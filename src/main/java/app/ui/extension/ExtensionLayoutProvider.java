/*
 * Supplies parts of a floating extension panel for a FloatPanelHelper. Kind 0 takes the root of
 * the lazily built phrase binding and fixes its height. Any other kind creates a
 * LinearLayoutManager, vertical by default, from the context of the lazily built container.
 */
package app.ui.extension;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.R;
import live.dimo.iDimo.databinding.RcExtensionPhraseBinding;

import app.panel.FloatPanelHelper;

public final class ExtensionLayoutProvider implements Function0 {
    public final int kind;
    public final FloatPanelHelper binding;

    public ExtensionLayoutProvider(FloatPanelHelper binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public Object invoke() {

        switch (kind) {
            case 0: {
                // getValue creates the phrase binding on first use and returns the same one later,
                // so repeat calls reset params on the same root.
                View view = ((RcExtensionPhraseBinding) ((Lazy) this.binding.phraseBindingLazy).getValue()).getRoot();
                return applyPanelLayout(view);
            }
            default: {
                // Reading the lazy container forces it to be built, so this kind cannot run before
                // the container can exist.
                var context = ((ConstraintLayout) ((Lazy) this.binding.containerLazy).getValue()).getContext();
                return new LinearLayoutManager(context);
            }
        }
    }

    /**
     * Width is MATCH_PARENT; the WRAP_CONTENT height is replaced by the value_300dp dimension in
     * pixels. The view is returned so the result can be used directly.
     */
    private Object applyPanelLayout(View view) {
        var layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        var resource = view.getContext().getResources();
        int height = resource.getDimensionPixelSize(R.dimen.value_300dp);
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        return view ;
    }
}
