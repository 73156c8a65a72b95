/*
 * Holds the signed-in user's session in a process-wide singleton: the cached profile, tokens,
 * region and display values, and a room-ready copy of the profile. Several getters fill themselves
 * on first read from LitePalUtil storage or shared preferences, so assigning null only clears the
 * in-memory value. login stamps the held tokens onto the profile, persists and shares it, then
 * runs init to register crash and push identifiers. logout clears the caches and the stored user
 * and shuts down chat and task services. jumpLogin either opens a login screen or logs out, then
 * leaves any chat room.
 */
package live.dimo.iDimo.app

import android.content.Intent

import stack.ActivityStack

import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import io.rong.imkit.RongIM

import json.JsonUtils

import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.kingdom.KingdomConfigResp
import live.dimo.iDimo.entity.user.AppUserAssert
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.main.LoginBaseActivity
import live.dimo.iDimo.ui.main.LoginPswActivity
import live.dimo.iDimo.ui.main.SplashActivity

import app.image.ImageLoader

import ok.PrefsManager

import utils.ActivityUtils

import ui.UserShareSender

object UserDataCenter {
    /**
     * Tokens are kept apart from the profile so that values set by updateUserToken before a user
     * exists are copied onto the profile by login.
     */
    private var accessToken: String? = null
    private var refreshToken: String? = null
    var myDetail: AppUserInfoDetail? = null

    @Volatile
    var onRoom = false

    var appUserInfo: AppUserInfo? = null
        /**
         * A null field is reloaded from storage on every read, so after logout the next read asks
         * LitePalUtil again instead of staying null.
         */
        @JvmName("appUserInfo") get() {
            if (field == null) {
                field = LitePalUtil.getCurrentUser()
            }

            return field
        }

    fun getAppUserInfo(): AppUserInfo? = appUserInfo

    var pushCode: String? = null
        get() {
            // The preference is read only while the field is null; after that the cached value,
            // including the empty default, is returned.
            if (field == null) {
                field =
                    PrefsManager.getInstance().prefs.getString("firebase_token", "")
            }

            return field
        }
        set(value) {
            // Each assignment writes both memory and preferences; apply() saves to disk
            // asynchronously.
            field = value
            PrefsManager.getInstance().prefs.edit()
                .putString("firebase_token", value).apply()
        }

    var kdConfig: KingdomConfigResp? = null

    // Falls back to the stored user's value without caching it
    var dn: Int? = null
        get() {
            if (field == null) {
                return appUserInfo?.dn ?: 0
            }

            return field
        }

    // Falls back to the stored user's value (at least 1) without caching it
    var aid: Int? = null
        get() {
            // Example: no value set and stored aid 0 or missing gives 1; stored aid 3 gives 3.
            if (field == null) return maxOf(appUserInfo?.aid ?: 0, 1)

            return field
        }

    var myAssert: AppUserAssert? = null

    var simpleUserInfo: RoomUserInfoBase? = null
        get() {
            // Built by a JSON round trip of appUserInfo into RoomUserInfoBase, then given medals
            // from myDetail; it stays cached until updateUserInfo or logout set it to null, so
            // medals loaded later are not picked up before then.
            if (field == null) {
                appUserInfo?.let {
                    val simple = JsonUtils.fromJson(JsonUtils.toJson(it), RoomUserInfoBase::class.java)
                    simple?.medals = myDetail?.medals
                    simple?.allMedals = myDetail?.allMedals
                    field = simple
                } ?: kotlin.run { field = null }
            }
            return field
        }

    fun currentUserCode(): Int {
        if (appUserInfo?.userCode != null) {
            return appUserInfo!!.userCode!!
        } else {
            return 0
        }
    }

    fun isArabRegion(): Boolean {
        // With no user at all, aid falls back to 1, so this returns true.
        return aid?.let { arr ->
            arr == 1
        } ?: false
    }

    fun isMode(): Boolean {
        return appUserInfo?.mode ?: false
    }

