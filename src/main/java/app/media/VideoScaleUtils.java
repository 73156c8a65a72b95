package app.media;

/**
 * Arithmetic for fitting a video surface into its container.
 */
public final class VideoScaleUtils {

    private VideoScaleUtils() {
    }

    /**
     * How far a surface of width scaledWidth sticks out on each side of a container of width
     * containerWidth * containerScale when centred: (scaledWidth - containerWidth * containerScale)
     * / sides. For example, a 1125 px surface in a 1080 px container with 2 sides gives 22.5.
     */
    public static float computeCenterOffset(int containerWidth, float containerScale, float scaledWidth, float sides) {
        return (scaledWidth - containerWidth * containerScale) / sides;
    }
}
