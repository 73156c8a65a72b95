package ui.theme;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list adapter whose row icons come from {@link IconResourceSupplier}.
 */
public abstract class IconAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public IconAdapter(int layoutResId) {
        super(layoutResId, null);
    }
}
