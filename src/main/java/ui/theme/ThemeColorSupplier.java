/*
 * Function0 whose result depends on kind and on the owner's mode at call time, so the same
 * supplier can answer differently after the mode changes.
 */
package ui.theme;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;

public final class ThemeColorSupplier implements Function0 {

    // 资源类型
    public final int kind;
    // 资源所属对象
    public final ThemedItem owner;

    /**
     * 构造函数
     *
     * @param owner 资源所属对象
     * @param kind  资源类型,0为颜色,其他为图片资源ID
     */
    public ThemeColorSupplier(ThemedItem owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ThemedItem item = this.owner;
                if (item.mode == 1) {
                    return 2131231353;
                }
                return 2131231352;
            }
            ThemedItem item = this.owner;
            if (item.mode == 1) {
                return 2131231356;
            }
            return 2131231355;
        }
        // Kind 0 yields a parsed ARGB color int, one literal for mode 1 and another for any other
        // mode; kind 1 and all other kinds return raw resource ids instead.
        if (this.owner.mode == 1) {
            return Color.parseColor("#FFFF58E0");
        }
        return Color.parseColor("#FF40B9FF");
    }
}
