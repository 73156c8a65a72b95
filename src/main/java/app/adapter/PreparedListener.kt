package app.adapter

import android.media.MediaPlayer

/**
 * A prepared album video plays in a loop.
 */
class PreparedListener : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
        mp.start()
    }
}
