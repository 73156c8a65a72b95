/*
 * Function1 callback that writes album request results into MyAlbumViewModel, with caseIndex
 * choosing the branch. On success, index 0 sorts the returned list with SortComparator and posts
 * the sorted copy to albumImages; any other index sets operationSuccess to TRUE and shows a fixed
 * toast. On failure either branch only shows the server's error message and leaves the LiveData
 * untouched.
 */
package app.callback4;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import livedata.ObservableLiveData;
import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.ui.me.vm.MyAlbumViewModel;
import bm.SortComparator;

public final class MyAlbumResultHandler implements Function1 {
    public final int caseIndex;
    public final MyAlbumViewModel viewModel;

    public MyAlbumResultHandler(MyAlbumViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        viewModel = model;
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds either null or the sorted list; typed Object because setValue accepts any value.
        Object albumsList2;
        switch (caseIndex) {
            case 0:
                BaseResponseWrapper responseWrapper = (BaseResponseWrapper) obj;
                if (responseWrapper.getSuccess()) {
                    ObservableLiveData observableLiveData = viewModel.albumImages;
                    List list = (List) responseWrapper.getData();
                    // A null list posts null rather than an empty list. Otherwise the photos are
                    // posted in their album order.
                    if (list == null) {
                        albumsList2 = null;
                    } else {
                        // sortedWith builds a new sorted list and leaves the response's own list
                        // in its original order.
                        albumsList2 = CollectionsKt.sortedWith(list, new SortComparator(29));
                    }
                    observableLiveData.setValue(albumsList2);
                } else {
                    CommonUtilsKt.showToast(responseWrapper.getErrorMessage());
                }
                return Unit.INSTANCE;
            default:
                BaseResponseWrapper responseWrapper2 = (BaseResponseWrapper) obj;
                if (responseWrapper2.getSuccess()) {
                    viewModel.operationSuccess.setValue(Boolean.TRUE);
                    CommonUtilsKt.showToast(2131821847);
                } else {
                    CommonUtilsKt.showToast(responseWrapper2.getErrorMessage());
                }
                return Unit.INSTANCE;
        }
    }
}
