package live.dimo.iDimo.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can be built from an AppCompat context on Android 5.x, where WebView crashes
 * loading its resources through the themed context; there it is given a plain configuration
 * context instead.
 */
public class FixWebView extends WebView {

    public FixWebView(Context context) {
        super(fixedContext(context));
    }

    public FixWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public FixWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
