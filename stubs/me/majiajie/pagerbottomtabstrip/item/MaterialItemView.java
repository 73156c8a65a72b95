// Stand-in for PagerBottomTabStrip's MaterialItemView (me.majiajie.pagerbottomtabstrip.item): a tab with an icon
// over its title. Written from the app's callers; not the library's code.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public class MaterialItemView extends BaseTabItem {
    protected final ImageView icon;
    protected final TextView title;
    protected final RoundMessageView messages;
    private Drawable defaultDrawable;
    private Drawable checkedDrawable;
    private int defaultColor = 0xFF808080;
    private int checkedColor = 0xFF000000;
    private boolean checked;

    public MaterialItemView(Context context) {
        this(context, null);
    }

    public MaterialItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        column.addView(icon);
        column.addView(title);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        messages = new RoundMessageView(context);
        addView(messages, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void initialization(String text, Drawable drawable, Drawable checkedDrawable, int color, int checkedColor) {
        title.setText(text);
        this.defaultDrawable = drawable;
        this.checkedDrawable = checkedDrawable;
        this.defaultColor = color;
        this.checkedColor = checkedColor;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageDrawable(checked && checkedDrawable != null ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }

    @Override
    public void setMessageNumber(int number) {
        messages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        messages.setHasMessage(hasMessage);
    }

    @Override
    public String getTitle() {
        return title.getText().toString();
    }
}
