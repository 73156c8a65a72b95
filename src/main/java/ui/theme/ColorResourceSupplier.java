/*
 * Function0 that returns, per kind, a value derived from the host adapter's context, resolved anew
 * on each invoke.
 */
package ui.theme;

import app.click.CoinMerchantAdapter;

import kotlin.jvm.functions.Function0;

import density.DensityUtils;

/**
 * 按种类提供尺寸或颜色资源
 * 该类实现了{@link Function0}接口
 */
public final class ColorResourceSupplier implements Function0 {
    // 资源的种类
    public final int kind;

    // 资源的所有者
    public final CoinMerchantAdapter host;

    /**
     * 构造函数
     *
     * @param host 资源的所有者
     * @param kind 资源的种类
     */
    public ColorResourceSupplier(CoinMerchantAdapter host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * 获取资源
     *
     * @return 种类为0时返回尺寸，否则返回颜色
     */
    @Override
    public final Object invoke() {
        // Kind 0 gives 10 dp converted to pixels, kind 1 reads one color resource, and every other
        // kind reads a different one.
        switch (this.kind) {
            case 0:
                return DensityUtils.dpToPx(this.host.getContext(), 10.0f);
            case 1:
                return this.host.getContext().getResources().getColor(2131099764);
        }
        return this.host.getContext().getResources().getColor(2131099735);
    }
}
