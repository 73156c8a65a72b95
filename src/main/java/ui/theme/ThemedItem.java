package ui.theme;

/**
 * An item drawn in one of two colour themes (see {@link ThemeColorSupplier}): mode 1 takes the pink
 * colour and icons, any other mode the blue ones.
 */
public class ThemedItem {
    public int mode;
}
