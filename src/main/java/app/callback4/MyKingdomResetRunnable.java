/*
 * RxJava Action for MyKingdomViewModel: index 0 and the default branch clear loadFinished to null,
 * while index 1 sets kingdomInfo's holder to null only when it already holds null, leaving any
 * loaded value in place.
 */
package app.callback4;

import live.dimo.iDimo.ui.me.vm.MyKingdomViewModel;

public final class MyKingdomResetRunnable implements io.reactivex.functions.Action {
    public final int caseIndex;
    public final MyKingdomViewModel viewModel;

    public MyKingdomResetRunnable(MyKingdomViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        viewModel = model;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                viewModel.loadFinished.setValue(null);
                break;
            // kingdomInfo.getValue() must return a non-null holder, since it is dereferenced twice
            // below.
            case 1:
                MyKingdomViewModel myKingdomViewModel = viewModel;
                // Emit null so observers still get notified when nothing was loaded
                if (myKingdomViewModel.kingdomInfo.getValue().getValue() == null) {
                    myKingdomViewModel.kingdomInfo.getValue().setValue(null);
                    break;
                }
                break;
            default:
                viewModel.loadFinished.setValue(null);
                break;
        }
    }
}
