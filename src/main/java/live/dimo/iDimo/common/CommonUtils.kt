/*
 * Shared helpers for app-wide locale setup, right-to-left checks, toolbar padding and toasts.
 * initLanguage reads the saved language and writes it into ApiRequestHelper.language and the
 * resource configuration. isRtl derives direction from that same field only once, so its result is
 * fixed from the first call. showToast and showToastLong follow the same path: short text goes to
 * a stock Toast, and text over 50 characters goes to showToastOnMax. On Android 7.1,
 * showToastOnMax swaps the toast's internal handler through the reflected fields in hookToast.
 * Each toast entry point catches and prints its own exceptions.
 */
package live.dimo.iDimo.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import toast.SafeToastHandler

import ok.FieldPair
import ok.PrefsManager

import live.dimo.iDimo.R
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.app.RoomApplication

import density.DensityUtils

import com.gyf.immersionbar.ImmersionBar

import java.util.Locale

/**
 * Generate data requested by the page
 */
fun createPageMap(pageNo: Int, pageSize: Int? = null): HashMap<String, Any> = hashMapOf(
    "pageNo" to if (pageNo == 0) 1 else pageNo,
    "pageSize" to (pageSize ?: 20),
)

/**
 * Applies the saved "multi_language" value, or the device default when it is empty or missing; the
 * empty case also clears ApiRequestHelper.language to null.
 */
fun initLanguage(context: Context) {
    var language = Locale.getDefault()
    val lang = PrefsManager.getInstance().preferences.getString("multi_language", "")
    if (!lang.isNullOrEmpty()) {
        language = Locale(lang)
        ApiRequestHelper.language = lang
    } else {
        ApiRequestHelper.language = null
    }
    val resources = context.resources
    val dm = resources.displayMetrics
    val config = resources.configuration
    config.setLocale(language)
    // On Android 7.0 and above the locale list and the JVM default locale are also replaced, and
    // when called with the application itself its static context is swapped for one built from the
    // new configuration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val localeList = LocaleList(language)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        val appContext = context.createConfigurationContext(config)
        if (context is RoomApplication) {
            RoomApplication.context = appContext
        }
        Locale.setDefault(language)
    }
    // Runs on every API level, so devices below Android 7.0 still get the new locale through this
    // resource update.
    resources.updateConfiguration(config, dm)
}

/** Whether it is above Android 15 */
fun isAndroid15Up(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
}

/**
 * status of fragment
 * @return true is detach.
 */
fun isFragmentsDetachedOrDestroyed(fragment: Fragment?): Boolean {
    // A null fragment counts as detached, so callers can pass an unset reference directly.
    fragment ?: return true
    return fragment.isDetached || !fragment.isAdded
}

