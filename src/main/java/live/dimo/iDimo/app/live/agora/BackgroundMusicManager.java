/*
 * Keeps one process-wide background music player that plays a playlist through an Agora
 * RtcEngine's audio mixing. Callers hand in the engine and the tracks, then call play, pause,
 * stop, next or previous. Engine reports come back through onAudioMixingStateChanged, which caches
 * the duration, reapplies the volume stored in VoiceAdjuster and moves to the next track. Each
 * change is sent to the registered IMusicPlayCallback listeners using the IMusicPlayState codes.
 * The index, the current URL and the duration are shared between methods, so the order of calls
 * matters.
 */
package live.dimo.iDimo.app.live.agora;

import android.text.TextUtils;

import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import live.dimo.iDimo.R;
import live.dimo.iDimo.app.RoomApplication;
import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo;
import live.dimo.iDimo.entity.music.MusicResource;

import strings.StringResUtils;

public class BackgroundMusicManager {
    
    private static final String TAG = "BackgroundMusicManager";
    private static BackgroundMusicManager instance;
    private RtcEngine mRtcEngine;
    private List<MusicResource> mPlaylist;
    /**
     * -1 means no track is selected. getCurrentResource returns null for it and for any index at
     * or past the playlist size.
     */
    private int mCurrentIndex = -1;
    private boolean isMute;
    private int mPlayMode = IMusicPlayMode.LOOP;
    /**
     * Holds the last raw state code from the engine, not the code sent to listeners.
     */
    private int state;
    /**
     * Set when state 710 arrives and zeroed by stop. A positive value is what allows the automatic
     * advance.
     */
    private int durationMs;
    /**
     * A non-empty value means a track was started and not stopped, so play resumes it instead of
     * starting over.
     */
    private String currentMusic;
    private List<IMusicPlayCallback> musicPlayCallbacks;

    /**
     * After onDestroy clears the instance, the next call builds a fresh manager with default state
     * and no listeners.
     */
    public static BackgroundMusicManager getInstance() {
        if (instance == null) {
            synchronized (BackgroundMusicManager.class) {
                if (instance == null) {
                    instance = new BackgroundMusicManager();
                }
            }
        }
        return instance;
    }

    private BackgroundMusicManager() {

    }

    public void updateVolume(boolean isMute) {

    }

    private void updatePlayState(int state) {
        if (musicPlayCallbacks != null) {
            for (IMusicPlayCallback musicPlayCallback : musicPlayCallbacks) {
                musicPlayCallback.onMusicPlayStateChange(state);
            }
        }
    }

    public void addMusicPlayCallback(IMusicPlayCallback musicPlayCallback) {
        if (musicPlayCallbacks == null) {
            musicPlayCallbacks = new ArrayList<>();
        }
        musicPlayCallbacks.add(musicPlayCallback);
    }

