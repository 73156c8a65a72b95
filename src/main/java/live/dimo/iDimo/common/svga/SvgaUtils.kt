/*
 * Plays a queue of SVGA animations in one SVGAImageView, one at a time. startAnimator and
 * startGiftAnimator enqueue entries, and parseSVGA takes the head. Remote URLs are resolved
 * through SvgaLoader, and files are parsed with the loader's shared parser; the view's onFinished
 * or a parse error calls playNext to continue. URLs not yet downloaded are parked in downList and
 * pushed back to the front when the loader's EventBus completion event arrives. For gifts,
 * giftList links each message to its queued string so callbacks can notify the GiftMsgListener and
 * fill dynamic images and text. release must be called to unregister from EventBus.
 */
package live.dimo.iDimo.common.svga

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import org.simple.eventbus.EventBus
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference
import java.net.URL
import java.util.LinkedList
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.gift.SvgaExt
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import app.image.ImageLoader
import app.chatroom3.GiftAnimManager
import app.chatroom3.GiftMsgListener
import com.opensource.svgaplayer.SVGADynamicEntity as BitmapSink
import com.opensource.svgaplayer.SVGACallback as SvgaCallback
import com.opensource.svgaplayer.SVGADrawable as SvgaDrawable
import com.opensource.svgaplayer.SVGAParser.ParseCompletion as SvgaParseCallback
import com.opensource.svgaplayer.SVGAParser as SvgaParser
import com.opensource.svgaplayer.SVGAVideoEntity as SvgaVideoItem
import org.simple.eventbus.Subscriber
import density.DensityUtils

class SvgaUtils(context: Context?, imageView: SVGAImageView?, width: Int, height: Int) {
    private var parser: SvgaParser? = null
    /**
     * Remote URLs whose download was started but not finished; they leave the queue until
     * onSvgaLoadComplete returns them.
     */
    private var downList: ArrayList<String>? = null
    /**
     * Play queue of URLs or local paths, created lazily by getSvgaList.
     */
    private var stringList: LinkedList<String>? = null

    /**
     * 是否在播放
     */
    private var isPlaying = false

    /**
     * 是否循环播放
     */
    private var looper = false
    /**
     * Maps a gift message to the string it is queued or played under. This starts as the URL and
     * is replaced by the local path once resolved, so lookups by path find it.
     */
    private val giftList: HashMap<RoomGiftMsg, String> = HashMap()
    private var giftPlayListener: GiftMsgListener? = null
    private var context: Context?
    @Volatile
    private var svgaImage: WeakReference<SVGAImageView>?
    private var width :Int = 0
    private var height :Int = 0

    /**
     * When false, playByLocalPath discards the whole queue and gift map instead of playing.
     */
    var playFlag = true
    /**
     * When false, the drawable is set but not started, so onFinished never fires and the queue
     * waits until startAnimation is called.
     */
    var autoPlay = true


    /**
     * Defaults the parse size to 100 by 100.
     */
    constructor(context: Context?, imageView: SVGAImageView?) : this(context, imageView, 100, 100)

    init {
        // A null context throws here; only the application context is kept, and the EventBus
        // registration below is undone only by release.
        this.context = context!!.applicationContext
        svgaImage = WeakReference(imageView)
        initAnimator()
        EventBus.getDefault().register(this)
        this.width = width
        this.height = height
    }

    /**
     * Linear search by value; if two messages share a path, whichever the HashMap yields first is
     * returned.
     */
    private fun getRoomGiftMsgByPath(path: String?): RoomGiftMsg? {
        if (TextUtils.isEmpty(path)) return null
        var mGiftMsg: RoomGiftMsg? = null
        for ((key, value) in giftList) {
            if (path == value) {
                mGiftMsg = key
                break
            }
        }
        return mGiftMsg
    }

    private fun getSVGAImageView(): SVGAImageView? {
        return if (svgaImage != null) {
            svgaImage!!.get()
        } else null
    }

    private fun getSvgaList(): LinkedList<String> {
        if (stringList == null) {
            stringList = LinkedList()
        }
        return stringList!!
    }

