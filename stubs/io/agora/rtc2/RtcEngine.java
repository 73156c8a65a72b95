// Stand-in for Agora RTC's RtcEngine (io.agora.rtc2): a plain in-process engine with no audio.
// Engines joined to the same channel name in this process see each other: join success, remote
// broadcasters joining and going offline (leaving, or turning audience), and data-stream messages,
// which reach every other engine in the channel. Audio mixing keeps its state (start/pause/resume/
// stop with their state callbacks; a local file whose length is known ends after that length).
// There is no microphone or speaker, so no volume is ever reported. Every create() returns a new
// engine (so a test can join two users); destroy() ends the newest engine not yet destroyed.
// Callbacks run on the main looper.
package io.agora.rtc2;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int ERR_NOT_IN_CHANNEL = -113;
    private static final int MIXING_PLAYING = 710;
    private static final int MIXING_PAUSED = 711;
    private static final int MIXING_STOPPED = 713;
    private static final int MIXING_FAILED = 714;
    private static final int REASON_CAN_NOT_OPEN = 701;
    private static final int REASON_STARTED_BY_USER = 720;
    private static final int REASON_ALL_LOOPS_COMPLETED = 723;
    private static final int REASON_STOPPED_BY_USER = 724;
    private static final int REASON_PAUSED_BY_USER = 725;
    private static final int REASON_RESUMED_BY_USER = 726;

    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Deque<RtcEngine> LIVE = new ArrayDeque<>();
    private static final Random RANDOM = new Random();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private boolean destroyed;
    private int channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int uid;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;
    private int volumeIndicationInterval;
    private final Set<Integer> streams = ConcurrentHashMap.newKeySet();
    private int nextStreamId = 1;

    private String mixingPath;
    private int mixingState = MIXING_STOPPED;
    private int mixingDurationMs;
    private long mixingRemainingMs;
    private long mixingEndsAt;
    private int mixingVolume = 100;
    private int mixingPlayoutVolume = 100;
    private final Runnable mixingCompleted = this::onMixingCompleted;

    private RtcEngine(RtcEngineConfig config) {
        this.handler = config.mEventHandler;
    }

    /**
     * Each call builds and returns a new engine, unlike Agora's SDK, which keeps a single engine
     * per app; mAppId and mAudioScenario are ignored here.
     */
    public static synchronized RtcEngine create(RtcEngineConfig config) {
        if (config == null || config.mContext == null || config.mEventHandler == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an event handler");
        }
        RtcEngine engine = new RtcEngine(config);
        LIVE.push(engine);
        return engine;
    }

    public static synchronized void destroy() {
        RtcEngine engine = LIVE.poll();
        if (engine != null) {
            engine.stopAudioMixing();
            engine.leaveChannel();
            engine.destroyed = true;
            engine.main.removeCallbacksAndMessages(null);
        }
    }

    private void callback(Runnable call) {
        main.post(() -> {
            if (!destroyed) {
                call.run();
            }
        });
    }

    private boolean visible() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION
                || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private List<RtcEngine> others() {
        List<RtcEngine> members = new ArrayList<>(CHANNELS.get(channel));
        members.remove(this);
        return members;
    }

    public synchronized int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (RtcEngine.class) {
            boolean wasVisible = visible();
            clientRole = role;
            if (channel != null && wasVisible != visible()) {
                final int me = uid;
                for (RtcEngine other : others()) {
                    if (visible()) {
                        other.callback(() -> other.handler.onUserJoined(me, 0));
                    } else {
                        other.callback(() -> other.handler.onUserOffline(me, 2));
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Only the interval is stored, and this stub never calls onAudioVolumeIndication. Agora's
     * engine reports speaker volumes every interval milliseconds when the interval is above zero.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    /**
     * The token is never checked, and a zero optionalUid gets a random local uid. Agora's engine
     * checks the token with its servers and assigns the uid there.
     */
    public int joinChannel(String token, String channelId, String optionalInfo, int optionalUid) {
        if (destroyed) {
            return ERR_NOT_READY;
        }
        if (channelId == null || channelId.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelId;
            uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            List<RtcEngine> members = CHANNELS.get(channelId);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelId, members);
            }
            members.add(this);
            final int me = uid;
            callback(() -> handler.onJoinChannelSuccess(channelId, me, 0));
            for (RtcEngine other : others()) {
                final int them = other.uid;
                if (other.visible()) {
                    callback(() -> handler.onUserJoined(them, 0));
                }
                if (visible()) {
                    other.callback(() -> other.handler.onUserJoined(me, 0));
                }
            }
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            final int me = uid;
            for (RtcEngine other : others()) {
                if (visible()) {
                    other.callback(() -> other.handler.onUserOffline(me, 0));
                }
            }
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
            channel = null;
            streams.clear();
        }
        return 0;
    }

    /**
     * This call and the two mute calls below only record a flag. No audio is captured, sent or
     * played, and unlike Agora's engine no remote user is told of the change.
     */
    public synchronized int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    /** No media relay is ever started by the stand-in, so there is nothing to stop. */
    public int stopChannelMediaRelay() {
        return 0;
    }

    /**
     * The config is ignored and ids keep growing with no cap, whereas Agora allows each user at
     * most five data streams.
     */
    public synchronized int createDataStream(DataStreamConfig config) {
        int id = nextStreamId++;
        streams.add(id);
        return id;
    }

    /** Delivers data to every other engine in the channel as onStreamMessage(senderUid, streamId, data). */
    public int sendStreamMessage(int streamId, byte[] message) {
        // No size or rate limit is checked here, unlike Agora's engine, which caps each message at
        // 1 KB. Delivery here is always in-process and complete.
        if (message == null) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return ERR_NOT_IN_CHANNEL;
            }
            if (!streams.contains(streamId)) {
                return ERR_INVALID_ARGUMENT;
            }
            final int me = uid;
            for (RtcEngine other : others()) {
                final byte[] copy = Arrays.copyOf(message, message.length);
                other.callback(() -> other.handler.onStreamMessage(me, streamId, copy));
            }
        }
        return 0;
    }

    private void mixingState(int state, int reason) {
        mixingState = state;
        callback(() -> handler.onAudioMixingStateChanged(state, reason));
    }

    /**
     * cycle is the number of plays (-1 endless); startPos in ms. The mixing ends by itself only when
     * the length of a local file can be read.
     */
    public synchronized int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        if (destroyed) {
            return ERR_NOT_READY;
        }
        if (filePath == null || filePath.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        // loopback is ignored because nothing is played. In Agora's engine, true keeps the music
        // local instead of publishing it to the channel.
        main.removeCallbacks(mixingCompleted);
        mixingPath = filePath;
        mixingDurationMs = readDuration(filePath);
        if (mixingDurationMs < 0) {
            mixingDurationMs = 0;
            mixingPath = null;
            mixingState(MIXING_FAILED, REASON_CAN_NOT_OPEN);
            return 0;
        }
        mixingState(MIXING_PLAYING, REASON_STARTED_BY_USER);
        mixingRemainingMs = mixingDurationMs > 0 && cycle > 0 ? (long) mixingDurationMs * cycle - startPos : -1;
        scheduleCompletion();
        return 0;
    }

    /** Length in ms; 0 when unknown (a remote URL); -1 when a local file is missing. */
    private static int readDuration(String path) {
        String local = path.startsWith("file://") ? path.substring(7) : path;
        if (!local.startsWith("/")) {
            return 0;
        }
        if (!new File(local).isFile()) {
            return -1;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(local);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private void scheduleCompletion() {
        if (mixingRemainingMs >= 0) {
            mixingEndsAt = SystemClock.uptimeMillis() + mixingRemainingMs;
            main.postAtTime(mixingCompleted, mixingEndsAt);
        }
    }

    private synchronized void onMixingCompleted() {
        if (mixingState != MIXING_PLAYING || destroyed) {
            return;
        }
        mixingPath = null;
        mixingState(MIXING_STOPPED, REASON_ALL_LOOPS_COMPLETED);
        callback(handler::onAudioMixingFinished);
    }

    public synchronized int pauseAudioMixing() {
        if (mixingState == MIXING_PLAYING) {
            main.removeCallbacks(mixingCompleted);
            if (mixingRemainingMs >= 0) {
                mixingRemainingMs = Math.max(0, mixingEndsAt - SystemClock.uptimeMillis());
            }
            mixingState(MIXING_PAUSED, REASON_PAUSED_BY_USER);
        }
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mixingState == MIXING_PAUSED) {
            mixingState(MIXING_PLAYING, REASON_RESUMED_BY_USER);
            scheduleCompletion();
        }
        return 0;
    }

    public synchronized int stopAudioMixing() {
        main.removeCallbacks(mixingCompleted);
        if (mixingState == MIXING_PLAYING || mixingState == MIXING_PAUSED) {
            mixingPath = null;
            mixingState(MIXING_STOPPED, REASON_STOPPED_BY_USER);
        }
        return 0;
    }

    /** Length of the current mixing file in ms; 0 when unknown or nothing is mixing. */
    public synchronized int getAudioMixingDuration() {
        return mixingPath == null ? 0 : mixingDurationMs;
    }

    public synchronized int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return ERR_INVALID_ARGUMENT;
        }
        mixingVolume = volume;
        mixingPlayoutVolume = volume;
        return 0;
    }

    public synchronized int adjustAudioMixingPlayoutVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return ERR_INVALID_ARGUMENT;
        }
        mixingPlayoutVolume = volume;
        return 0;
    }
}
