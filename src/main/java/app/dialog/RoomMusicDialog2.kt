package app.dialog

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.callbacks.DeferredAction
import app.chat.ui.ClickActionListener
import app.chatroom3.DispatchRunnable
import live.dimo.iDimo.app.live.agora.BackgroundMusicManager
import live.dimo.iDimo.app.live.agora.IMusicPlayCallback
import live.dimo.iDimo.databinding.DialogRoomMusicBinding
import live.dimo.iDimo.entity.music.MusicResource

/**
 * The room's music player panel: the current track's title and artist, previous, play/pause and
 * next (BackgroundMusicManager), the playlist sheet, close and minimise. While it shows it follows
 * the player. currentMusic is the playing track's index; 0 when nothing plays.
 */
class RoomMusicDialog2(private val activity: Activity) : BaseDialog(activity), IMusicPlayCallback {

    lateinit var binding: DialogRoomMusicBinding

    var currentMusic = 0

    override fun createView(): View {
        binding = DialogRoomMusicBinding.inflate(layoutInflater)
        return binding.root
    }

    /** Shows [resource]'s title and artist; empty when nothing is given. */
    override fun playCallback(resource: MusicResource?) {
        binding.root.post(DispatchRunnable(13, this, resource))
    }

    /** 1 (playing) shows the pause icon; else the play icon and the current track. */
    override fun onMusicPlayStateChange(state: Int) {
        binding.root.post(DeferredAction(state, this))
    }

    override fun onLeaveSeat() {
    }

    override fun onStart() {
        super.onStart()
        BackgroundMusicManager.getInstance().addMusicPlayCallback(this)
    }

    override fun onStop() {
        super.onStop()
        BackgroundMusicManager.getInstance().removeMusicPlayCallback(this)
    }

    override fun bindData() {
        val player = BackgroundMusicManager.getInstance()
        playCallback(player.currentResource)
        onMusicPlayStateChange(if (player.isPlaying) 1 else 0)
        binding.ivForward.setOnClickListener(ClickActionListener(13))
        binding.ivPlayPause.setOnClickListener(ClickActionListener(14))
        binding.ivNext.setOnClickListener(ClickActionListener(15))
        binding.ivMusicList.setOnClickListener {
            dismiss()
            RoomMusicDialog().show((activity as FragmentActivity).supportFragmentManager, null)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivMinimized.setOnClickListener { dismiss() }
    }
}
