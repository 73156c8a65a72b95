/*
 * Holds process-wide audio settings in a lazily created singleton with plain getters and setters
 * and no engine calls of its own. Values start at fixed defaults. BackgroundMusicManager reads the
 * mixing volume when a track starts and writes it through setMusicVolume.
 */
package live.dimo.iDimo.app.live.agora;

public final class VoiceAdjuster {

    private static VoiceAdjuster instance;

    private byte enableHeadphone;

    private int setInEarMonitoringVolume;

    private int adjustRecordingSignalVolume;

    private int adjustAudioMixingVolume;

    private int audioEffectPreset;

    /**
     * Nothing here resets the instance, so the values last for the whole process.
     */
    public static VoiceAdjuster getInstance() {
        if (instance == null) {
            synchronized (VoiceAdjuster.class) {
                if (instance == null) {
                    instance = new VoiceAdjuster();
                }
            }
        }
        return instance;
    }

    /**
     * Defaults are 80 for in-ear monitoring, 150 for recording signal and 8 for mixing. Headphone
     * and effect preset both start at -1.
     */
    private VoiceAdjuster() {
        enableHeadphone = -1;
        setInEarMonitoringVolume = 80;
        adjustRecordingSignalVolume = 150;
        adjustAudioMixingVolume = 8;
        audioEffectPreset = -1;
    }

    public int getAdjustAudioMixingVolume() {
        return adjustAudioMixingVolume;
    }

    public int getAdjustRecordingSignalVolume() {
        return adjustRecordingSignalVolume;
    }

    public int getAudioEffectPreset() {
        return audioEffectPreset;
    }

    public byte getEnableHeadphone() {
        return enableHeadphone;
    }

    public int getSetInEarMonitoringVolume() {
        return setInEarMonitoringVolume;
    }

    /**
     * Only stores the value. BackgroundMusicManager pushes it to the engine.
     */
    public void setAdjustAudioMixingVolume(int adjustAudioMixingVolume) {
        this.adjustAudioMixingVolume = adjustAudioMixingVolume;
    }

    public void setAdjustRecordingSignalVolume(int adjustRecordingSignalVolume) {
        this.adjustRecordingSignalVolume = adjustRecordingSignalVolume;
    }

    public void setAudioEffectPreset(int audioEffectPreset) {
        this.audioEffectPreset = audioEffectPreset;
    }

    public void setEnableHeadphone(byte enableHeadphone) {
        this.enableHeadphone = enableHeadphone;
    }

    public void setSetInEarMonitoringVolume(int setInEarMonitoringVolume) {
        this.setInEarMonitoringVolume = setInEarMonitoringVolume;
    }
}
