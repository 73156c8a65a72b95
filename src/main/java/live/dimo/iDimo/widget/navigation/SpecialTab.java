/*
 * Stores the checked flag and the normal and checked drawable and colour in fields. Every change
 * runs through update, which applies whichever pair the flag picks. Because initialize, the colour
 * setters and setChecked all end in update, they may be called in any order. The badge calls go
 * straight to the inflated message view.
 */
package live.dimo.iDimo.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import live.dimo.iDimo.R;
import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * One tab of the main screen's bottom bar: an icon that swaps between its normal and checked
 * drawable, a title in the normal or checked colour, and a message badge.
 */
public class SpecialTab extends BaseTabItem {

    /**
     * Looked up by id in the inflated layout.
     */
    private final ImageView icon;
    private final TextView title;
    private final RoundMessageView messages;

    private int defaultDrawable;
    private int checkedDrawable;
    /**
     * Both colours are the same until the setters are called.
     */
    private int defaultTextColor = 0x56000000;
    private int checkedTextColor = 0x56000000;
    private boolean checked;

    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTab(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.layout.special_tab);
    }

    /**
     * Lets a subclass pass its own layout. Whichever layout is used must hold views with the ids
     * icon, title and messages, since they are looked up here.
     */
    SpecialTab(Context context, AttributeSet attrs, int defStyleAttr, int layoutId) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this tab.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        messages = findViewById(R.id.messages);
    }

    /** Sets the icon's normal and checked drawables and the title. */
    public void initialize(int drawableRes, int checkedDrawableRes, String titleText) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        title.setText(titleText);
        update();
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        update();
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        update();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // setSelected also reaches the child views, so selector resources on them follow the
        // checked state.
        setSelected(checked);
        update();
    }

    private void update() {
        int drawable = checked ? checkedDrawable : defaultDrawable;
        // 0 means no drawable has been given yet; the icon keeps what it shows.
        if (drawable != 0) {
            icon.setImageResource(drawable);
        }
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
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