    /**
     * 解析
     */
    private fun parseSVGA() {
        // Only one entry is in flight: isPlaying stays true from parse start until playNext or
        // stopSVGA clears it.
        val imageView = getSVGAImageView() ?: return
        if (imageView.isAnimating || isPlaying) {
            return
        }
        // An empty queue stops the view through stopSVGA, whose condition is then met.
        if (getSvgaList().isEmpty()) {
            stopSVGA()
            return
        }
        try {
            val url = getSvgaList().pollFirst()
            if (url == null || TextUtils.isEmpty(url)) {
                return
            }
            // The "http" prefix also covers https; anything else is treated as a local path.
            if (url.startsWith("http")) {
                val path = SvgaLoader.getInstance().getSvgaLocalPathFromUrl(url)
                if (!path.isNullOrEmpty()) {
                    var mGiftMsg: RoomGiftMsg? = null
                    for ((key, value) in giftList) {
                        if (url == value) {
                            mGiftMsg = key
                            break
                        }
                    }
                    if (mGiftMsg != null) {
                        // Rekeys the gift to the local path, because playByLocalPath and the view
                        // callbacks look gifts up by path.
                        giftList[mGiftMsg] = path
                    }
                    playByLocalPath(path)
                } else {
                    if (downList == null) {
                        downList = ArrayList()
                    }
                    // The loader has already started the download; the URL waits in downList while
                    // the next entry is tried.
                    downList!!.add(url)
                    playNext()
                }
            } else {
                playByLocalPath(url)
            }
        } catch (throwable: Exception) {
            throwable.message
            throwable.printStackTrace()
        }
    }

    /**
     * 本地播放
     * @param url 文件路径
     */
    private fun playByLocalPath(url: String) {
        // Parser is null after release, so nothing plays.
        if (parser == null) return
        if (!ImageUrlConfig.isSvga(url)) {
            playNext()
            return
        }
        if(!playFlag){
            getSvgaList().clear()
            giftList.clear()
            return
        }
        isPlaying = true
        // Parses at this instance's width and height; isPlaying was set first so concurrent
        // parseSVGA calls return early.
        parser!!.parseSvga(width, height, url, object : SvgaParseCallback {
            override fun onComplete(videoItem: SvgaVideoItem) {
                val imageView = getSVGAImageView() ?: return
                val stringBuilder = BitmapSink()
                // Dynamic layers are filled only for the gift animation manager, using the gift
                // found by this path.
                if (giftPlayListener is GiftAnimManager) {
                    val mGiftMsg = getRoomGiftMsgByPath(url)
                    val simpleGift = mGiftMsg?.attachment
                    val svgaExtra: List<SvgaExt>? = simpleGift?.svgaExtra
                    if (svgaExtra != null && !svgaExtra.isEmpty()) {
                        for (bean in svgaExtra) {
                            var bitmap: Bitmap? = null
                            if (bean.type == 1) { //图片
                                bitmap = ImageLoader.loadBitmap(ImageUrlConfig.getGlobalUrl(bean.content))
                            } else if (bean.type == 2) { //发送者头像
                                val fromUser = mGiftMsg!!.fromUser
                                bitmap = ImageLoader.loadBitmap(
                                    ImageUrlConfig.getGlobalUrl(
                                        ImageUrlConfig.getMiddleImgUrl(
                                            if (fromUser != null) fromUser.avatar else bean.content
                                        )
                                    )
                                )
                            } else if (bean.type == 3) { //接收者头像
                                val userList = mGiftMsg!!.toUserList
                                bitmap = ImageLoader.loadBitmap(
                                    ImageUrlConfig.getGlobalUrl(
                                        ImageUrlConfig.getMiddleImgUrl(
                                            if (userList?.isNotEmpty() == true) userList[0].avatar
                                            else bean.content
                                        )
                                    )
                                )
                            } else if (bean.type == 4) { //文本
                                val paint = TextPaint()
                                paint.color = Color.WHITE
                                paint.textSize = DensityUtils.dp2px(context, 18f).toFloat()
                                val spanText = SpannableStringBuilder(bean.content)
                                val layout = StaticLayout(
                                    spanText,
                                    0,
                                    spanText.length,
                                    paint,
                                    0,
                                    Layout.Alignment.ALIGN_NORMAL,
                                    1.0f,
                                    0f,
                                    false
                                )
                                val key = bean.key
                                stringBuilder.hasText = true
                                stringBuilder.textLayers[key] = layout
                            }
                            // Only types 1 to 3 produce a bitmap; text and unknown types skip
                            // addBitmap.
                            if (bitmap == null) continue
                            stringBuilder.addBitmap(bean.key, bitmap)
                        }
                    }
                }
                imageView.setImageDrawable(SvgaDrawable(videoItem, stringBuilder))
                // Tags the view with the same path form used as giftList values.
                imageView.path = url
                if (autoPlay) imageView.startAnimation()
            }

            // A parse failure drops the gift, reports it expired (possibly with a null message)
            // and moves on.
            override fun onError() {
                if (giftPlayListener != null) {
                    val mGiftMsg = getRoomGiftMsgByPath(url)
                    if (mGiftMsg != null) {
                        giftList.remove(mGiftMsg)
                    }
                    giftPlayListener!!.onGiftExpired(mGiftMsg)
                }
                playNext()
            }
        })
    }

