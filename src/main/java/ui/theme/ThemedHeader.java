package ui.theme;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A header view drawn in one of two themes (see {@link ThemeResourceSupplier}): mode 1 takes the
 * first colour and icon, any other mode the fallback ones.
 */
public class ThemedHeader extends FrameLayout {
    public int mode;

    public ThemedHeader(Context context) {
        super(context);
    }
}
