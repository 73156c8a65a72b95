/*
 * Codes BackgroundMusicManager passes to onMusicPlayStateChange for stop, play and pause.
 */
package live.dimo.iDimo.app.live.agora;

public interface IMusicPlayState {

    int STOPPED = 0;

    int PLAYING = 1;

    int PAUSED = 2;
}