    /**
     * 网络播放
     * @param url 文件地址
     */
    private fun playByUrl(url: String) {
        // Parses the remote address directly without the local cache or gift layers; an invalid
        // string makes URL throw before isPlaying is set.
        val mURL = URL(url)
        isPlaying = true
        parser!!.parseUrl(mURL, object : SvgaParseCallback {
            override fun onComplete(videoItem: SvgaVideoItem) {
                val imageView = getSVGAImageView()
                if (imageView != null) {
                    imageView.setImageDrawable(SvgaDrawable(videoItem))
                    if (autoPlay) imageView.startAnimation()
                }
            }

            override fun onError() {
                playNext()
            }
        })
    }

    /**
     * 递归发送下一个
     */
    private fun playNext() {
        // Clearing isPlaying lets parseSVGA pass its gate. Consecutive failures chain through here
        // until the queue empties or a parse starts.
        isPlaying = false
        parseSVGA()
    }

    fun initAnimator() {
        // Takes the loader's shared parser and replaces any callback previously set on the view.
        parser = SvgaLoader.getInstance().parser
        val imageView = getSVGAImageView() ?: return
        imageView.setCallback(object : SvgaCallback {
            override fun onStart(url: String) {
                if (giftPlayListener != null) {
                    giftPlayListener!!.onGiftReceived(getRoomGiftMsgByPath(url))
                }
            }

            override fun onPause() {}
            override fun onStep(frame: Int, percentage: Double) {}
            // Completion of an animation is what advances the queue.
            override fun onFinished(url: String) {
                if (giftPlayListener != null) {
                    val mGiftMsg = getRoomGiftMsgByPath(url)
                    if (mGiftMsg != null) {
                        giftList.remove(mGiftMsg)
                    }
                    giftPlayListener!!.onGiftExpired(mGiftMsg)
                }
                playNext()
            }

            // Without looping, the first repeat empties the queue, and stopSVGA then stops the
            // view and clears isPlaying.
            override fun onRepeat() {
                // 判断是否页面不在了，关闭svga标志位
                if (getSVGAImageView() == null) {
                    looper = false
                }
                if (!looper) {
                    getSvgaList().clear()
                    stopSVGA()
                }
            }
        })
    }

    fun onPauseAnimation() {
        val imageView = getSVGAImageView()
        imageView?.pauseAnimation()
    }

    /**
     * Receives the raw URL posted by SvgaLoader.downComplete.
     */
    @Subscriber(tag = "tag_svga_load_complete")
    fun onSvgaLoadComplete(svgaUrl: String) {
        if (TextUtils.isEmpty(svgaUrl)) return
        val downList = this.downList
        // Each parked copy moves to the queue head. For example, downList [a, a] yields two heads
        // of a; parseSVGA returns early while something is playing.
        while (downList != null && downList.contains(svgaUrl)) {
            downList.remove(svgaUrl)
            getSvgaList().addFirst(svgaUrl)
            parseSVGA()
        }
    }

