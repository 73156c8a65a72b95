/*
 * Selects the clicked tab in a CustomItemVerticalLayout, in the same way as CustomTabClickListener
 * does for the horizontal layout. The position is found again on every click by searching mItems
 * for the bound item, so it stays correct if items shift.
 */
package app.tabbar;

import android.view.View;

import me.majiajie.pagerbottomtabstrip.internal.CustomItemVerticalLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public final class CustomVerticalTabClickListener implements View.OnClickListener {
    public final int variant;
    public final BaseTabItem item;
    public final CustomItemVerticalLayout layout;

    public CustomVerticalTabClickListener(CustomItemVerticalLayout customItemVerticalLayout, BaseTabItem baseTabItem, int variant) {
        this.variant = variant;
        this.layout = customItemVerticalLayout;
        this.item = baseTabItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                CustomItemVerticalLayout customItemVerticalLayout = this.layout;
                // For example, an item at position 2 gives setSelect(2); an item not in the list
                // gives -1 and nothing is selected.
                int indexOf = customItemVerticalLayout.mItems.indexOf(this.item);
                if (indexOf >= 0) {
                    customItemVerticalLayout.setSelect(indexOf);
                    return;
                }
                return;
            // Same as variant 0.
            default:
                CustomItemVerticalLayout customItemVerticalLayout2 = this.layout;
                int indexOf2 = customItemVerticalLayout2.mItems.indexOf(this.item);
                if (indexOf2 >= 0) {
                    customItemVerticalLayout2.setSelect(indexOf2);
                    return;
                }
                return;
        }
    }
}