    fun isAr(): Boolean {
        return false
    }

    fun init() {
        appUserInfo?.run {
            userCode?.let {
                FirebaseCrashlytics.getInstance().setUserId(it.toString())
            }
            sex?.let { sexPk ->
                // An unset sex ends the topic subscriptions here
                if (sexPk == 0) return
                // The subscription result is passed to onSexTopicSubscribed; the second topic
                // below is reached only when the branch above did not return.
                FirebaseMessaging.getInstance().subscribeToTopic("sex_$sexPk")
                    .addOnCompleteListener {
                        onSexTopicSubscribed(it)
                    }
            }
        }

        FirebaseMessaging.getInstance().subscribeToTopic("xiaomi")
            .addOnCompleteListener {
                onXiaomiTopicSubscribed(it)
            }

    }

    private fun onSexTopicSubscribed(task: Task<Void>) {
        task.isSuccessful
    }

    private fun onXiaomiTopicSubscribed(task: Task<Void>) {
        task.isSuccessful
    }

    fun login(userInfo: AppUserInfo) {
        appUserInfo = userInfo.copy()
        appUserInfo?.apply {
            // These are the tokens last stored by updateUserToken, not those in userInfo.
            this.accessToken = UserDataCenter.accessToken
            this.refreshToken = UserDataCenter.refreshToken
            LitePalUtil.updateCurrentUser(this, true)
            UserShareSender.send(this)
        }

        // Runs after the new profile is stored, so the Crashlytics user id and topics come from
        // the new account.
        UserDataCenter.init()

        GlobalParameter.let {
            it.areaList = null
            it.devInfo = null
        }
    }

    /**
     * Serializes concurrent logout calls on this object.
     */
    @Synchronized
    fun logout() {
        // Clearing aid and dn makes their getters fall back to the stored user again; clearing
        // simpleUserInfo forces a rebuild.
        aid = null
        dn = null
        myDetail = null
        myAssert = null
        kdConfig = null
        appUserInfo = null
        simpleUserInfo = null
        LitePalUtil.updateCurrentUser(null, true)
        RongIM.getInstance().logout()
        if (onRoom) ChatRoomCenter.getInstance().exit()
        PrefsManager.getInstance().prefs.edit()
            .remove("code_king")
            .apply()
        TaskService.getInstance().onDestroy()
    }

    fun updateUserInfo() {
        // Dropping the cached room copy makes the next read rebuild it from the updated profile;
        // the store call passes false where login and logout pass true.
        simpleUserInfo = null
        appUserInfo?.apply {
            LitePalUtil.updateCurrentUser(this, false)
        }
    }

    fun updateUserToken(accessToken: String?, refreshToken: String?) {
        // Kept even when no user is loaded, so a later login still attaches them.
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        appUserInfo?.apply {
            this.accessToken = accessToken
            this.refreshToken = refreshToken
            updateUserInfo()
        }
    }

    fun logoutChatroom() {
        // Only the first ChatroomActivity found is exited, and the return skips the onRoom check
        // below.
        ActivityStack.getInstance().getActivities().forEach {
            if (it is ChatroomActivity) {
                it.exitRoom()
                ChatRoomCenter.getInstance().exit()
                return
            }
        }

        if (onRoom) ChatRoomCenter.getInstance().exit()
    }

    fun jumpLogin() {
        ActivityStack.getInstance().currentActivity().run {
            // When the current activity is not alive, the session is logged out instead of showing
            // a login screen.
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityStack.getInstance().getActivities().forEach { a ->
                    if (a is LoginBaseActivity ||
                        a is SplashActivity ||
                        a is LoginPswActivity
                    ) {
                        // A login screen is already open
                        return
                    }
                }
                this?.run {
                    ImageLoader.startActivity(
                        this,
                        Intent(this, LoginBaseActivity::class.java)
                    )
                }
            } else {
                logout()
            }
            // Skipped when a login or splash screen is already open, because that return leaves
            // jumpLogin.
            logoutChatroom()
        }
    }
}
