// Stand-in for RtlViewPager (com.duolingo.open.rtlviewpager): the app's pagers are this ViewPager subclass; it
// pages as a plain ViewPager (page order is not mirrored in right-to-left layouts).
// Written from the app's callers; not the library's code.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
