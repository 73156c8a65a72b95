/*
 * Plays SVGA animations one at a time on a weakly held SVGAImageView, using the parser shared
 * through SvgaLoader. Callers add paths with startAnimator or startGiftAnimator. parseSVGA takes
 * the head of the queue, sends remote URLs through the local cache and local files to the parser,
 * and loadDynamicSvga adds the avatar, name text and level images before playback starts. The view
 * callbacks then move the queue on through playNext and, using giftList, report the matching
 * RoomGiftMsg to the GiftMsgListener. Uncached URLs wait in downList until an EventBus event puts
 * them back in the queue, and release undoes the registration and the view wiring.
 */
package live.dimo.iDimo.common.svga

import android.content.Context
import android.os.Handler
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import app.image.ImageLoader

import org.simple.eventbus.EventBus

import com.opensource.svgaplayer.SVGAImageView

import java.lang.ref.WeakReference
import java.net.URL
import java.util.LinkedList
import java.util.Locale

import live.dimo.iDimo.R
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.common.NameCardViews
import live.dimo.iDimo.im.message.room.RoomGiftMsg

import app.chatroom3.GiftMsgListener

import com.opensource.svgaplayer.SVGADynamicEntity as BitmapSink
import com.opensource.svgaplayer.SVGACallback as SvgaCallback
import com.opensource.svgaplayer.SVGADrawable as SvgaDrawable
import com.opensource.svgaplayer.SVGAParser.ParseCompletion as SvgaParseCallback
import com.opensource.svgaplayer.SVGAParser as SvgaParser
import com.opensource.svgaplayer.SVGAVideoEntity as SvgaVideoItem

import org.simple.eventbus.Subscriber

import strings.StringResUtils

/**
 * The primary constructor takes the view plus the target width and height passed to the parser;
 * the secondary constructor uses 100 by 100.
 */
open class SvgaEntry(context: Context, SVGAImage: SVGAImageView, width: Int, height: Int) {
    /**
     * The view is held weakly so a queued animation does not keep it alive; once it is collected
     * or release has run, every view operation becomes a no-op.
     */
    @Volatile
    private var svgaImage: WeakReference<SVGAImageView?>? = null
    /**
     * Optional avatar and level bitmaps for the next dynamic animation; they are cleared after
     * each finish, parse error or release.
     */
    var nameCardViews: NameCardViews? = null

    /**
     * Queue of paths or URLs waiting to play, created lazily by getSvgaList; the head is the next
     * item to play.
     */
    private var stringList: LinkedList<String?>? = null
    /**
     * Maps each gift message to the path queued for it. The callbacks look a message up in reverse
     * by its path, and the value is rewritten to the cached local path before playback.
     */
    private val giftList by lazy(LazyThreadSafetyMode.NONE) { HashMap<RoomGiftMsg, String>() }
    private var context: Context? = null

    /**
     * Remote URLs that had no local copy when they were reached; they wait here until the
     * load-complete event puts them back in the queue.
     */
    private var downList: ArrayList<String?>? = null
    /**
     * When false, the first repeat of an animation clears the queue and stops playback; release
     * sets it to false.
     */
    private var looper = false
    /**
     * True from the start of a parse until its finish or error; startAnimator and
     * onSvgaLoadComplete check it so they do not start a second item during playback.
     */
    private var isPlaying = false

    private var parser: SvgaParser? = null

    private var width = 0
    private var height = 0

    private var giftPlayListener: GiftMsgListener? = null

    constructor(context: Context, imageView: SVGAImageView) : this(context, imageView, 100, 100)

    /**
     * Order matters here: svgaImage must be set before initAnimator, which attaches callbacks to
     * the view it gets back. Because this registers with EventBus, release must be called to
     * unregister.
     */
    init {
        this.context = context.applicationContext
        svgaImage = WeakReference(SVGAImage)
        initAnimator()
        EventBus.getDefault().register(this)
        this.width = width
        this.height = height
    }

    fun setGiftPlayListener(giftPlayListener: GiftMsgListener?) {
        this.giftPlayListener = giftPlayListener
    }

    private fun getSVGAImageView(): SVGAImageView? {
        return if (svgaImage != null) {
            svgaImage!!.get()
        } else {
            null
        }
    }

