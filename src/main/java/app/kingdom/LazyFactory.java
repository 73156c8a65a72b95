package app.kingdom;

import com.tbruyelle.rxpermissions2.RxPermissions;
import kotlin.jvm.functions.Function0;
import ui.theme.InvitationAdapter;

/**
 * Function0 that builds an adapter for an InvitationFragment. Type 0 gives the fragment's RxPermissions.
 * Any other value gives an InvitationAdapter with its header shown.
 */
public final class LazyFactory implements Function0 {
    // Selects which lazily created object invoke() returns
    public final int type;
    public final InvitationFragment fragment;

    public LazyFactory(InvitationFragment invitationFragment, int type) {
        this.type = type;
        this.fragment = invitationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new RxPermissions(this.fragment);
            default:
                InvitationFragment invitationFragment = this.fragment;
                // Building the InvitationAdapter also sets clearUriOnDestroy on the fragment as a
                // side effect.
                invitationFragment.setClearUriOnDestroy(true);
                InvitationAdapter invitationAdapter = new InvitationAdapter();
                invitationAdapter.showHeader = true;
                return invitationAdapter;
        }
    }
}
