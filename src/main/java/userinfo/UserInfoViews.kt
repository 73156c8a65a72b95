/*
 * Kotlin extensions let callers write view.showX(...) on the user card's views, adding no logic of
 * their own. Each returns whatever the wrapped UserBadgeUtils call returns.
 */
package userinfo

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.helper.UserBadgeUtils
import com.facebook.drawee.view.SimpleDraweeView

// View shorthands for the user card: each one hands the view to UserBadgeUtils.

fun SimpleDraweeView.loadUserBadge(countryCode: String?) = UserBadgeUtils.showCountryFlag(this, countryCode)

fun TextView.showGenderAndAge(gender: Int?, birthday: String?) = UserBadgeUtils.showGenderAndAge(this, gender, birthday)

fun SimpleDraweeView.showRichLevel(levelText: TextView, level: Int?) = UserBadgeUtils.showRichLevel(this, levelText, level)

fun SimpleDraweeView.showCharmLevel(levelText: TextView, level: Int?) = UserBadgeUtils.showCharmLevel(this, levelText, level)

fun SimpleDraweeView.showVipIcon(vipStatus: Boolean, vipLevel: Int?) = UserBadgeUtils.showVipIcon(this, vipStatus, vipLevel)

/**
 * Not an extension: it builds a new layout from a context instead of filling an existing view, and
 * may return null.
 */
fun createMedalLayout(context: Context, userCode: Int?, medals: IntArray?): LinearLayout? =
    UserBadgeUtils.createMedalLayout(context, userCode, medals)