    private fun getSvgaList(): LinkedList<String?> {
        if (stringList == null) {
            stringList = LinkedList<String?>()
        }
        return stringList!!
    }

    /**
     * Scans the giftList values one by one. Returns null for an empty path or when no message uses
     * the path; if several messages share a path, it returns whichever match the HashMap yields
     * first.
     */
    private fun getRoomGiftMsgByPath(path: String?): RoomGiftMsg?{
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var msg: RoomGiftMsg? = null
        for ((key, value) in giftList) {
            if (path == value) {
                msg = key
                break
            }
        }
        return msg
    }

    /**
     * Builds the dynamic layers for a parsed item and starts it: the avatar, the gift-sender text
     * and the rich and charm level bitmaps, set under img_avatar, text_title, img_level_1 and
     * img_level_2.
     */
    private fun loadDynamicSvga(videoItem: SvgaVideoItem, path: String) {
        val SVGAImage = getSVGAImageView()
        // If the view is gone, the card data is dropped and nothing plays.
        if (SVGAImage == null) {
            nameCardViews = null
            return
        }
        SVGAImage.path = path
        val dynamicImage = BitmapSink()
        nameCardViews?.apply {
            if (userAvatar != null) {
                dynamicImage.setImage("img_avatar", this.userAvatar)
            }
        }
        var userInfo: RoomUserInfoBase? = null
        val msg = getRoomGiftMsgByPath(path)
        if (msg != null) {
            userInfo = msg.fromUser
        }
        if (userInfo != null) {
            // The sender's avatar is fetched only when the name card has none. It loads on the
            // parser's executor and is posted back through a Handler bound to the calling thread's
            // looper, so it may appear after playback has begun.
            if (nameCardViews == null || nameCardViews!!.userAvatar == null) {
                val avatarUrl = ImageUrlConfig.getGlobalUrl(userInfo.avatar)
                val h = Handler()
                SvgaParser.executor.execute { ImageLoader.loadBitmap(avatarUrl).let { h.post { dynamicImage.setImage("img_avatar", it) } } }
            }
            val textPaint = TextPaint()
            textPaint.color = 0xFFFFFFFF.toInt()
            textPaint.textSize = 22f
            val language = ApiRequestHelper.getLanguage()
            // Any language string that contains "ar" once lowercased gets text size 18 instead of
            // 22.
            if (!TextUtils.isEmpty(language) && language.lowercase(Locale.US).contains("ar")) {
                textPaint.textSize = 18f
            }
            val name = if (userInfo.nickname != null) userInfo.nickname else ""

            // The sender's nickname, or an empty string when it is null, is filled into the gift
            // tip string resource.
            val res = StringResUtils.getString(context, R.string.chat_msg_play_gift_tip, name)
            val staticLayout = SpannableStringBuilder(res)
            val mTextLayout = StaticLayout(
                staticLayout, 0, staticLayout.length,
                textPaint, 0, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
            )
            dynamicImage.hasText = true
            dynamicImage.textLayouts.put("text_title", mTextLayout)
        }

        if (nameCardViews != null) {
            if (nameCardViews!!.richView != null) {
                dynamicImage.setImage("img_level_1", nameCardViews!!.richView)
            }
            if (nameCardViews!!.charmView != null) {
                dynamicImage.setImage("img_level_2", nameCardViews!!.charmView)
            }
        }
        val drawable = SvgaDrawable(videoItem, dynamicImage)
        SVGAImage.setImageDrawable(drawable)
        SVGAImage.startAnimation()
    }

