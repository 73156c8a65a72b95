// Part of the PagerBottomTabStrip stand-in (me.majiajie.pagerbottomtabstrip.internal): the row (or column) of tab
// items the bar shows, with selection, badges and listeners (a click on the selected item reports onRepeat); the
// library's item layouts extend it.
// Written from the app's callers; not the library's code.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.ItemController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public abstract class ItemLayout extends LinearLayout implements ItemController {
    public final List<BaseTabItem> mItems = new ArrayList<>();
    protected final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    protected int mSelected = -1;

    protected ItemLayout(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
    }

    /** Adds the items, each taking an equal share, and selects the first. */
    public void initialize(List<? extends BaseTabItem> items, boolean animateLayoutChanges) {
        removeAllViews();
        mItems.clear();
        mItems.addAll(items);
        boolean horizontal = getOrientation() == HORIZONTAL;
        for (BaseTabItem item : mItems) {
            LayoutParams params = horizontal
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
            item.setChecked(false);
            item.setOnClickListener(v -> {
                int index = mItems.indexOf(item);
                if (index >= 0 && index == mSelected) {
                    for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
                        listener.onRepeat(index);
                    }
                } else if (index >= 0) {
                    setSelect(index);
                }
            });
            addView(item, params);
        }
        mSelected = -1;
        if (!mItems.isEmpty()) {
            select(0, false);
        }
    }

    /** Selects the item and tells the listeners; selecting the selected item again does nothing. */
    @Override
    public void setSelect(int index) {
        select(index, true);
    }

    protected void select(int index, boolean notify) {
        if (index < 0 || index >= mItems.size() || index == mSelected) {
            return;
        }
        int old = mSelected;
        mSelected = index;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        mItems.get(index).setChecked(true);
        if (notify) {
            for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onSelected(index, old);
            }
        }
    }

    @Override
    public int getSelected() {
        return mSelected;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public String getItemTitle(int index) {
        return mItems.get(index).getTitle();
    }

    @Override
    public void setMessageNumber(int index, int number) {
        mItems.get(index).setMessageNumber(number);
    }

    @Override
    public void setHasMessage(int index, boolean hasMessage) {
        mItems.get(index).setHasMessage(hasMessage);
    }

    @Override
    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }
}
