/*
 * RxJava Action that, when run, sets CPViewModel's loadFinished to null; case 0 and every other
 * caseIndex take the identical step, so the index does not change the outcome.
 */
package app.callback4;

import live.dimo.iDimo.ui.me.vm.CPViewModel;

public final class CPResetRunnable implements io.reactivex.functions.Action {
    public final int caseIndex;
    public final CPViewModel viewModel;

    public CPResetRunnable(CPViewModel model, int caseIndex) {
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
