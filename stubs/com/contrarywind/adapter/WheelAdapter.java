// Stand-in for Android-PickerView's WheelAdapter (com.contrarywind.adapter): the items of a WheelView.
// Written for the stand-in WheelView; not the library's code.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
