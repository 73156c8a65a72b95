// Stand-in for VAP's AnimView (com.tencent.qgame.animplayer). A video renderer, so a plain stand-in: a FrameLayout
// that "plays" a file, asset or IFileContainer for the length its mp4 header gives (per loop) and reports
// onVideoConfigReady, onVideoStart, onVideoRender, onVideoComplete and onVideoDestroy (or onFailed for a missing or
// unreadable source) to its IAnimListener on the main thread; it decodes and draws no frames.
// Written from the app's callers; not the library's code.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.file.AssetsFileContainer;
import com.tencent.qgame.animplayer.file.FileContainer;
import com.tencent.qgame.animplayer.file.IFileContainer;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AnimView extends FrameLayout {
    public static final int ERROR_TYPE_FILE = 10007;
    /** Used when the file's header gives no length. */
    private static final long DEFAULT_DURATION_MILLIS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private int loop = 1;
    private boolean mute;
    private volatile boolean running;
    private int loopsLeft;
    private AnimConfig config;
    private IFileContainer container;
    private final Runnable loopEnd = this::onLoopEnd;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    /** Number of times a video plays (at least once). */
    public void setLoop(int loop) {
        this.loop = Math.max(1, loop);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        startPlay(new FileContainer(file));
    }

    public void startPlay(AssetManager assetManager, String assetsPath) {
        startPlay(new AssetsFileContainer(assetManager, assetsPath));
    }

    /** Plays the source; a video already playing is stopped first. */
    public void startPlay(IFileContainer fileContainer) {
        stopPlay();
        container = fileContainer;
        new Thread(() -> {
            AnimConfig read = new AnimConfig();
            try (InputStream in = fileContainer.open()) {
                read.durationMillis = readDurationMillis(new DataInputStream(in));
            } catch (IOException e) {
                handler.post(() -> {
                    if (container == fileContainer && animListener != null) {
                        animListener.onFailed(ERROR_TYPE_FILE, e.toString());
                    }
                });
                return;
            }
            read.totalFrames = (int) (Math.max(read.durationMillis, 1) * read.fps / 1000);
            handler.post(() -> begin(fileContainer, read));
        }, "AnimView").start();
    }

    private void begin(IFileContainer fileContainer, AnimConfig read) {
        if (container != fileContainer) {
            return;
        }
        if (animListener != null && !animListener.onVideoConfigReady(read)) {
            return;
        }
        config = read;
        running = true;
        loopsLeft = loop;
        if (animListener != null) {
            animListener.onVideoStart();
            animListener.onVideoRender(0, config);
        }
        handler.postDelayed(loopEnd, duration());
    }

    private long duration() {
        return config.durationMillis > 0 ? config.durationMillis : DEFAULT_DURATION_MILLIS;
    }

    private void onLoopEnd() {
        if (!running) {
            return;
        }
        if (--loopsLeft > 0) {
            handler.postDelayed(loopEnd, duration());
            return;
        }
        running = false;
        container.close();
        if (animListener != null) {
            animListener.onVideoRender(Math.max(0, config.totalFrames - 1), config);
            animListener.onVideoComplete();
            animListener.onVideoDestroy();
        }
    }

    /** Stops a playing video; it reports onVideoDestroy. */
    public void stopPlay() {
        handler.removeCallbacks(loopEnd);
        container = null;
        if (running) {
            running = false;
            if (animListener != null) {
                animListener.onVideoDestroy();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }

    /** Walks the mp4 boxes to moov/mvhd and returns its duration in ms; 0 when there is none. */
    private static long readDurationMillis(DataInputStream in) throws IOException {
        while (true) {
            long size;
            int type;
            try {
                size = in.readInt() & 0xffffffffL;
                type = in.readInt();
            } catch (java.io.EOFException end) {
                return 0;
            }
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            if (type == 0x6d6f6f76) { // moov: its children follow
                continue;
            }
            if (type == 0x6d766864) { // mvhd
                int version = in.readUnsignedByte();
                in.skipBytes(3);
                long timescale;
                long duration;
                if (version == 1) {
                    in.skipBytes(16);
                    timescale = in.readInt() & 0xffffffffL;
                    duration = in.readLong();
                } else {
                    in.skipBytes(8);
                    timescale = in.readInt() & 0xffffffffL;
                    duration = in.readInt() & 0xffffffffL;
                }
                return timescale > 0 ? duration * 1000 / timescale : 0;
            }
            if (size == 0) {
                return 0;
            }
            long toSkip = size - header;
            while (toSkip > 0) {
                long n = in.skip(toSkip);
                if (n <= 0) {
                    return 0;
                }
                toSkip -= n;
            }
        }
    }
}
