package live.dimo.iDimo.common.vap

import android.os.Handler
import app.chatroom.ChatRoomInvoker
import app.chatroom3.GiftMsgListener
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.file.FileContainer
import com.tencent.qgame.animplayer.inter.IAnimListener
import java.io.File
import live.dimo.iDimo.im.message.room.RoomGiftMsg

/**
 * Plays a gift's VAP video on [animView] and tells the gift listener, on [handler]'s thread, when
 * the gift starts and when it has ended (finished or failed).
 */
class PlayerUtils(private val handler: Handler, private val animView: AnimView) {

    private var giftPlayListener: GiftMsgListener? = null
    private var gift: RoomGiftMsg? = null

    init {
        animView.setAnimListener(object : IAnimListener {
            override fun onVideoStart() {
                val current = gift
                handler.post { giftPlayListener?.onGiftReceived(current) }
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

            override fun onVideoComplete() = ended()

            override fun onVideoDestroy() {}

            override fun onFailed(errorType: Int, errorMsg: String?) = ended()
        })
    }

    private fun ended() {
        val current = gift
        gift = null
        handler.post { giftPlayListener?.onGiftExpired(current) }
    }

    fun setGiftPlayListener(giftPlayListener: GiftMsgListener?) {
        this.giftPlayListener = giftPlayListener
    }

    /** Plays the gift's video file, which must exist locally. */
    fun play(file: File, gift: RoomGiftMsg?) {
        this.gift = gift
        ChatRoomInvoker(1, animView, FileContainer(file)).invoke()
    }
}
