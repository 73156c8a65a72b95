/*
 * Listener that BackgroundMusicManager notifies on track start, play-state change and leaving the
 * seat.
 */
package live.dimo.iDimo.app.live.agora;

import live.dimo.iDimo.entity.music.MusicResource;

public interface IMusicPlayCallback  {

    void playCallback(MusicResource music);
    void onMusicPlayStateChange(int state);
    void onLeaveSeat();
}
