package app.dialog

import android.app.Activity
import android.view.View
import live.dimo.iDimo.databinding.DialogRoomMusicBinding
import live.dimo.iDimo.entity.music.MusicResource

/**
 * The room's music player panel: the current track's title and artist, play/pause and minimise.
 * currentMusic is the playing track's index; 0 when nothing plays.
 */
class RoomMusicDialog2(activity: Activity) : BaseDialog(activity) {

    lateinit var binding: DialogRoomMusicBinding

    var currentMusic = 0

    override fun createView(): View {
        binding = DialogRoomMusicBinding.inflate(layoutInflater)
        return binding.root
    }

    /** Shows [resource]'s title and artist; empty when nothing is given. */
    fun playCallback(resource: MusicResource?) {
        binding.tvTitle.text = resource?.title ?: ""
        binding.tvSubTitle.text = resource?.artist ?: ""
    }

    override fun bindData() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivMinimized.setOnClickListener { dismiss() }
    }
}
