/*
 * Dispatches clicks either to tab selection in a MaterialItemVerticalLayout or to a toolbar's
 * window callback. The first constructor stores a layout and a tab item for variants 0 and 1,
 * which select the item's current index. The second builds an ActionMenuItem from a
 * ToolbarWidgetWrapper and sends it to the wrapper's Window.Callback on each click. Owner and item
 * are untyped, so the casts in onClick depend on which constructor was used.
 */
package app.tabbar;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

import me.majiajie.pagerbottomtabstrip.internal.MaterialItemVerticalLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.OnlyIconMaterialItemView;

/**
 * The meaning of owner and item depends on the variant. Variants 0 and 1 hold a
 * MaterialItemVerticalLayout and a tab item. Variant 2, set only by the second constructor, holds
 * a ToolbarWidgetWrapper and the menu item built there.
 */
public final class TabClickHandler implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object item;

    /**
     * Pass only 0 or 1 here: any other value sends onClick to the toolbar branch, where casting
     * the layout to ToolbarWidgetWrapper throws ClassCastException.
     */
    public TabClickHandler(MaterialItemVerticalLayout layout, BaseTabItem item, int variant) {
        this.variant = variant;
        this.owner = layout;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                MaterialItemVerticalLayout layout = (MaterialItemVerticalLayout) this.owner;
                int indexOf = layout.mItems.indexOf((BaseTabItem) this.item);
                if (indexOf >= 0) {
                    layout.setSelect(indexOf);
                    return;
                }
                return;
            case 1:
                MaterialItemVerticalLayout layout2 = (MaterialItemVerticalLayout) this.owner;
                // Variant 1 requires the item to be an OnlyIconMaterialItemView; otherwise the
                // cast throws.
                int indexOf2 = layout2.mItems.indexOf((OnlyIconMaterialItemView) this.item);
                if (indexOf2 >= 0) {
                    layout2.setSelect(indexOf2);
                    return;
                }
                return;
            // Reached by the second constructor's variant 2 and by any value other than 0 and 1.
            default:
                ToolbarWidgetWrapper wrapper = (ToolbarWidgetWrapper) this.owner;
                Window.Callback callback = wrapper.k;
                // No menu event is sent when wrapper.k holds no callback or wrapper.l is false.
                if (callback == null || !wrapper.l) {
                    return;
                }
                // Feature id 0 is Window.FEATURE_OPTIONS_PANEL; the item built in the constructor
                // is passed on every click.
                callback.onMenuItemSelected(0, (androidx.appcompat.view.menu.ActionMenuItem) this.item);
                return;
        }
    }

    public TabClickHandler(ToolbarWidgetWrapper actionBarMenuCallback) {
        this.variant = 2;
        this.owner = actionBarMenuCallback;
        // The context comes from the view in a and the CharSequence from h, both read once here,
        // so a later change to h does not reach the item.
        Context c = actionBarMenuCallback.a.getContext();
        CharSequence cs = actionBarMenuCallback.h;
        // Navigation menu item handed to the window callback on click
        androidx.appcompat.view.menu.ActionMenuItem menuItem = new androidx.appcompat.view.menu.ActionMenuItem();
        menuItem.e = 4096;
        menuItem.g = 4096;
        menuItem.r = null;
        menuItem.s = null;
        menuItem.t = false;
        menuItem.u = false;
        menuItem.v = 16;
        menuItem.j = c;
        menuItem.a = cs;
        this.item = menuItem;
    }
}
