// Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind.listener): the item a WheelView
// settled on. Written for the stand-in WheelView; not the library's code.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
