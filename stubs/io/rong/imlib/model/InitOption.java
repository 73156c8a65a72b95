// Stand-in for RongCloud IM's InitOption: in-process, no server. The options are kept but change nothing here.
package io.rong.imlib.model;

public class InitOption {
    public enum AreaCode {
        BJ, SG, NA, SG_B, SA
    }

    private final AreaCode areaCode;
    private final boolean enablePush;

    private InitOption(AreaCode areaCode, boolean enablePush) {
        this.areaCode = areaCode;
        this.enablePush = enablePush;
    }

    public static class Builder {
        private AreaCode areaCode = AreaCode.BJ;
        private boolean enablePush;

        public Builder setAreaCode(AreaCode areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public Builder enablePush(boolean enablePush) {
            this.enablePush = enablePush;
            return this;
        }

        public InitOption build() {
            return new InitOption(areaCode, enablePush);
        }
    }
}
