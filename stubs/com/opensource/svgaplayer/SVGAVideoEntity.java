// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer): a decoded animation file. Written from
// the app's callers; not the library's code. It keeps the movie parameters (view box, fps, frames) read from the
// file and the raw bytes; frames are not decoded, as this stand-in draws nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final String source;
    public final byte[] data;
    public final float viewBoxWidth;
    public final float viewBoxHeight;
    public final int fps;
    public final int frames;

    public SVGAVideoEntity(String source, byte[] data, float viewBoxWidth, float viewBoxHeight, int fps, int frames) {
        this.source = source;
        this.data = data;
        this.viewBoxWidth = viewBoxWidth;
        this.viewBoxHeight = viewBoxHeight;
        this.fps = fps > 0 ? fps : 20;
        this.frames = frames > 0 ? frames : 1;
    }

    /** Length of one cycle in milliseconds. */
    public long getDurationMillis() {
        return Math.max(1L, frames * 1000L / fps);
    }
}
