/*
 * Builds and refreshes the small decorations shown beside a user: rows of medal images, gradient
 * text, charm, rich and VIP level icons, gender and age badges, coin icons beside amounts,
 * formatted numbers and country flags. createMedalLayout tags each medal image with its URL, and
 * updateMedalViews later reuses those children, reloading an image only when its tag differs. Both
 * medal methods read shared state from UserDataCenter: the signed-in user's code decides whether
 * hidden medals are filtered, and the hidden list comes from myDetail. Every method writes
 * straight into the views it is given, so callers must be on the main thread; loadImage first
 * resolves its URL on an IO thread.
 */
package app.ui.helper

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.facebook.drawee.view.SimpleDraweeView
import density.DensityUtils
import app.image.ImageLoader
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import live.dimo.iDimo.R
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.ImageUrlConfig
import format.NumberFormatUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * 用户徽章和勋章管理工具类
 */
object UserBadgeUtils {
    
    /**
     * 创建勋章布局
     * @param context 上下文
     * @param userCode 用户代码
     * @param medals 已获得的勋章ID数组
     * @param maxCount 最大显示数量
     * @param sizeDp 勋章尺寸（为空时使用18dp）
     * @return 创建好的勋章布局，如果无法创建则返回null
     */
    @JvmStatic
    fun createMedalLayout(
        context: Context,
        userCode: Int?,
        medals: IntArray?,
        maxCount: Int = 6,
        sizeDp: Float? = null
    ): LinearLayout? {
        // A null or empty array yields null rather than an empty layout, so callers must handle
        // null.
        if (medals == null || medals.isEmpty()) return null
        
        val medalLayout = LinearLayout(context)
        medalLayout.orientation = LinearLayout.HORIZONTAL
        medalLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        
        // 显示勋章
        val medalSize = DensityUtils.dpToPx(context, sizeDp ?: 18f)
        val medalMarginStart = DensityUtils.dpToPx(context, 5f)

        // 检查是否是自己的勋章
        val selfCode = UserDataCenter.appUserInfo?.userCode ?: -1
        // A null userCode never counts as self, so hidden medals are filtered for it.
        val isSelf = userCode != null && selfCode == userCode

        for ((index, medalId) in medals.withIndex()) {
            // maxCount limits positions in the array, not images shown: a skipped hidden medal
            // still uses a slot, so with maxCount 6 and two of the first six hidden, only four
            // images appear even if more medals follow.
            if (index >= maxCount) break

            // 不是自己的勋章时，跳过隐藏列表中的勋章
            if (!isSelf && UserDataCenter.myDetail?.hidMedals?.isNotEmpty() == true) {
                // Filtering applies only to another user's medals when myDetail's hidden list is
                // non-empty; the scan marks the medal on its first match. The list comes from
                // myDetail, not from userCode.
                var isHiddenMedal = false
                val hiddenMedals = UserDataCenter.myDetail?.hidMedals
                if (hiddenMedals != null) {
                    for (hiddenMedalId in hiddenMedals) {
                        if (!isHiddenMedal && medalId == hiddenMedalId) {
                            isHiddenMedal = true
                        }
                    }
                }
                if (isHiddenMedal) continue
            }

            val medalUrl = ImageUrlConfig.getMedalsUrl(medalId)
            val medalImageView = SimpleDraweeView(context)
            medalImageView.layoutParams = LinearLayout.LayoutParams(medalSize, medalSize).apply {
                marginStart = medalMarginStart
            }
            // The URL stored in the tag lets updateMedalViews skip reloading an unchanged image.
            medalImageView.tag = medalUrl
            ImageLoader.load(medalImageView, medalUrl)
            medalLayout.addView(medalImageView)
        }
        
        // If every medal was hidden, the empty layout is discarded and null is returned.
        return if (medalLayout.childCount > 0) medalLayout else null
    }


