// Stand-in for PagerBottomTabStrip's ItemController (me.majiajie.pagerbottomtabstrip): what a tab item layout
// offers the NavigationController. Written from the app's callers; not the library's code.
package me.majiajie.pagerbottomtabstrip;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public interface ItemController {
    void setSelect(int index);

    int getSelected();

    int getItemCount();

    String getItemTitle(int index);

    void setMessageNumber(int index, int number);

    void setHasMessage(int index, boolean hasMessage);

    void addTabItemSelectedListener(OnTabItemSelectedListener listener);
}