    public MusicResource getCurrentResource() {
        if (mPlaylist == null || mPlaylist.isEmpty() || mCurrentIndex == -1 || mCurrentIndex >= mPlaylist.size()) {
            return null;
        }
        return mPlaylist.get(mCurrentIndex);
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    public List<MusicResource> getPlaylist() {
        if (mPlaylist == null) {
            mPlaylist = new ArrayList<>();
        }
        return mPlaylist;
    }

    public boolean isPlaying() {
        return state == 710;
    }

    /**
     * On 713 the next track plays only while durationMs is still positive. stop zeroes it before
     * stopping the engine, so a stop issued by this class does not chain into another track.
     */
    public void onAudioMixingStateChanged(int state, int reason) {
        this.state = state;
        if (state == 710) {
            if (mRtcEngine != null) {
                durationMs = mRtcEngine.getAudioMixingDuration();
                setMusicVolume(VoiceAdjuster.getInstance().getAdjustAudioMixingVolume());
            }
        } else if (state == 711) {

        } else if (state == 713) {
            if (durationMs > 0) {
               playNextMusic();
            }
        }
    }

    public void onDestroy() {
        stop();
        mRtcEngine = null;
        instance = null;
    }

    public void onLeaveSeat() {
        stop();
        if (musicPlayCallbacks != null) {
            for (IMusicPlayCallback callback : musicPlayCallbacks) {
                callback.onLeaveSeat();
            }
        }
    }

    /**
     * currentMusic stays set, so a later play resumes this track.
     */
    public void pause() {
        if (mRtcEngine != null) {
            mRtcEngine.pauseAudioMixing();
        }
        updatePlayState(2);
    }

    /**
     * Checks run in order. Missing seat info returns silently, a muted seat shows a toast, and a
     * missing engine returns. Only then does it either resume or start the track at mCurrentIndex.
     */
    public void play() {
        ChatRoomSeatInfo chatRoomSeatInfo = ChatRoomCenter.Companion.getInstance().getMySeatInfo();
        if (chatRoomSeatInfo == null) {
            return;
        }
        Boolean isMuted = chatRoomSeatInfo.getMuted();
        if (Boolean.TRUE.equals(isMuted)) {
            CommonUtilsKt.showToast(StringResUtils.getString(RoomApplication.context, R.string.live_room_has_been_banned_from_playing_music, ""));
            return;
        }
        if (mRtcEngine == null) {
            return;
        }
        if (!TextUtils.isEmpty(currentMusic)) {
            mRtcEngine.resumeAudioMixing();
            updatePlayState(1);
            return;
        }
        MusicResource currentResource = getCurrentResource();
        if (currentResource == null) {
            CommonUtilsKt.showToast(R.string.live_music_search_result_first);
            return;
        }
        currentMusic = currentResource.getUrl();
        if (TextUtils.isEmpty(currentMusic)) {
            CommonUtilsKt.showToast(R.string.self_info_voice_change_music_resource_empty_tip);
            return;
        }
        // Starts the URL without loopback, for one cycle, from position 0.
        mRtcEngine.startAudioMixing(currentMusic, false, 1, 0);
        updatePlayState(1);
        if (musicPlayCallbacks != null) {
            for (IMusicPlayCallback callback : musicPlayCallbacks) {
                callback.playCallback(currentResource);
            }
        }
    }

    /**
     * A negative index only stops playback. An index past the end reaches play, which shows a
     * toast.
     */
    public void playMusicFromIndex(int index) {
        stop();
        mCurrentIndex = index;
        if (mCurrentIndex < 0) {
            return;
        }
        play();
    }

    /**
     * stop runs first, so play starts a new track instead of resuming. In LOOP mode with 3 tracks,
     * index 2 becomes 3 and wraps to 0. REPEAT keeps the index and turns -1 into 0. RANDOM may
     * pick the same track again. With an empty playlist the index is left unchanged.
     */
    public void playNextMusic() {
        stop();
        if (mPlayMode == IMusicPlayMode.REPEAT) {
            if (mCurrentIndex < 0) {
                mCurrentIndex = 0;
            }
        } else if (mPlayMode == IMusicPlayMode.RANDOM) {
            if (mPlaylist != null && !mPlaylist.isEmpty()) {
                mCurrentIndex = new Random().nextInt(mPlaylist.size());
            }
        } else if (mPlayMode == IMusicPlayMode.LOOP) {
            if (mPlaylist != null && !mPlaylist.isEmpty()) {
                mCurrentIndex++;
                if (mCurrentIndex >= mPlaylist.size()) {
                    mCurrentIndex = 0;
                }
            }
        }
        play();
    }

    /**
     * Only LOOP steps backwards, and it stops at the first track: index 0 drops to -1 and is
     * clamped back to 0 rather than wrapping to the end. Other modes behave like next.
     */
    public void playPreviousMusic() {
        if (mPlayMode == IMusicPlayMode.LOOP) {
            stop();
            mCurrentIndex--;
            if (mCurrentIndex < 0) {
                mCurrentIndex = 0;
            }
            play();
        } else {
            playNextMusic();
        }
    }

    public void removeMusicPlayCallback(IMusicPlayCallback musicPlayCallback) {
        if (musicPlayCallbacks == null) {
            return;
        }
        musicPlayCallbacks.remove(musicPlayCallback);
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
    }

    /**
     * The volume is stored even without an engine, so it is reapplied when the next track reaches
     * 710. With isMute set, only the local playout volume changes.
     */
    public void setMusicVolume(int volume) {
        VoiceAdjuster.getInstance().setAdjustAudioMixingVolume(volume);
        if (mRtcEngine != null) {
            if (isMute) {
                mRtcEngine.adjustAudioMixingPlayoutVolume(volume);
            } else {
                mRtcEngine.adjustAudioMixingVolume(volume);
            }
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public void setPlayList(List<MusicResource> list) {
        mPlaylist = list;
    }

    public void setPlayMode(int mode) {
        mPlayMode = mode;
    }

    public void setRtcEngine(RtcEngine rtcEngine) {
        mRtcEngine = rtcEngine;
    }

    /**
     * The URL and duration are cleared before the engine stops, so a stop report that follows does
     * not advance the playlist.
     */
    public void stop() {
        currentMusic = null;
        durationMs = 0;
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioMixing();
        }
        updatePlayState(0);
    }
}
