package live.dimo.iDimo.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;

import live.dimo.iDimo.R;

/**
 * The round middle tab of the main screen's bottom bar: a SpecialTab built on the
 * special_tab_round layout, whose icon stands out from the bar.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        this(context, null);
    }

    public SpecialTabRound(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTabRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.special_tab_round);
    }
}
