/*
 * Each function passes the receiver view and url straight to the matching ImageLoader call.
 */
package imageloader

import android.widget.ImageView
import app.image.ImageLoader

// View shorthands for ImageLoader.

fun ImageView.showAvatar(url: String?) = ImageLoader.loadAvatar(this, url)

fun ImageView.showImage(url: String?) = ImageLoader.load(this, url)
