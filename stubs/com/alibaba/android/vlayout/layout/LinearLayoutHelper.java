// Stand-in for vlayout's LinearLayoutHelper (com.alibaba.android.vlayout.layout): items stacked one per row, which
// is how the stand-in VirtualLayoutManager lays out every section. Written from the app's callers; not the
// library's code.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
}
