/*
 * Mutable holder for one SimpleDraweeView reference, null until a caller assigns it.
 */
package ui.theme;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageHolder {
    public SimpleDraweeView imageView = null;
}
