// Stand-in for PagerBottomTabStrip's PageNavigationView (me.majiajie.pagerbottomtabstrip): the bottom tab bar view.
// custom() gives a builder of BaseTabItem tabs; build() lays them out in a CustomItemLayout (or a column when
// vertical) and returns the NavigationController. The bar keeps its selection across a saved instance state.
// Written from the app's callers (ui/main/MainActivity holds the same build steps inline); not the library's code.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;
import me.majiajie.pagerbottomtabstrip.internal.CustomItemVerticalLayout;
import me.majiajie.pagerbottomtabstrip.internal.ItemLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class PageNavigationView extends FrameLayout {
    public boolean mEnableVerticalLayout;
    public int mTabPaddingTop;
    public int mTabPaddingBottom;
    public NavigationController mNavigationController;
    private int mSelected = -1;
    /** Records the selected tab, so that a saved state can restore it. */
    public final OnTabItemSelectedListener mTabItemListener = new OnTabItemSelectedListener() {
        @Override
        public void onSelected(int index, int old) {
            mSelected = index;
        }

        @Override
        public void onRepeat(int index) {
        }
    };

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomBuilder custom() {
        return new CustomBuilder(this);
    }

    public static class CustomBuilder {
        public final PageNavigationView navigationView;
        public final List<BaseTabItem> items = new ArrayList<>();

        CustomBuilder(PageNavigationView navigationView) {
            this.navigationView = navigationView;
        }

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public CustomBuilder enableVerticalLayout() {
            navigationView.mEnableVerticalLayout = true;
            return this;
        }

        public NavigationController build() {
            if (items.isEmpty()) {
                throw new RuntimeException("must add a navigation item");
            }
            PageNavigationView view = navigationView;
            ItemLayout itemLayout = view.mEnableVerticalLayout
                    ? new CustomItemVerticalLayout(view.getContext())
                    : new CustomItemLayout(view.getContext());
            itemLayout.initialize(items, false);
            itemLayout.setPaddingRelative(0, view.mTabPaddingTop, 0, view.mTabPaddingBottom);
            view.removeAllViews();
            view.addView(itemLayout);
            view.mNavigationController = new NavigationController(itemLayout);
            view.mNavigationController.addTabItemSelectedListener(view.mTabItemListener);
            return view.mNavigationController;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("selected", mSelected);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        int selected = bundle.getInt("selected", -1);
        if (selected >= 0 && mNavigationController != null && selected < mNavigationController.getItemCount()) {
            mNavigationController.setSelect(selected);
        }
    }
}
