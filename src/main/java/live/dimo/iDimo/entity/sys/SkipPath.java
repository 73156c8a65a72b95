/*
 * Wraps a single ListAdvResp jump target in its own object, with a toString that prints the
 * wrapped value.
 */
package live.dimo.iDimo.entity.sys;

import live.dimo.iDimo.entity.home.ListAdvResp;

public class SkipPath {

    private ListAdvResp skipPath;

    public ListAdvResp getSkipPath() {
        return skipPath;
    }

    public void setSkipPath(ListAdvResp skipPath) {
        this.skipPath = skipPath;
    }

    @Override
    public String toString() {
        return "SkipPath{" +
                "skipPath=" + skipPath +
                '}';
    }
}