    /**
     * 设置渐变文本颜色
     * @param textView 目标TextView
     * @param colors 颜色值列表
     */
    @JvmStatic
    fun applyGradientText(textView: TextView, colors: List<String>?) {
        // Any exception, such as one from Color.parseColor on a malformed code, is caught and
        // printed, and the text's paint is left as it was.
        try {
            // 尚未测量时，等布局完成后再设置
            if (textView.measuredWidth == 0) {
                // Before layout the width is 0, and the gradient needs it as its end point, so the
                // call re-posts itself to run after layout.
                textView.post { applyGradientText(textView, colors) }
                return
            }

            val parsedColors = mutableListOf<Int>()
            colors?.forEach { colorCode ->
                if (colorCode.isNotEmpty()) {
                    // Codes work with or without a leading '#': "FF0000" becomes "#FF0000"; empty
                    // strings are skipped.
                    val parsed = if (colorCode.startsWith("#")) {
                        Color.parseColor(colorCode)
                    } else {
                        Color.parseColor("#$colorCode")
                    }
                    parsedColors.add(parsed)
                }
            }

            // With no usable colors the paint keeps its current shader.
            if (parsedColors.isEmpty()) return

            // The gradient runs horizontally from x 0 to the measured width; with null positions
            // the colors are spread evenly, and CLAMP repeats the edge colors past the ends.
            val gradient = LinearGradient(
                0f, 0f,
                textView.measuredWidth.toFloat(), 0f,
                parsedColors.toIntArray(),
                null,
                Shader.TileMode.CLAMP
            )
            // The shader on the paint tints the drawn text; invalidate forces a redraw so it shows
            // at once.
            textView.paint.shader = gradient
            textView.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 显示魅力等级
     * @param levelImage 等级图片ImageView
     * @param levelText 等级文本TextView
     * @param level 魅力等级
     */
    @JvmStatic
    fun showCharmLevel(levelImage: SimpleDraweeView, levelText: TextView, level: Int?) {
        // A null level loads the image for level 0 but shows the text "1".
        val levelValue = level ?: 0
        ImageLoader.load(levelImage,ImageUrlConfig.getCharmLevel(levelValue))
        levelText.text = (level ?: 1).toString()
    }
    
    /**
     * 显示富豪等级
     * @param levelImage 等级图片ImageView
     * @param levelText 等级文本TextView
     * @param level 富豪等级
     */
    @JvmStatic
    fun showRichLevel(levelImage: SimpleDraweeView, levelText: TextView, level: Int?) {
        // Same defaults as showCharmLevel: image for 0, text "1" when level is null.
        val levelValue = level ?: 0
        ImageLoader.load(levelImage,ImageUrlConfig.getRichLevel(levelValue))
        levelText.text = (level ?: 1).toString()
    }
    
    /**
     * 显示VIP图标
     * @param vipImage VIP图标ImageView
     * @param vipStatus VIP状态
     * @param vipLevel VIP等级
     */
    @JvmStatic
    fun showVipIcon(vipImage: SimpleDraweeView, vipStatus: Boolean, vipLevel: Int?) {
        val level = vipLevel ?: 0
        // Only a positive level shows the icon; vipStatus just picks the image variant. A null,
        // zero or negative level hides the view with GONE.
        if (level > 0) {
            vipImage.visibility = View.VISIBLE
            ImageLoader.load(vipImage, ImageUrlConfig.getVipLevel(level, vipStatus))
        } else {
            vipImage.visibility = View.GONE
        }
    }
    
    /**
     * 显示性别和年龄
     * @param genderText 性别和年龄显示TextView
     * @param gender 性别（2-女，其他-男）
     * @param birthday 生日字符串
     */
    @JvmStatic
    fun showGenderAndAge(genderText: TextView, gender: Int?, birthday: String?) {
        val resources = genderText.resources
        // Any gender other than 2, null included, gets the male icon and background.
        val drawable = if (gender == 2) {
            // 女性
            ResourcesCompat.getDrawable(resources, R.drawable.icon_user_female, null)
        } else {
            // 男性或默认
            ResourcesCompat.getDrawable(resources, R.drawable.icon_user_male, null)
        }
        
        // 设置背景色
        val bgRes = if (gender == 2) R.drawable.shape_age_bg_female else R.drawable.shape_age_bg
        genderText.setBackgroundResource(bgRes)
        
        // 设置图标
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Bounds are set first because setCompoundDrawablesRelative draws with the drawable's own
        // bounds; the icon goes on the start side.
        genderText.setCompoundDrawablesRelative(drawable, null, null, null)
        
        // 计算并设置年龄
        var age: Long = 0
        try {
            if (!TextUtils.isEmpty(birthday)) {
                // The birthday must be three numeric parts, year-month-day, joined by '-'; fewer
                // parts, non-numbers or an impossible date throw, are caught, and leave age at 0.
                val split = birthday!!.split("-")
                val birTime = LocalDate.of(split[0].toInt(), split[1].toInt(), split[2].toInt())
                val today = LocalDate.now()
                // YEARS.between counts only completed years, so the day before a birthday still
                // gives the previous age.
                age = ChronoUnit.YEARS.between(birTime, today)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty or unparsable birthday shows "0".
        genderText.text = age.toString()
    }
    
    /**
     * 在IO线程获取数据，回到主线程后加载到图片视图
     * @param imageView 目标图片视图
     * @param url 地址
     */
    @JvmStatic
    fun loadImage(imageView: SimpleDraweeView, url: String?) {
        // The Disposable is kept only in this local; doFinally disposes it when the stream ends,
        // so callers need not hold it. Each emitted URL is loaded into the view, and errors are
        // only printed.
        var disposable: Disposable? = null
        disposable = Observable.create(ImageUrlSource(url))
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { disposable?.dispose() }
            .subscribe({ imageUrl -> ImageLoader.load(imageView, imageUrl) }, { it.printStackTrace() })
    }
    
    /**
     * 设置金币或钻石图标和数量
     * @param textView 文本视图
     * @param type 类型
     * @param position 图标位置（1-左，2-上，3-右，4-下）
     * @param isGoldCoin 是否为金币（否则为钻石）
     */
    @JvmStatic
    fun setCoinIcon(textView: TextView?, type: Int?, position: Int, isGoldCoin: Boolean) {
        // A null view, null type or type 0 leaves the view and its current drawables unchanged.
        if (type == null || textView == null || type == 0) return
        
        // Type 2 takes the icon from GlobalParameter.getCoinRes, with 1 for gold and 2 for
        // diamond; any other non-zero type uses the fixed drawable.
        val iconRes = if (isGoldCoin) {
            // 金币图标
            if (type == 2) {
                GlobalParameter.getCoinRes(1)
            } else {
                R.drawable.icon_golden_coin
            }
        } else {
            // 钻石图标
            if (type == 2) {
                GlobalParameter.getCoinRes(2)
            } else {
                R.drawable.icon_diamond_coin
            }
        }
        
        // Resources come from RoomApplication.context, not from the view.
        val drawable = ResourcesCompat.getDrawable(RoomApplication.context.resources, iconRes, null)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        
        // Each branch replaces all four compound drawables, so icons on the other sides are
        // cleared; a position outside 1 to 4 sets nothing.
        when (position) {
            1 -> textView.setCompoundDrawablesRelative(drawable, null, null, null)
            2 -> textView.setCompoundDrawablesRelative(null, drawable, null, null)
            3 -> textView.setCompoundDrawablesRelative(null, null, drawable, null)
            4 -> textView.setCompoundDrawablesRelative(null, null, null, drawable)
        }
    }
    
    /**
     * 格式化数字文本
     * @param textView 文本视图
     * @param value 数值
     */
    @JvmStatic
    fun setNumberText(textView: TextView, value: Double?) {
        // A null value is formatted as 0.0; this differs from setAppCompatNumberText only in the
        // first argument to NumberFormatUtils.format.
        textView.text = NumberFormatUtils.format(1, value ?: 0.0)
    }
    
    /**
     * 格式化AppCompatTextView数字文本
     * @param textView 文本视图
     * @param value 数值
     */
    @JvmStatic
    fun setAppCompatNumberText(textView: AppCompatTextView, value: Double?) {
        // A null value is formatted as 0.0, using the first argument 2 to
        // NumberFormatUtils.format.
        textView.text = NumberFormatUtils.format(2, value ?: 0.0)
    }
    
    /**
     * 创建勋章布局（最多显示6个，使用默认尺寸）
     * @param context 上下文
     * @param userCode 用户代码
     * @param acquiredMedals 勋章数组
     * @return 勋章布局，如果无法创建则返回null
     */
    @JvmStatic
    fun createUserInfoWithMedals(
        context: Context,
        userCode: Int?,
        acquiredMedals: IntArray?
    ): LinearLayout? {
        // 使用统一的方法创建勋章布局
        return createMedalLayout(context, userCode, acquiredMedals, 6, null)
    }
    
    /**
     * 性别图标
     * @param genderIcon 性别图标
     * @param gender 性别（2-女，其他-男）
     */
    @JvmStatic
    fun setGenderIcon(genderIcon: ImageView, gender: Int) {
        // Uses the same rule as showGenderAndAge, value 2 for female and anything else for male,
        // but sets the image itself and shows no age.
        val resources = genderIcon.resources

        val drawable: Drawable? = if (gender == 2) {
            // 女性
            ResourcesCompat.getDrawable(resources, R.drawable.icon_user_female, null)
        } else {
            // 男性或默认
            ResourcesCompat.getDrawable(resources, R.drawable.icon_user_male, null)
        }

        // 设置背景色
        val bgRes = if (gender == 2) R.drawable.shape_age_bg_female else R.drawable.shape_age_bg
        genderIcon.setBackgroundResource(bgRes)
        
        // 设置图标
        genderIcon.setImageDrawable(drawable)
    }
    

    /** Same as showCharmLevel. */
    @JvmStatic
    fun setCharmLevel(levelImage: SimpleDraweeView, levelText: TextView, level: Int?) =
        showCharmLevel(levelImage, levelText, level)

    /** Same as showRichLevel. */
    @JvmStatic
    fun setRichLevel(levelImage: SimpleDraweeView, levelText: TextView, level: Int?) =
        showRichLevel(levelImage, levelText, level)

    /** Same as showVipIcon. */
    @JvmStatic
    fun setVipLevel(vipImage: SimpleDraweeView, vipStatus: Boolean, vipLevel: Int?) =
        showVipIcon(vipImage, vipStatus, vipLevel)

    /** Same as setGenderIcon. */
    @JvmStatic
    fun setSexIcon(genderIcon: ImageView, gender: Int) = setGenderIcon(genderIcon, gender)

    /** Same as setCoinIcon: the coin icon of the given type at the given side of the amount. */
    @JvmStatic
    fun setRankStyle(textView: TextView?, type: Int?, position: Int, isGoldCoin: Boolean) =
        setCoinIcon(textView, type, position, isGoldCoin)

    /**
     * 国旗
     * Shows the flag of the stored country with this code; hidden when the code is empty or unknown.
     */
    @JvmStatic
    fun showCountryFlag(flagImage: SimpleDraweeView, countryCode: String?) {
        // The code goes to LitePalUtil as given; a null result or an empty icon hides the flag.
        val icon = LitePalUtil.getCountryByCode(countryCode)?.icon
        if (icon.isNullOrEmpty()) {
            flagImage.visibility = View.GONE
            return
        }
        flagImage.visibility = View.VISIBLE
        // The stored icon value goes through ImageUrlConfig.getGlobalUrl before loading.
        ImageLoader.load(flagImage, ImageUrlConfig.getGlobalUrl(icon))
    }

    /**
     * 更新勋章显示状态
     * @param medalLayout 勋章容器
     * @param userCode 用户代码
     * @param acquiredMedals 已获得的勋章数组
     */
    @JvmStatic
    fun updateMedalViews(medalLayout: LinearLayout?, userCode: Int?, acquiredMedals: IntArray?) {
        // Only existing children are updated; views are never added or removed, so medals past
        // childCount are not shown.
        if (medalLayout == null) return
        
        // 如果没有勋章数据，隐藏所有勋章
        if (acquiredMedals == null || acquiredMedals.isEmpty()) {
            // With no medal data every child is hidden, including children that are not
            // SimpleDraweeView, which the loop below leaves alone.
            for (i in 0 until medalLayout.childCount) {
                val view = medalLayout.getChildAt(i)
                view.visibility = View.GONE
            }
            return
        }
        
        // 检查是否是自己的勋章
        val selfCode = UserDataCenter.appUserInfo?.userCode ?: -1
        val isSelf = userCode != null && selfCode == userCode
        
        // 更新每个勋章视图
        for (i in 0 until medalLayout.childCount) {
            // Child i is paired with acquiredMedals[i] by position.
            val childView = medalLayout.getChildAt(i)
            
            if (childView is SimpleDraweeView) {
                // 检查该位置的勋章是否是隐藏勋章
                var isHiddenMedal = false
                
                // 如果不是自己的勋章，并且有隐藏勋章列表，则检查该位置的勋章
                if (!isSelf && UserDataCenter.myDetail?.hidMedals?.isNotEmpty() == true) {
                    
                    // 检查该位置的勋章是否在隐藏列表中
                    val hiddenMedals = UserDataCenter.myDetail?.hidMedals
                    if (hiddenMedals != null) {
                        for (hiddenMedalId in hiddenMedals) {
                            // The size check avoids reading past the array when there are more
                            // children than medals; break stops at the first match.
                            if (!isHiddenMedal && i < acquiredMedals.size && acquiredMedals[i] == hiddenMedalId) {
                                isHiddenMedal = true
                                break
                            }
                        }
                    }
                }
                
                // 如果该位置有对应的勋章且不是隐藏勋章，则显示并确保URL正确
                if (i < acquiredMedals.size && !isHiddenMedal) {
                    val medal = acquiredMedals[i]
                    // When the URL equals the tag set by createMedalLayout or an earlier call, the
                    // image is not reloaded; otherwise the bg_light placeholder shows and the tag
                    // is updated before loading.
                    val medalUrl = ImageUrlConfig.getMedalsUrl(medal)
                    
                    // 只有当URL变化时才需要重新加载
                    if (!medalUrl.equals(childView.tag)) {
                        // 先显示占位图
                        childView.setImageResource(R.drawable.bg_light)
                        // 更新图片
                        childView.tag = medalUrl
                        ImageLoader.load(childView, medalUrl)
                    }
                    
                    // Visibility is set even when the URL is unchanged, so a child hidden earlier
                    // reappears.
                    childView.visibility = View.VISIBLE
                } else {
                    // 没有勋章或是隐藏的勋章，隐藏视图
                    childView.visibility = View.GONE
                }
            }
        }
    }
}
