/*
 * Loads conversation avatars for the IM kit based on message direction. Sent messages use the
 * logged-in user's avatar, and received ones look up the sender by targetId. Drawee views go
 * through ImageLoader at 300×300, and other ImageViews go through the static loadAvatar. A shared
 * instance is exposed for Java callers.
 */
package app.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.image.ImageLoader
import io.rong.imkit.GlideKitImageEngine
import io.rong.imlib.model.Message
import live.dimo.iDimo.R
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.glideload.GlideEngine

/**
 * 会话头像加载引擎：SimpleDraweeView 走 Fresco，其它 ImageView 走 [loadAvatar]。
 *
 * Logic (loadAvatar):
 *   - null/empty          → R.drawable.default_head
 *   - URL contains .gif   → Glide GIF load
 *   - cached bitmap       → setImageBitmap
 *   - else                → Glide
 */
class AvatarImageEngine : GlideKitImageEngine() {
    // 发送方用当前登录用户头像，接收方按 targetId 查询用户头像
    override fun loadConversationPortrait(context: Context, url: String, imageView: ImageView, message: Message?) {
        // Without a message nothing is loaded, and the view keeps whatever it showed before.
        val msg = message ?: return
        if (msg.messageDirection == Message.MessageDirection.SEND) {
            val current = UserDataCenter.getAppUserInfo()
            val myAvatar = current?.avatar
            if (imageView is SimpleDraweeView) {
                // A null current user gives a null URL, and loading it is left to
                // ImageLoader.loadResized.
                ImageLoader.loadResized(imageView, myAvatar, 300, 300)
            } else {
                loadAvatar(context, imageView, myAvatar)
            }
        } else {
            // If no detail is found for the targetId, a null avatar is passed on. The non-Drawee
            // path then shows default_head.
            val info = AppUserInfoDetailManager.getInstance()
                .getUserDetailByUserCode(msg.targetId)
            if (imageView is SimpleDraweeView) {
                ImageLoader.loadResized(imageView, info?.avatar, 300, 300)
            } else {
                loadAvatar(context, imageView, info?.avatar)
            }
        }
    }

    companion object {
        /**
         * 共享单例。
         */
        @JvmField
        val instance: AvatarImageEngine = AvatarImageEngine()

        @JvmStatic
        fun loadAvatar(context: Context, target: ImageView, avatarUrl: String?) {
            if (avatarUrl == null || avatarUrl.isEmpty()) {
                target.setImageResource(R.drawable.default_head)
                return
            }
            // This is a case-sensitive substring check anywhere in the URL, so ".GIF" does not
            // match and goes on to the cache or Glide path.
            if (avatarUrl.contains(".gif")) {
                GlideEngine.createGlideEngine().loadCircleHeadGifImage(context, avatarUrl, target)
                return
            }
            // 命中缓存直接同步 setImageBitmap；未命中走 Glide 异步加载。
            val bmp = ImageLoader.getCachedBitmap(avatarUrl)
            // The cache hit is set directly, without the circleCrop that the Glide path applies
            // below.
            if (bmp != null) {
                target.setImageBitmap(bmp)
                return
            }
            // Glide is tied to this context's lifecycle. dontAnimate suppresses the fade when the
            // image arrives.
            Glide.with(context)
                .load(avatarUrl)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .into(target)
        }
    }
}
