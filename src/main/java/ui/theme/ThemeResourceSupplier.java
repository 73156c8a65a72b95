/*
 * Function0 that returns, for a ThemedHeader, 1 dp in pixels for kind 0, a resolved color for kind
 * 1 and a raw resource id for any other kind, picking between two resources by the header's mode.
 */
package ui.theme;

import kotlin.jvm.functions.Function0;

import density.DensityUtils;

/**
 * 主题资源供应者
 */
public final class ThemeResourceSupplier implements Function0 {

    // 资源种类
    public final int kind;
    // 主题资源所属组件
    public final ThemedHeader owner;

    /**
     * 构造函数
     *
     * @param owner 主题资源所属组件
     * @param kind  资源种类
     */
    public ThemeResourceSupplier(ThemedHeader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * 获取资源
     *
     * @return 种类为0时返回尺寸，为1时返回颜色，否则返回图片资源ID
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ThemedHeader header = this.owner;
                int color;
                if (header.mode == 1) {
                    color = 2131099757;
                } else {
                    color = 2131099725;
                }
                // Only kind 1 resolves its id through Resources; the other mode-dependent branch
                // returns the bare id, the same pair that ThemeColorSupplier returns for kind 1.
                return header.getContext().getResources().getColor(color);
            }
            ThemedHeader header = this.owner;
            if (header.mode == 1) {
                return 2131231353;
            }
            return 2131231352;
        }
        return DensityUtils.dpToPx(this.owner.getContext(), 1.0f);
    }
}
