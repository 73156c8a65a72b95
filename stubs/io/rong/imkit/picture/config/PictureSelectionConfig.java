// Stand-in for RongCloud IM's PictureSelectionConfig: in-process, no server. The shared picker settings.
package io.rong.imkit.picture.config;

public class PictureSelectionConfig {
    private static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();

    public int maxSelectNum = 9;

    public static PictureSelectionConfig getInstance() {
        return INSTANCE;
    }
}
