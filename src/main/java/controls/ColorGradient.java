package controls;

/**
 * Colour steps between two ARGB colours: the channels (a, r, g, b) at the start and at the end,
 * and the number of steps from one to the other.
 */
public class ColorGradient {
    public int step;
    public int[] startColors;
    public int[] endColors;
}
