/*
 * Makes a tab in a CustomItemLayout selectable by click: onClick looks up the bound item's
 * position in the layout's mItems list and selects that index.
 */
package app.tabbar;

import android.view.View;

import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public final class CustomTabClickListener implements View.OnClickListener {
    public final int variant;
    public final BaseTabItem item;
    public final CustomItemLayout layout;

    public CustomTabClickListener(CustomItemLayout customItemLayout, BaseTabItem baseTabItem, int variant) {
        this.variant = variant;
        this.layout = customItemLayout;
        this.item = baseTabItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                CustomItemLayout customItemLayout = this.layout;
                // indexOf compares with equals and gives -1 when the item is not in the list; then
                // the click does nothing.
                int indexOf = customItemLayout.mItems.indexOf(this.item);
                if (indexOf >= 0) {
                    customItemLayout.setSelect(indexOf);
                    return;
                }
                return;
            // Same as variant 0, so every variant value gives this behaviour.
            default:
                CustomItemLayout customItemLayout2 = this.layout;
                int indexOf2 = customItemLayout2.mItems.indexOf(this.item);
                if (indexOf2 >= 0) {
                    customItemLayout2.setSelect(indexOf2);
                    return;
                }
                return;
        }
    }
}
