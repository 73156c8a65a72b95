// Stand-in for vlayout's LayoutHelper (com.alibaba.android.vlayout): how the items of one sub-adapter of a
// DelegateAdapter are laid out; each sub-adapter gives one (DelegateAdapter.Adapter.onCreateLayoutHelper).
// Written from the app's callers; not the library's code.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    private int itemCount;

    /** Number of items this helper lays out (set by DelegateAdapter). */
    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
