/*
 * Process-wide holder for startup settings, cached lists and small UI decisions driven by them.
 * Several properties load themselves from LitePalUtil on first read while still null, such as room
 * backgrounds and signature paths. Others are plain vars that callers set after network pulls.
 * funcSwitch is parsed once and then steers the coin icons and the insufficient-gold dialog in
 * jumpByErrorCode. The remaining helpers decode identity bit flags, reorder country lists and read
 * a numeric code from the clipboard.
 */
package live.dimo.iDimo.common

import android.content.ClipboardManager
import android.content.Context

import android.app.Activity
import stack.ActivityStack

import action.DialogActionHandler

import java.util.Collections

import json.JsonUtils

import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.security.DevInfo
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.common.CustomerBean
import live.dimo.iDimo.entity.common.FuncSwitch
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import live.dimo.iDimo.entity.union.AreaVO
import live.dimo.iDimo.ui.me.DressUpActivity

import strings.StringResUtils

import app.dialog.BottomSheetDialog
import app.dialog.ConfirmDialog

import navigation.RechargeNavigator

import router.CircleRouter

/**
 * Global parameters
 */
object GlobalParameter {

    /**
     * Lazily created empty list, exposed only through the read-only List type.
     */
    val kingdomPrize: List<LevelGiftPrize> by lazy {
        ArrayList<LevelGiftPrize>()
    }

    /**
     * Loaded from the local store on first read; assigning null forces a reload on the next read.
     */
    var bgUrlList: List<String>? = null
        get() {
            if (field == null) {
                field = LitePalUtil.getRoomBgList()
            }
            return field
        }

