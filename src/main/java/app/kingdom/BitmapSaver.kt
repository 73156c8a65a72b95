package app.kingdom

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/** Saves a bitmap as a JPEG into the device gallery (Pictures) and returns its content uri. */
object BitmapSaver {

    @JvmStatic
    fun saveToGallery(bitmap: Bitmap, context: Context, name: String): Uri? {
        val values = ContentValues().apply {
            // '/' is not allowed in a file name, so a dd/MM/yyyy date is written with '-'.
            put(MediaStore.Images.Media.DISPLAY_NAME, name.replace('/', '-'))
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val saved = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
        if (!saved) {
            resolver.delete(uri, null, null)
            return null
        }
        return uri
    }
}