/** Toast's TN and handler fields, resolved by reflection on Android 7.1 and below. */
private val hookToast by lazy {
    FieldPair().apply {
        try {
            // Fields are looked up only on Android 7.1 and below; elsewhere both stay unset and
            // hookToastForSdk25 returns early. If a lookup throws, the exception is printed and
            // any field set before it is kept.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                val mTN = Toast::class.java.getDeclaredField("mTN")
                primaryField = mTN
                mTN.isAccessible = true
                secondaryField = mTN.type.getDeclaredField("mHandler")
                    .apply {
                        isAccessible = true
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Evaluated once, so a later language change does not alter the result; initLanguage should run
 * before the first call so the saved language is seen.
 */
private val isRtlValue: Boolean by lazy {
    val language = ApiRequestHelper.language
    val locale = if (language.isNullOrEmpty()) {
        Locale.getDefault()
    } else {
        Locale(ApiRequestHelper.language ?: "")
    }
    val directionFromLocale = TextUtils.getLayoutDirectionFromLocale(locale)
    directionFromLocale == View.LAYOUT_DIRECTION_RTL
}

/** Whether the current language is laid out right to left. */
fun isRtl() = isRtlValue

/**
 * Sign factor fixed at first use: -1f for right-to-left layouts, 1f otherwise.
 */
val rtlFactor: Float by lazy { if (isRtl()) -1f else 1f }

/**
 * Mirrors the view horizontally when the layout is right to left.
 *
 * @param view view to mirror
 */
fun setViewRtl(view: View) {
    // Only sets scaleX to -1; in left-to-right mode an already mirrored view is not reset.
    if (isRtl()) {
        view.scaleX = -1f
    }
}

/** Runs [block] only when none of [args] is null. */
fun <R> notNull(args: Array<Any?>, block: () -> R): R? {
    // Example: [a, null] filters to one element, 1 != 2, so block is skipped and null returned; an
    // empty array always runs block, and a block returning null looks the same as a skip.
    return if (args.filterNotNull().size == args.size) block() else null
}

/**
 * Pads the top of the title bar by the status bar height on Android 15 and above.
 *
 * @param view    title bar to be padded
 */
fun repairToolbar(view: View, activity: Activity? = null, fragment: Fragment? = null) {
    // Below Android 15 the view is left untouched.
    if (isAndroid15Up()) {
        var paddingTop = 0
        activity?.let {
            paddingTop = ImmersionBar.getStatusBarHeight(it)
        }
        // When both activity and fragment are passed, the fragment's activity wins; a fragment
        // without an activity yields 0.
        fragment?.let { paddingTop = fragment.activity?.let { ImmersionBar.getStatusBarHeight(it) } ?: 0 }
        // A zero status bar height falls back to the toolbar dimension from resources.
        if (paddingTop == 0) {
            paddingTop = RoomApplication.context.resources.getDimensionPixelSize(R.dimen.size_toolbar)
        }

        view.setPadding(
            view.paddingLeft,
            paddingTop,
            view.paddingRight,
            view.paddingBottom
        )
    }
}

/**
 * Short-duration toast for a CharSequence or string resource id; showToastLong below differs only
 * in using Toast.LENGTH_LONG.
 */
fun showToast(value: Any?) {
    val context: Context = RoomApplication.context
    // Returns unless both the application context and value are non-null.
    if (arrayOf<Any?>(context, value).filterNotNull().size != 2) {
        return
    }
    try {
        // Int values are read as string resource ids; any other type becomes null and the call
        // returns without a toast.
        val valueStr = when (value) {
            is CharSequence -> value
            is Int -> context.resources.getText(value)
            else -> null
        }?.trim()
        if (valueStr.isNullOrEmpty()) return
        // Trimmed text over 50 characters uses the centered custom view, e.g. a 51-character
        // message goes to showToastOnMax.
        if (valueStr.length > 50) {
            showToastOnMax(context, valueStr, Toast.LENGTH_SHORT)
        } else {
            Toast.makeText(
                context.applicationContext,
                valueStr,
                Toast.LENGTH_SHORT
            ).show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showToastLong(value: Any?) {
    val context: Context = RoomApplication.context
    if (arrayOf<Any?>(context, value).filterNotNull().size != 2) {
        return
    }
    try {
        val valueStr = when (value) {
            is CharSequence -> value
            is Int -> context.resources.getText(value)
            else -> null
        }?.trim()
        if (valueStr.isNullOrEmpty()) return
        if (valueStr.length > 50) {
            showToastOnMax(context, valueStr, Toast.LENGTH_LONG)
        } else {
            Toast.makeText(
                context.applicationContext,
                valueStr,
                Toast.LENGTH_LONG
            ).show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shows a long message in a centered custom toast view.
 */
fun showToastOnMax(context: Context, value: CharSequence, duration: Int) {
    try {
        val toast = Toast(context)
        // The handler swap is attempted only on API 25 exactly, although hookToast resolves fields
        // on every version up to it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            hookToastForSdk25(toast)
        }
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.setMargin(0f, 0f)

        val mTV = TextView(context)
        mTV.setTextColor(Color.WHITE)
        mTV.gravity = Gravity.CENTER
        // 10dp converted to pixels for the current screen density.
        val padding = DensityUtils.dp2px(context, 10f)
        mTV.setPadding(padding, padding, padding, padding)
        mTV.setBackgroundResource(R.drawable.bg_toast)
        mTV.text = value
        mTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        toast.view = mTV
        toast.show()
    } catch (e: Exception) {
        e.printStackTrace()
        // If building or showing the custom toast throws, a stock toast shows the text prefixed
        // with "z:".
        Toast.makeText(
            context.applicationContext,
            "z:$value",
            duration
        ).show()
    }
}

/** Replaces the handler of the toast's TN with a [SafeToastHandler]. */
private fun hookToastForSdk25(toast: Toast) {
    // Returns silently when either reflected field is missing, leaving the toast's own handler in
    // place.
    val primaryField = hookToast.primaryField ?: return
    val filed = hookToast.secondaryField ?: return
    try {
        val tn = primaryField.get(toast)
        // The existing handler is handed to SafeToastHandler, which then replaces it on the TN
        // object.
        val preHandler = filed.get(tn) as Handler?
        filed.set(tn, SafeToastHandler(preHandler))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