    var newJoinRoomList: List<Int>? = null

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getFuncSwitch below.
     */
    @get:JvmName("funcSwitch")
    val funcSwitch: FuncSwitch by lazy {
        // Parsed once from the stored startup setting's funcSwitch JSON; any exception or null
        // result falls back to a default FuncSwitch, so the property is never null.
        val switch = try {
            JsonUtils.fromJson(
                LitePalUtil.getStartSetting().funcSwitch,
                FuncSwitch::class.java
            ) as FuncSwitch?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        switch ?: FuncSwitch()
    }

    fun getFuncSwitch(): FuncSwitch = funcSwitch

    /** Width-to-height ratio of the wallet's top background art. */
    fun getImgScale(): Int = 2

    /**
     * Params that need to be specified in the signature
     */
    var signPath: List<String>? = null
        get() {
            // With no startup setting yet, the field stays null and the lookup repeats on the next
            // read; a setting without encryptUrl caches an empty list instead.
            if (field == null) {
                val startSetting = LitePalUtil.getStartSetting()
                if (startSetting != null) {
                    field = startSetting.encryptUrl ?: emptyList()
                }
            }
            return field
        }

    var devInfo: DevInfo? = null
        get() {
            // Created on first read and kept; assigning null makes the next read build a fresh
            // DevInfo.
            if (field == null) {
                field = DevInfo()
            }
            return field
        }


    var regionalCountryList: List<Country>? = null

    var cstmSrvs: List<CustomerBean>? = null

    /** Preprocess country information after pulling. */
    fun packCountryData(originalList: List<Country>?): List<Country> {
        // Null input becomes a new empty list, while an empty input is returned as the same
        // instance.
        if (originalList == null) return ArrayList()
        if (originalList.isEmpty()) return originalList
        val newList: MutableList<Country> = ArrayList()
        val positiveList: MutableList<Country> = ArrayList()
        val negativeList: MutableList<Country> = ArrayList()
        // Positive-seq entries are copied with isNeedMatch set to false, negative ones are
        // collected unchanged, and zero ones are skipped in this pass.
        for (item in originalList) {
            if (item.seq > 0) {
                val country = Country().apply {
                    countryId = item.countryId
                    name = item.name
                    code = item.code
                    prefix = item.prefix
                    icon = item.icon
                    seq = item.seq
                    nameEn = item.nameEn
                    isNeedMatch = false
                }
                positiveList.add(country)
            } else if (item.seq < 0) {
                negativeList.add(item)
            }
        }
        // Sorts ascending by seq, treating a null Country as seq 0.
        val comparator: Comparator<Country?> = Comparator { obj, country ->
            (obj?.seq ?: 0).compareTo(country?.seq ?: 0)
        }
        Collections.sort(positiveList, comparator)
        newList.addAll(positiveList)

        // Every non-negative entry is appended in original order, including positives already
        // copied, so each positive country appears twice: once as a sorted copy at the head and
        // once in place.
        for (item in originalList) {
            if (item.seq >= 0) {
                newList.add(item)
            }
        }

        // Negative-seq entries go last. Example: seqs [0, 3, -2, 1] become [1 copy, 3 copy, 0, 3,
        // 1, -2].
        Collections.sort(negativeList, comparator)
        newList.addAll(negativeList)
        return newList
    }

    var areaList: List<AreaVO>? = null

    /**
     * identity is a bit set, and null defaults to 1, which matches none of these three checks.
     * Example: 24 (16 + 8) is streamer and official but not agent.
     */
    fun isStreamer(identity: Int?) = (identity ?: 1) and 16 == 16

    fun isOfficial(identity: Int?) = (identity ?: 1).and(8) == 8

    fun isAgent(identity: Int?) = (identity ?: 1).and(2) == 2

    val CHECK_GOOGLE_PAY = 0x65

    /** Get the coin icon for the given type. */
    fun getCoinRes(type: Int): Int {
        // Type 2 picks a dollar icon and every other type a coin icon; the goldDmd switch chooses
        // between the two colour variants of each.
        val res = when (type) {
            2 -> {
                if (funcSwitch.goldDmd == true) {
                    R.drawable.icon_dollar_blue
                } else {
                    R.drawable.icon_dollar_red
                }
            }

            else -> {
                if (funcSwitch.goldDmd == true) {
                    R.drawable.icon_coin
                } else {
                    R.drawable.icon_coin_green
                }
            }
        }
        return res
    }

    /** Jump to the corresponding page based on the interface return code. */
    fun jumpByErrorCode(errorCode: String?) {
        // Codes other than 9107 and 9108 do nothing, and both dialogs are shown only when a top
        // activity exists.
        if ("9107" == errorCode) {
            val activity = ActivityStack.getInstance().topActivity
            if (activity != null) {
                val dialog = ConfirmDialog(activity)
                dialog.message = StringResUtils.getString(R.string.currently_not_have_equity)
                dialog.confirmText = StringResUtils.getString(R.string.me_my_kingdom)
                dialog.onConfirm = { confirmed ->
                    if (confirmed) {
                        // Confirming opens the wallet through the dialog's own activity.
                        RechargeNavigator.openWallet(dialog.activity)
                    }
                }
                dialog.show()
            }
        } else if ("9108" == errorCode) {
            val activity = ActivityStack.getInstance().topActivity
            if (activity != null) {
                val dialog = ConfirmDialog(activity)
                dialog.message = StringResUtils.getString(R.string.gold_not_enough)
                // With gold exchange on, a positive diamond balance offers the exchange, while
                // zero diamonds only changes the message and sets no confirm text or action. With
                // exchange off, the dialog offers recharge and leads to the kingdom page.
                if (GlobalParameter.funcSwitch.goldExchangeSwitch == true) {
                    // A missing asset record counts as 0.0 diamonds.
                    val diamond = UserDataCenter.myAssert?.diamond ?: 0.0
                    if (diamond > 0) {
                        dialog.message = StringResUtils.getString(R.string.pk_not_have_gold)
                        dialog.confirmText = StringResUtils.getString(R.string.gold_exchange)
                        dialog.onConfirm = { confirmed -> jumpToDressUpPage(activity, confirmed) }
                    } else {
                        dialog.message = StringResUtils.getString(R.string.pk_not_gold_and_diamond)
                    }
                } else {
                    dialog.confirmText = StringResUtils.getString(R.string.recharge)
                    dialog.onConfirm = { confirmed ->
                        if (confirmed) {
                            CircleRouter.toKingdom(activity)
                        }
                    }
                }
                dialog.show()
            }
        }
    }

    /** The "no equity" dialog's answer: confirming opens the kingdom page. */
    @JvmStatic
    fun jumpToKingdomPage(activity: Activity, confirmed: Boolean) {
        if (confirmed) {
            CircleRouter.toKingdom(activity)
        }
    }

    /** The "not enough gold" dialog's answer: confirming opens the gold exchange. */
    @JvmStatic
    fun jumpToDressUpPage(activity: Activity, confirmed: Boolean) {
        if (confirmed) {
            if (activity is DressUpActivity) {
                // Inside DressUpActivity the sheet gets a DialogActionHandler bound to that
                // activity; elsewhere it is shown without one.
                val dialog = BottomSheetDialog(activity, 2)
                dialog.actionHandler = DialogActionHandler(1, activity, dialog)
                dialog.show()
            } else {
                BottomSheetDialog(activity, 2).show()
            }
        }
    }

    /**
     * Returns the first clipboard item whose text is 6 or 7 characters long and parses to a
     * positive number, e.g. "1234567" gives 1234567. It returns 0 when nothing matched, the
     * clipboard was empty or reading it threw.
     */
    fun getCopyCode(context: Context): Long {
        var code: Long = 0
        try {
            //从剪切板获取内容
            val clipboard = context
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if(clipboard.hasPrimaryClip()){
                val clipData = clipboard.primaryClip
                if(clipData != null){
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        // Items without text become an empty string and fail the length check.
                        val inString = item?.text ?: ""
                        val str = inString.toString()
                        if (str.length == 6 || str.length == 7) {
                            val tempId = StringResUtils.parseLong(str)
                            if (tempId > 0) {
                                code = tempId
                                break
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return code
    }
}
