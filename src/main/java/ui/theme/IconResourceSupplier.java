/*
 * Function0 that loads one of four drawables from the owner adapter's resources, chosen by kind:
 * 0, 1 and 2 have their own resource ids and any other kind falls through to a fourth.
 */
package ui.theme;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.res.ResourcesCompat;

public final class IconResourceSupplier implements Function0 {

    public final int kind;

    public final IconAdapter owner;

    public IconResourceSupplier(IconAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The owner is used only through its BaseQuickAdapter type, for its context. Resources are
        // read at call time, so the context must be available whenever this is invoked.
        BaseQuickAdapter adapter = this.owner;
        switch (this.kind) {
            case 0: {
                Resources resources = adapter.getContext().getResources();
                // Passing a null theme loads the drawable without applying any theme, so theme
                // attributes inside it are not resolved.
                return ResourcesCompat.getDrawable(resources, 2131231409, (Resources.Theme) null);
            }
            case 1: {
                Resources resources = adapter.getContext().getResources();
                return ResourcesCompat.getDrawable(resources, 2131231408, (Resources.Theme) null);
            }
            case 2: {
                Resources resources = adapter.getContext().getResources();
                return ResourcesCompat.getDrawable(resources, 2131230987, (Resources.Theme) null);
            }
        }
        // Default branch: kinds outside 0 to 2, including negatives, land here instead of failing.
        Resources resources = adapter.getContext().getResources();
        return ResourcesCompat.getDrawable(resources, 2131231023, (Resources.Theme) null);
    }
}
