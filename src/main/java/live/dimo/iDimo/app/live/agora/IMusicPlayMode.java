/*
 * Ordering modes that playNextMusic uses to choose the following track.
 */
package live.dimo.iDimo.app.live.agora;

public interface IMusicPlayMode {

    int LOOP = 0;

    int RANDOM = 1;

    int REPEAT = 2;
}
