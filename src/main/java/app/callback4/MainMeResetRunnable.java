/*
 * RxJava Action that sets MainMeViewModel's loadFinished to null when run; case 0 and the default
 * branch are identical, so caseIndex has no effect on the outcome.
 */
package app.callback4;

import live.dimo.iDimo.ui.me.vm.MainMeViewModel;

public final class MainMeResetRunnable implements io.reactivex.functions.Action {
    public final int caseIndex;
    public final MainMeViewModel viewModel;

    public MainMeResetRunnable(MainMeViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        viewModel = model;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                viewModel.loadFinished.setValue(null);
                break;
            default:
                viewModel.loadFinished.setValue(null);
                break;
        }
    }
}