    /**
     * Bypasses the queue; the dimensions are written onto the loader's shared parser and stay
     * there for its other users.
     */
    fun playFromAssets(assetsUrl: String?) {
        if (parser == null) return
        if (TextUtils.isEmpty(assetsUrl)) {
            playNext()
            return
        }
        parser!!.width = width
        parser!!.height = height;
        isPlaying = true
        parser!!.parseAsset(assetsUrl, object : SvgaParseCallback {
            override fun onComplete(videoItem: SvgaVideoItem) {
                val imageView = getSVGAImageView()
                if (imageView != null) {
                    imageView.setImageDrawable(SvgaDrawable(videoItem))
                    if (autoPlay) imageView.startAnimation()
                }
            }

            override fun onError() {
                playNext()
            }
        })
    }

    /**
     * The callback is removed before stopping so later view events no longer reach this object.
     * Afterwards the view reference and parser are null, so every play path returns early.
     */
    fun release() {
        EventBus.getDefault().unregister(this)
        val imageView = getSVGAImageView()
        if (imageView != null) {
            imageView.setCallback(null)
            imageView.stopAnimation(true)
            imageView.clear()
        }
        looper = false
        getSvgaList().clear()
        giftList.clear()
        stopSVGA()
        downList = null
        context = null
        svgaImage = null
        parser = null
    }

    /**
     * Clears the queue and forces isPlaying off so the new URL starts even if an earlier parse has
     * not reported back.
     */
    fun resetAnimator(url: String) {
        getSvgaList().clear()
        stopSVGA()
        isPlaying = false
        startAnimator(url)
    }

    fun setEnableRepeat(looper: Boolean) {
        this.looper = looper
    }

    fun setGiftPlayListener(giftPlayListener: GiftMsgListener?) {
        this.giftPlayListener = giftPlayListener
    }

    /**
     * Starts a drawable left idle by autoPlay false; an animation already running is left alone.
     */
    fun startAnimation() {
        val imageView = getSVGAImageView() ?: return
        if (imageView.isAnimating) {
            return
        }
        imageView.startAnimation()
    }

    /**
     * 开启Animator
     * @param url
     */
    fun startAnimator(url: String) {
        // Appends to the tail; it plays at once only when nothing is in flight.
        if (TextUtils.isEmpty(url)) return
        getSvgaList().addLast(url)
        parseSVGA()
    }

    /**
     * 开启Animator
     * @param url
     */
    fun startGiftAnimator(url: String, mGiftMsg: RoomGiftMsg) {
        if (TextUtils.isEmpty(url)) return
        var isAdd = -1
        // 只与队列中第一个已登记的礼物比较，新礼物价值更高时插入到它前面
        outer@ for (i in 0 until getSvgaList().size) {
            val path = getSvgaList()[i]
            for ((key, value) in giftList) {
                if (path == value) {
                    try {
                        if (mGiftMsg.attachment != null && mGiftMsg.attachment.diamond != null && key.attachment != null && key.attachment.diamond != null) if (mGiftMsg.attachment.diamond!!.toInt() > key.attachment.diamond!!.toInt()) isAdd =
                            i
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    break@outer
                }
            }
        }
        if (isAdd > -1) {
            getSvgaList().add(isAdd, url)
        } else {
            getSvgaList().addLast(url)
        }
        // Registered after queueing; the message object is the key, so enqueueing the same message
        // again overwrites its string.
        giftList[mGiftMsg] = url
        parseSVGA()
    }

    /**
     * 停止SVGA
     */
    fun stopSVGA() {
        // Acts only when the queue is empty, so calls made mid-queue never interrupt playback.
        val imageView = getSVGAImageView()
        if (imageView != null) {
            if (getSvgaList().isEmpty()) {
                imageView.stopAnimation(true)
                isPlaying = false
            }
        }
    }
}
