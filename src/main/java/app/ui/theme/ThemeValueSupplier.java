/*
 * Supplies a fixed value chosen by kind as a Kotlin Function0: kind 0 gives four integers in a new
 * mutable list, kind 1 an empty ArrayList, and other kinds an ARGB colour int.
 */
package app.ui.theme;

import android.graphics.Color;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ThemeValueSupplier implements Function0 {
    public final int kind;

    public ThemeValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int which = kind;
        if (which == 0) {
            return CollectionsKt.mutableListOf(2131231280, 2131231281, 2131231282, 2131231283);
        } else if (which != 1) {
            if (which != 2) {
                // Kinds 3 and 4 take the inner branches; anything else, including negative kinds,
                // gets the fallback colour.
                return which != 3 ? which != 4 ? Color.parseColor("#FFFFE2BA")
                        : Color.parseColor("#FF75819B")
                        : Color.parseColor("#FFF19128");
            }
            return Color.parseColor("#FFFFF5C1");
        } else {
            return new ArrayList();
        }
    }
}
