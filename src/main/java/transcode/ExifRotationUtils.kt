/*
 * Works out rotation and downscaling for encoded images. It separates the four mirrored EXIF
 * orientations from plain 90/180/270 rotations. computeSampleSize combines both with the requested
 * size to pick a scale numerator out of 8, capped at 2048 px per side.
 */
package transcode

import android.media.ExifInterface
import com.facebook.common.internal.ImmutableList
import com.facebook.imagepipeline.image.EncodedImage

/**
 * Utility class to extract information from the exif in order to determine if the decoded image
 * needs to be rotated.
 */
object ExifRotationUtils {
    /**
     * Membership in this list decides whether callers treat the orientation through
     * getRotationFromExif or use the plain rotation angle.
     */
    @JvmField
    val invertedExifOrientations: ImmutableList<Int> = ImmutableList.of(
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
        ExifInterface.ORIENTATION_TRANSVERSE,
        ExifInterface.ORIENTATION_FLIP_VERTICAL,
        ExifInterface.ORIENTATION_TRANSPOSE
    )

    /**
     * Get the orientation based on the exif orientation.
     */
    @JvmStatic
    fun getRotationFromExif(rotationOptions: com.facebook.imagepipeline.common.RotationOptions, encodedImage: EncodedImage): Int {
        val orientation = encodedImage.exifOrientation
        val index = invertedExifOrientations.indexOf(orientation)
        // Any orientation outside the list, including normal or undefined, throws
        // IllegalArgumentException, so callers check contains first.
        require(index >= 0) { "Only accepts inverted exif orientations" }
        // index is already in range, so the modulo leaves it unchanged. The result is the EXIF
        // orientation constant itself, not an angle in degrees.
        return invertedExifOrientations[index % invertedExifOrientations.size]
    }

    @JvmStatic
    fun getSafeRotationAngle(rotationOptions: com.facebook.imagepipeline.common.RotationOptions, encodedImage: EncodedImage): Int {
        val rotationAngle = encodedImage.rotationAngle
        // Only 90, 180 and 270 pass through; 0, negative or any other value yields 0.
        return if (rotationAngle == 90 || rotationAngle == 180 || rotationAngle == 270) {
            encodedImage.rotationAngle
        } else {
            0
        }
    }

    /**
     * Returns the scale numerator (1..8, out of 8) that keeps both sides within 2048 px.
     */
    @JvmStatic
    fun computeSampleSize(
        rotationOptions: com.facebook.imagepipeline.common.RotationOptions, resizeOptions: com.facebook.imagepipeline.common.ResizeOptions?,
        encodedImage: EncodedImage, shouldRotate: Boolean
    ): Int {
        // 8 out of 8 means full scale, so skipping rotation handling or having no requested size
        // leaves the image unscaled.
        if (!shouldRotate) {
            return 8
        }
        if (resizeOptions == null) {
            return 8
        }
        val rotationAngle = getSafeRotationAngle(rotationOptions, encodedImage)
        val exifOrientation = encodedImage.exifOrientation
        // Only mirrored orientations feed the swap test; all others count as 0 here.
        val rotationOrientation = if (invertedExifOrientations.contains(exifOrientation)) {
            getRotationFromExif(rotationOptions, encodedImage)
        } else {
            0
        }
        // Whether width and height swap places after rotation.
        val swapDimensions =
            rotationAngle == 90 || rotationAngle == 270 ||
                    rotationOrientation == ExifInterface.ORIENTATION_TRANSPOSE || rotationOrientation == ExifInterface.ORIENTATION_TRANSVERSE
        // Example: a 4000x3000 image at 90° swaps to 3000x4000; a 1000x1000 request gives ratios
        // 0.333 and 0.25, so desiredRatio is 0.333.
        val widthAfterRotation = if (swapDimensions) encodedImage.height else encodedImage.width
        val heightAfterRotation = if (swapDimensions) encodedImage.width else encodedImage.height
        val widthRatio = 1.0f * resizeOptions.width / widthAfterRotation
        val heightRatio = 1.0f * resizeOptions.height / heightAfterRotation
        var desiredRatio = Math.max(widthRatio, heightRatio)
        val BITMAP_SIZE_MAX_LENGTH = 2048f
        // Each side is capped in turn. For 4000x3000 with ratio 1.333, the width check lowers the
        // ratio to 2048/4000 = 0.512, and the height of 1536 then fits.
        if (widthAfterRotation * desiredRatio > BITMAP_SIZE_MAX_LENGTH) {
            desiredRatio = BITMAP_SIZE_MAX_LENGTH / widthAfterRotation
        }
        if (heightAfterRotation * desiredRatio > BITMAP_SIZE_MAX_LENGTH) {
            desiredRatio = BITMAP_SIZE_MAX_LENGTH / heightAfterRotation
        }
        // Adding 2/3 rounds up any fraction of at least 1/3: 0.333 × 8 = 2.67, plus 0.67 gives
        // 3.33, which becomes 3.
        val sampleSize = (desiredRatio * 8 + 0.6666667f).toInt()
        // Clamping to 1..8 means an enlargement request, such as a ratio of 2 giving 16, returns 8
        // and never upscales.
        if (sampleSize > 8) {
            return 8
        }
        return if (sampleSize >= 1) sampleSize else 1
    }
}
