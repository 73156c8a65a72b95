/*
 * Re-encodes JPEG and HEIF images as JPEG at quality 85 inside Fresco's image pipeline. It can
 * downsample using DownsampleUtil with a 2048 limit, and it rotates or mirrors according to EXIF
 * data. shouldTranscode reports work only when downsampling would shrink the image. transcode
 * decodes with the sample size, applies any orientation matrix, compresses into the output stream
 * and recycles its bitmaps. It returns 0 when downsampled, 1 when not, and 2 on decode failure or
 * OutOfMemoryError.
 */
package transcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import com.facebook.imagepipeline.image.EncodedImage
import app.util.ColorSpaceHelper

/**
 * An [ImageTranscoder] that generates a resized image using
 * [Bitmap.compress]
 */
class SimpleImageTranscoder(private val downSample: Boolean) : ImageTranscoder {

    private fun canResize(rotationOptions: com.facebook.imagepipeline.common.RotationOptions, resizeOptions: com.facebook.imagepipeline.common.ResizeOptions?,
                          encodedImage: EncodedImage) : Boolean {
        // A sample size of 1 would decode at full size, so with downSample off or nothing to
        // shrink there is no reason to transcode.
        if (!downSample) {
            return false
        }
        val sampleSize = com.facebook.imagepipeline.transcoder.DownsampleUtil.determineSampleSize(rotationOptions, resizeOptions, encodedImage, 2048)
        return (sampleSize > 1)
    }


    override val name= "SimpleImageTranscoder"

    /**
     * Only identity with the default HEIF or JPEG format counts; any other format returns false.
     */
    override fun canTranscode(imageFormat: com.facebook.imageformat.ImageFormat) =
         (imageFormat === com.facebook.imageformat.DefaultImageFormats.HEIF
                || imageFormat === com.facebook.imageformat.DefaultImageFormats.JPEG)

    /**
     * A null rotationOptions is treated as auto-rotate, as transcode does, so both compute the
     * same sample size.
     */
    override fun shouldTranscode(
        encodedImage: EncodedImage, rotationOptions: com.facebook.imagepipeline.common.RotationOptions?,
        resizeOptions: com.facebook.imagepipeline.common.ResizeOptions?
    ) = canResize(rotationOptions ?: com.facebook.imagepipeline.common.RotationOptions.autoRotate(), resizeOptions, encodedImage)

    override fun transcode(
        encodedImage: EncodedImage, outputStream: com.facebook.common.memory.PooledByteBufferOutputStream,
        rotationOptions: com.facebook.imagepipeline.common.RotationOptions?,
        resizeOptions: com.facebook.imagepipeline.common.ResizeOptions?, outputColorSpace: ColorSpace?
    ): com.facebook.imagepipeline.transcoder.ImageTranscodeResult {
        var rotationOptions = rotationOptions
        if (rotationOptions == null) {
            rotationOptions = com.facebook.imagepipeline.common.RotationOptions.autoRotate()
        }
        val sampleSize: Int
        // With downSample off, sampleSize 1 decodes at full size, and the result status becomes 1.
        sampleSize = if (downSample) {
            com.facebook.imagepipeline.transcoder.DownsampleUtil.determineSampleSize(rotationOptions, resizeOptions, encodedImage, 2048)
        } else {
            1
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        // The colour space is applied only from API 26, where BitmapFactory.Options supports
        // colour spaces.
        if (outputColorSpace != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ColorSpaceHelper.applyColorSpace(options, outputColorSpace)
        }
        val bitmap: Bitmap?
        bitmap = try {
            BitmapFactory.decodeStream(encodedImage.inputStream, null, options)
        } catch (oom: OutOfMemoryError) {
            com.facebook.common.logging.FLog.e(name, "Out-Of-Memory during transcode", oom)
            // An OutOfMemoryError and a null decode both return ImageTranscodeResult(2).
            return com.facebook.imagepipeline.transcoder.ImageTranscodeResult(2)
        }
        // decodeStream returns null for data it cannot decode, and that case reports the same
        // status as an OutOfMemoryError.
        if (bitmap == null) {
            if (com.facebook.common.logging.FLog.isLoggable(6)) {
                com.facebook.common.logging.FLog.e(name, "Couldn't decode the EncodedImage InputStream ! ")
            }
            return com.facebook.imagepipeline.transcoder.ImageTranscodeResult(2)
        }
        var exifRotated = false
        // Mirrored orientations take the matrix built from the orientation constant; all others
        // use the plain rotation angle.
        val orientation = encodedImage.exifOrientation
        val postRotateMatrix: Matrix?
        if (ExifRotationUtils.invertedExifOrientations.contains(orientation)) {
            exifRotated = true
        }
        postRotateMatrix = if (exifRotated) {
            val rotationAngle = ExifRotationUtils.getRotationFromExif(rotationOptions, encodedImage)
            val matrix = Matrix()
            when (rotationAngle) {
                // A mirror alone is a horizontal scale of -1.
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.setScale(-1F, 1F)
                    matrix
                }
                // setRotate then postScale rotates first and mirrors second. For example,
                // FLIP_VERTICAL becomes a 180° turn plus a horizontal flip, which together equal a
                // vertical flip.
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90F)
                    matrix.postScale(-1F, 1F)
                    matrix
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.setRotate(180F)
                    matrix.postScale(-1F, 1F)
                    matrix
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90F)
                    matrix.postScale(-1F, 1F)
                    matrix
                }
                else -> null
            }
        } else {
            // Angles other than 90, 180 and 270 come back as 0, and 0 leaves the bitmap untouched.
            val rotationAngle = ExifRotationUtils.getSafeRotationAngle(rotationOptions, encodedImage)
            if (rotationAngle != 0) {
                Matrix().apply {
                    setRotate(rotationAngle.toFloat())
                }
            } else {
                null
            }
        }
        // rotatedBitmap starts as the decoded bitmap and is replaced only when a matrix exists, so
        // the finally block always has something to recycle.
        var rotatedBitmap: Bitmap = bitmap
        try {
            if (postRotateMatrix != null) {
                // filter false copies pixels without smoothing; a mirror or right-angle rotation
                // maps pixels exactly.
                rotatedBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, postRotateMatrix,
                    false
                )
            }
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
            // The stream is written before the finally block runs, so recycling afterwards does
            // not affect the output.
            return com.facebook.imagepipeline.transcoder.ImageTranscodeResult(if (sampleSize > 1) 0 else 1)
        } catch (oom: OutOfMemoryError) {
            com.facebook.common.logging.FLog.e(name, "Out-Of-Memory during transcode", oom)
            return com.facebook.imagepipeline.transcoder.ImageTranscodeResult(2)
        } finally {
            // Both bitmaps are released after success or OutOfMemoryError; when no matrix was
            // applied, both names point to the same bitmap.
            rotatedBitmap.recycle()
            bitmap.recycle()
        }
    }
}
