// Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android.vlayout), over androidx RecyclerView: a
// LinearLayoutManager that stacks the sections of a DelegateAdapter in order and keeps their LayoutHelpers.
// Written from the app's callers; not the library's code.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class VirtualLayoutManager extends LinearLayoutManager {
    private final List<LayoutHelper> layoutHelpers = new ArrayList<>();

    public VirtualLayoutManager(Context context) {
        super(context);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        layoutHelpers.clear();
        if (helpers != null) {
            layoutHelpers.addAll(helpers);
        }
    }

    public List<LayoutHelper> getLayoutHelpers() {
        return layoutHelpers;
    }
}
