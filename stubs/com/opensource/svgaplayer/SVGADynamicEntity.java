// Stand-in for SVGAPlayer's SVGADynamicEntity (com.opensource.svgaplayer): images and text layouts the app puts
// into named slots of an animation. Written from the app's callers (common/svga); not the library's code.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;

public class SVGADynamicEntity {
    public final HashMap<String, Bitmap> images = new HashMap<>();
    /** Text layouts by slot key; textLayers is the same map under the other name the callers use. */
    public final HashMap<String, StaticLayout> textLayouts = new HashMap<>();
    public final HashMap<String, StaticLayout> textLayers = textLayouts;
    public boolean hasText;

    /** Puts a bitmap into a slot; a null bitmap clears it. */
    public void setImage(String key, Bitmap bitmap) {
        if (bitmap == null) {
            images.remove(key);
        } else {
            images.put(key, bitmap);
        }
    }

    public void addBitmap(String key, Bitmap bitmap) {
        setImage(key, bitmap);
    }
}
