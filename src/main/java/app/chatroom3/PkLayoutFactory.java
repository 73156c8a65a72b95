/*
 * Lazily supplies PkPanelHost with its LayoutPkABBinding, inflated from the activity's layout
 * inflater, for kind 0. Any other kind gets the pixel value dp2px returns for 0.6.
 */
package app.chatroom3;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.databinding.LayoutPkABBinding;

import density.DensityUtils;

public final class PkLayoutFactory implements Function0 {

    public final PkPanelHost owner;
    public final int kind;

    public PkLayoutFactory(PkPanelHost pkPanelHost, int kind) {
        this.kind = kind;
        this.owner = pkPanelHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LayoutPkABBinding.inflate(this.owner.activity.getLayoutInflater());
            default:
                // The int from dp2px is autoboxed, since invoke returns Object.
                return DensityUtils.dp2px(this.owner.activity, 0.6f);
        }
    }
}
