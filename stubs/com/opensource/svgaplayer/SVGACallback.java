// Stand-in for SVGAPlayer's SVGACallback (com.opensource.svgaplayer): the events SVGAImageView reports while
// it plays. Written from the app's callers (common/svga); not the library's code.
package com.opensource.svgaplayer;

public interface SVGACallback {
    /** Playback started; path is the view's path (SVGAImageView.getPath). */
    void onStart(String path);

    void onPause();

    /** Playback ended: the loops ran out or the animation was stopped. */
    void onFinished(String path);

    /** One cycle ended and another starts. */
    void onRepeat();

    void onStep(int frame, double percentage);
}
