// Stand-in for PagerBottomTabStrip's RoundMessageView (me.majiajie.pagerbottomtabstrip.internal): the red badge on
// a tab, showing a message count (99+ above 99) or a plain dot. Written from the app's callers; not the library's
// code.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class RoundMessageView extends TextView {
    private int messageNumber;
    private boolean hasMessage;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(0xFFFF3B30);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        update();
    }

    public void setMessageNumber(int number) {
        messageNumber = number;
        update();
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        update();
    }

    public boolean getHasMessage() {
        return hasMessage;
    }

    private void update() {
        if (messageNumber > 0) {
            setText(messageNumber > 99 ? "99+" : String.valueOf(messageNumber));
            setMinWidth((int) (16 * getResources().getDisplayMetrics().density));
            setMinHeight((int) (16 * getResources().getDisplayMetrics().density));
            setVisibility(View.VISIBLE);
        } else if (hasMessage) {
            setText("");
            setMinWidth((int) (8 * getResources().getDisplayMetrics().density));
            setMinHeight((int) (8 * getResources().getDisplayMetrics().density));
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.INVISIBLE);
        }
    }
}
