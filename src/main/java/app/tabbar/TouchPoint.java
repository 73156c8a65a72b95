/*
 * Mutable holder for a pointer id and its down and last coordinates.
 */
package app.tabbar;

public final class TouchPoint {
    public int pointerId;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
}
