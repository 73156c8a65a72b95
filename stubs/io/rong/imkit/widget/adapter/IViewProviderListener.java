// Stand-in for RongCloud IM's IViewProviderListener: in-process, no server. Receives clicks from list rows.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    default boolean onViewLongClick(int clickType, T data) {
        return false;
    }
}
