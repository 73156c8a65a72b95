package live.dimo.iDimo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * SlidingTabLayout with the two shortcuts the app's screens use: a select colour that also says
 * whether the selected title is bold, and a dot with a count argument.
 */
public class CustomSlidingTabLayout extends SlidingTabLayout {

    /** SlidingTabLayout's textBold values: never bold, bold when selected. */
    private static final int TEXT_BOLD_NONE = 0;
    private static final int TEXT_BOLD_WHEN_SELECT = 1;

    public CustomSlidingTabLayout(Context context) {
        super(context);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the selected title colour; selectBold makes only the selected title bold. */
    public void setTextSelectColor(int color, boolean selectBold) {
        setTextBold(selectBold ? TEXT_BOLD_WHEN_SELECT : TEXT_BOLD_NONE);
        setTextSelectColor(color);
    }

    /** Shows the message view of the tab at position: a plain dot for num 0, else the number. */
    public void showDot(int position, int num) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        showMsg(position, num);
    }
}
