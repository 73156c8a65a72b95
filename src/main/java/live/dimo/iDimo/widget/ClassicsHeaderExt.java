/*
 * Pull-to-refresh header that prefixes its last-update label with a string resource plus a space
 * and formats times as month-day hour:minute in US locale. The overridden setters share mLastTime:
 * text clears it, a time stores it, and a new format re-renders only a stored time.
 */
package live.dimo.iDimo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeaderExt extends ClassicsHeader {

    private String preFix;

    public ClassicsHeaderExt(Context context) {
        this(context, null);
    }

    public ClassicsHeaderExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTimeFormat(new SimpleDateFormat("MM-dd HH:mm", Locale.US));
    }

    private String getTimeMsg() {
        if (preFix == null) {
            // Loaded once by numeric resource id on first use and cached for later labels.
            preFix = getContext().getString(2131821042) + " ";
        }
        return preFix;
    }

    @Override
    public ClassicsHeader setLastUpdateText(CharSequence text) {
        // Clearing the time stops a later format change from overwriting this custom text.
        mLastTime = null;
        mLastUpdateText.setText(getTimeMsg() + text);
        return this;
    }

    @Override
    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        mLastUpdateText.setText(getTimeMsg() + mLastUpdateFormat.format(time));
        // Persists epoch milliseconds only when preferences exist and not in the layout editor
        // preview.
        if (mShared != null && !isInEditMode()) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.getTime()).apply();
        }
        return this;
    }

    @Override
    public ClassicsHeader setTimeFormat(DateFormat format) {
        mLastUpdateFormat = format;
        if (mLastTime != null) {
            mLastUpdateText.setText(getTimeMsg() + mLastUpdateFormat.format(mLastTime));
        }
        return this;
    }

}