    /**
     * Takes the shared parser from SvgaLoader and installs the playback callbacks on the view; if
     * there is no view, only the parser is set.
     */
    fun initAnimator() {
        parser = SvgaLoader.getInstance().parser
        val SVGAImage = getSVGAImageView()
        if (SVGAImage == null) {
            return
        }
        SVGAImage.setCallback(object : SvgaCallback {
            override fun onPause() {

            }

            // When a listener is set, a finish removes the gift from giftList and reports it
            // expired, with null when no gift matches. In every case the queue then moves on.
            override fun onFinished(alias: String?) {
                if (giftPlayListener != null) {
                    val msg = getRoomGiftMsgByPath(alias)
                    if (msg != null) {
                        giftList.remove(msg)
                    }
                    giftPlayListener!!.onGiftExpired(msg)
                }
                nameCardViews = null
                playNext()
            }

            // When not looping, the first repeat empties the queue so that stopSVGA, which only
            // acts on an empty queue, halts the animation.
            override fun onRepeat() {
                if (getSVGAImageView() == null) {
                    looper = false
                }
                if (!looper) {
                    getSvgaList().clear()
                    stopSVGA()
                }
            }

            // Reports the gift matched by the alias, which is null for animations that are not
            // gifts.
            override fun onStart(alias: String?) {
                if (giftPlayListener != null) {
                    giftPlayListener!!.onGiftReceived(getRoomGiftMsgByPath(alias))
                }
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
    }

    fun onPauseAnimation() {
        getSVGAImageView()?.pauseAnimation()
    }

    /**
     * Returns quietly when there is no parser, such as after release; an empty path skips straight
     * to the next queued item.
     */
    fun playFromAssets(assetsPath: String?) {
        if (parser == null) {
            return
        }
        if (TextUtils.isEmpty(assetsPath)) {
            playNext()
            return
        }

        // The target size is set on the shared parser before parsing assets, whereas local files
        // pass the size with each call.
        parser!!.targetWidth = width
        parser!!.targetHeight = height
        isPlaying = true
        parser!!.parseAssets(assetsPath!!, object : SvgaParseCallback {
            override fun onComplete(videoItem: SvgaVideoItem) {
                loadDynamicSvga(videoItem, assetsPath)
            }

            // A parse failure is treated like a finished animation: the gift is reported expired
            // and the queue moves on.
            override fun onError() {
                if (giftPlayListener != null) {
                    val msg = getRoomGiftMsgByPath(assetsPath)
                    if (msg != null) {
                        giftList.remove(msg)
                    }
                    giftPlayListener!!.onGiftExpired(msg)
                }
                nameCardViews = null
                playNext()
            }
        })
    }

    private fun playByLocalPath(path: String) {
        if (parser == null) {
            return
        }

        // Local paths that ImageUrlConfig does not recognise as SVGA are skipped.
        if (!ImageUrlConfig.isSvga(path)) {
            playNext()
            return
        }

        isPlaying = true
        parser!!.parseLocal(width, height, path, object : SvgaParseCallback {
            override fun onComplete(videoItem: SvgaVideoItem) {
                loadDynamicSvga(videoItem, path)
            }

            override fun onError() {
                if (giftPlayListener != null) {
                    val msg = getRoomGiftMsgByPath(path)
                    if (msg != null) {
                        giftList.remove(msg)
                    }
                    giftPlayListener!!.onGiftExpired(msg)
                }
                nameCardViews = null
                playNext()
            }
        })
    }

    /**
     * Plays a remote URL with a plain drawable, so no avatar, text or level layers are drawn. An
     * invalid address makes the URL constructor throw MalformedURLException to the caller.
     */
    private fun playByUrl(address: String) {
        val url: URL
        url = URL(address)

        isPlaying = true
        parser!!.parseUrl(url, object : SvgaParseCallback {
            override fun onComplete(videoItem: SvgaVideoItem) {
                val svgaImageView = getSVGAImageView()
                if (svgaImageView != null) {
                    val drawable = SvgaDrawable(videoItem)
                    svgaImageView.setImageDrawable(drawable)
                    svgaImageView.startAnimation()
                }
            }

            override fun onError() {
                playNext()
            }
        })
    }

    /**
     * Takes the head of the queue and routes it: http URLs go through the SVGA cache, and anything
     * else is played as a local path.
     */
    private fun parseSVGA() {
        if (getSvgaList().isEmpty()) {
            stopSVGA()
            return
        }
        try {
            val path = getSvgaList().pollFirst()
            if (path != null) {
                // An empty entry is removed without starting anything else.
                if (TextUtils.isEmpty(path)) {
                    return
                }
                if (path.startsWith("http")) {
                    val localPath = SvgaLoader.getInstance().getSvgaLocalPathFromUrl(path)
                    if (localPath.isNullOrEmpty()) {
                        // An uncached URL is parked in downList and the next item is tried. If the
                        // same URL is already waiting, this copy is simply dropped from the queue.
                        if (downList == null) {
                            downList = ArrayList<String?>()
                        }
                        if (!downList!!.contains(path)) {
                            downList!!.add(path)
                            playNext()
                        }
                    } else {
                        var saveM: RoomGiftMsg? = null
                        for ((key, value) in giftList) {
                            if (path == value) {
                                saveM = key
                                break
                            }
                        }
                        // The gift's path is rewritten to the local path so the callbacks, which
                        // look messages up by the played path, still find the message.
                        if (saveM != null) {
                            giftList[saveM] = localPath
                        }
                        playByLocalPath(localPath)
                    }
                } else {
                    playByLocalPath(path)
                }
            }
        } catch (e: Exception) {
            // Any exception while routing is swallowed, and the queue does not advance.
            e.message
        }

    }

    /**
     * The common step after a finish, error or skip: it clears the busy flag and tries the next
     * entry.
     */
    private fun playNext() {
        isPlaying = false
        parseSVGA()
    }

    /**
     * Undoes init: unregisters from EventBus, detaches and clears the view and drops all
     * references. Afterwards the play methods return early because the parser and the view
     * reference are null.
     */
    fun release() {
        EventBus.getDefault().unregister(this)
        val SVGAImage = getSVGAImageView()
        if (SVGAImage != null) {
            SVGAImage.callback = null
            SVGAImage.stopAnimation(true)
            SVGAImage.clear()
        }
        looper = false
        getSvgaList().clear()
        stopSVGA()
        this.nameCardViews = null
        downList = null
        context = null
        svgaImage = null
        parser = null
    }

    /**
     * Stops only when the queue is empty, so it never interrupts playback while items are still
     * pending.
     */
    private fun stopSVGA() {
        val svgaImageView = getSVGAImageView()
        if (svgaImageView != null && getSvgaList().isEmpty()) {
            svgaImageView.stopAnimation(true)
        }
    }

    /**
     * Queues a gift animation ahead of the first queued gift that pays fewer diamonds. For a queue
     * of [A for 10 diamonds, B], a new gift for 50 goes to index 0, while a new gift for 5, or a
     * failed comparison, is appended. Only that first gift path is compared, even when later ones
     * are cheaper.
     */
    open fun startGiftAnimator(url: String?, msg: RoomGiftMsg) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        var insertWhere = -1
        // the first queued path that belongs to a gift decides the insert position
        outer@ for (i in 0 until getSvgaList().size) {
            val path = getSvgaList()[i]
            for ((key, value) in giftList) {
                if (path == value) {
                    try {
                        if (msg.attachment != null && msg.attachment.diamond != null && key.attachment != null && key.attachment.diamond != null) {
                            if (msg.attachment.diamond!!.toInt() > key.attachment.diamond!!.toInt()) {
                                insertWhere = i
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    break@outer
                }
            }
        }
        if (insertWhere >= 0) {
            getSvgaList().add(insertWhere, url)
        } else {
            getSvgaList().addLast(url)
        }

        // The mapping is recorded after the URL is queued, and then the queue is processed
        // straight away.
        giftList[msg] = url ?: ""
        parseSVGA()
    }

    /**
     * Appends a plain animation and starts the queue only when the view is idle; otherwise the
     * item plays through playNext once the current one finishes.
     */
    open fun startAnimator(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        getSvgaList().addLast(url)
        val svgaImageView = getSVGAImageView()
        if (svgaImageView != null && !svgaImageView.isAnimating && !isPlaying) {
            parseSVGA()
        }
    }

    /**
     * Replaces whatever is queued with this one URL; the stop takes effect because the queue was
     * emptied first.
     */
    open fun resetAnimator(url: String?) {
        getSvgaList().clear()
        stopSVGA()
        isPlaying = false
        startAnimator(url)
    }

    /**
     * Receives the event for a finished remote download. Only URLs that this instance parked in
     * downList are put back, at the front of the queue, so they play next.
     */
    @Subscriber(tag = "tag_svga_load_complete")
    fun onSvgaLoadComplete(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (downList != null && downList!!.contains(url)) {
            downList!!.remove(url)
            getSvgaList().addFirst(url)
            val svgaImageView = getSVGAImageView();
            if (svgaImageView != null && !svgaImageView.isAnimating && !isPlaying) {
                parseSVGA()
            }
        }
    }

    /**
     * Restarts the view's current drawable without touching the queue.
     */
    fun startAnimation() {
        getSVGAImageView()?.startAnimation()
    }
}
