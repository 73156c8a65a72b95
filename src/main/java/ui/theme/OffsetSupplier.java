/*
 * Function0 for a ThemeConfirmDialog that returns 46 dp in pixels for kind 0 and a listener for
 * any other kind.
 */
package ui.theme;

import kotlin.jvm.functions.Function0;

import anim.SwitchAnimUpdateListener;
import density.DensityUtils;

/**
 * 为{@link ThemeConfirmDialog}提供尺寸或监听器
 */
public final class OffsetSupplier implements Function0 {
    // 提供者类型
    public final int kind;
    // 该提供者所属的对象
    public final ThemeConfirmDialog owner;

    /**
     * 构造函数
     *
     * @param owner {@link ThemeConfirmDialog}
     * @param kind  类型,0为尺寸,其他为监听器
     */
    public OffsetSupplier(ThemeConfirmDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * 提供对象
     *
     * @return 尺寸或监听器
     */
    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            // Each call builds a new SwitchAnimUpdateListener bound to the owning dialog; no
            // instance is cached between calls.
            return new SwitchAnimUpdateListener(this.owner, 3);
        }
        // Converted at call time with the dialog's current context.
        return DensityUtils.dpToPx(this.owner.getContext(), 46.0f);
    }
}
