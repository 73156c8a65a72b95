// Stand-in for vlayout's GridLayoutHelper (com.alibaba.android.vlayout.layout): a section laid out in a grid of
// spanCount columns. The stand-in VirtualLayoutManager stacks every section's items one per row, so the span count
// is only kept. Written from the app's callers; not the library's code.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private final int spanCount;

    public GridLayoutHelper(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
