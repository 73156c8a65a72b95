/*
 * Selects a MaterialItemView in a MaterialItemLayout when it is clicked, in one of two ways.
 * Variant 0 calls the four-argument setSelect with the layout's mLastUpX and mLastUpY fields and
 * true. Any other variant calls setSelect with the index alone.
 */
package app.tabbar;

import android.view.View;

import me.majiajie.pagerbottomtabstrip.internal.MaterialItemLayout;
import me.majiajie.pagerbottomtabstrip.item.MaterialItemView;

public final class MaterialTabClickListener implements View.OnClickListener {
    public final int variant;
    public final MaterialItemView itemView;
    public final MaterialItemLayout layout;

    public MaterialTabClickListener(MaterialItemLayout materialItemLayout, MaterialItemView materialItemView, int variant) {
        this.variant = variant;
        this.layout = materialItemLayout;
        this.itemView = materialItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                MaterialItemLayout materialItemLayout = this.layout;
                // The index is looked up at click time; a view not in mItems gives -1 and
                // selection is skipped.
                int indexOf = materialItemLayout.mItems.indexOf(this.itemView);
                if (indexOf >= 0) {
                    // The coordinates are read at click time, so they hold whatever the layout
                    // last stored in those fields.
                    materialItemLayout.setSelect(indexOf, materialItemLayout.mLastUpX, materialItemLayout.mLastUpY, true);
                    return;
                }
                return;
            default:
                MaterialItemLayout materialItemLayout2 = this.layout;
                int indexOf2 = materialItemLayout2.mItems.indexOf(this.itemView);
                if (indexOf2 >= 0) {
                    // Only the index is passed here, without the coordinates or the flag.
                    materialItemLayout2.setSelect(indexOf2);
                    return;
                }
                return;
        }
    }
}
