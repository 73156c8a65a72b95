// Stand-in for PagerBottomTabStrip's OnTabItemSelectedListener (me.majiajie.pagerbottomtabstrip.listener).
// Written from the app's callers; not the library's code.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    /** A different tab was selected. */
    void onSelected(int index, int old);

    /** The selected tab was clicked again. */
    void onRepeat(int index);
}
