/*
 * Runs the app's main screen. It builds a list of page fragments and a matching custom bottom tab
 * bar, and hands the pages to a NodeQueue that shows them inside R.id.content. Incoming intents,
 * both at creation and through onNewIntent, go through handleIntent, which defers most navigation
 * onto the shared MainHandler with short delays. The activity also starts a periodic refresh
 * timer, registers an unread-message observer, checks for store updates on resume and on request,
 * and exits the app on two back presses within 1800 ms. onDestroy undoes this in order: pending
 * work, the handler queue, fragments, the update listener, then the singleton connections and
 * stores.
 */
package live.dimo.iDimo.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.callback.UnitConsumer
import app.callbacks.HomeMeFragment
import app.chat.ui2.MainMessageFragment
import app.chatroom3.GameListLoader
import app.chatroom3.WebViewTask
import app.circles.CirclesHomeFragment
import app.future.GameCallback
import app.kingdom.MyKingdomFragment
import app.multi.NodeQueue
import app.ui.helper.FragmentLifecycle
import app.ui.listener.CommandRunnable
import app.ui.listener.GiftPostRunnable
import app.ui.listener.LiveDataObserver
import app.ui.listener.MainHandler
import app.ui.listener.MainObserverCallback
import app.ui.listener.NewRoomRunnable
import app.ui.listener.SearchCallback
import app.ui.listener.TabSelectedListener
import stack.ActivityStack
import appupdate.AppUpdateCallback
import appupdate.AppUpdateHelper
import appupdate.AppUpdateListener
import com.jess.arms.base.BaseActivity
import handler.ItemClickHandler
import homepage.MainHomePageFragment
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imlib.ChannelClient
import io.rong.imlib.model.Conversation
import json.JsonUtils
import lambdas.ForwardingConsumer
import lambdas.IntervalConsumer
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.app.socket.BaseSocket
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.initLanguage
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityMainBinding
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.ui.circles.PublishNewsActivity
import live.dimo.iDimo.ui.main.vm.MainViewModel
import live.dimo.iDimo.widget.navigation.SpecialTab
import live.dimo.iDimo.widget.navigation.SpecialTabRound
import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout
import io.reactivex.Observable
import org.simple.eventbus.Subscriber
import strings.StringResUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Set only once the tab strip is assembled, and null before that; selectTab and
     * onActivityResult use safe calls, so they do nothing until setup has run.
     */
    var navigationController: me.majiajie.pagerbottomtabstrip.NavigationController? = null

    /**
     * Time in ms of the last back press that showed the exit toast; the starting value of 0 makes
     * the first press always show the toast.
     */
    var lastBackPressTime: Long = 0

    /**
     * Page fragments in tab order; selectTab and onActivityResult index this list by tab position,
     * so each fragment's index must match its tab. MyKingdomFragment is present only in mode,
     * which shifts the message and me pages up by one.
     */
    val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Built from fragments and the content container; onDestroy removes its fragments and nulls
     * its fields.
     */
    var pagerAdapter: NodeQueue? = null

    /**
     * If set when the activity is destroyed, a WebViewTask for it is run on that task's activity
     * UI thread.
     */
    var pendingTask: GameListLoader? = null

    private val immersionBar by lazy { com.gyf.immersionbar.ImmersionBar.with(this) }

    /**
     * Created on first use; handler() and getHandler() return this same instance, and onDestroy
     * clears everything posted to it.
     */
    private val handler: Lazy<MainHandler> = lazy { MainHandler(this) }
    fun getHandler(): MainHandler = handler.value

    /**
     * One lazily created helper serves checkGooglePlayUpdate, onResume, onActivityResult and
     * onDestroy, so the listener registered through it is the same one unregistered on destroy.
     */
    private val appUpdateHelper by lazy { AppUpdateHelper(this) }

    /**
     * Holds the last messageId extra read for a SYSTEM conversation (-2 when that extra is
     * missing); it stays -1 until such an intent arrives.
     */
    var messageId: Int = -1

    /**
     * Receives the results of the system-message search started in handleIntent.
     */
    private val searchCallback by lazy { SearchCallback(this) }

    override fun a() {
        initLanguage(this)

        val viewModel = d
        // 定时刷新间隔（秒），不少于 120
        val startSetting = LitePalUtil.getStartSetting()
        // Stays at 120 when there is no start setting, no refreshHttpTime, or an unparsable value
        // (-1). Otherwise the value is raised to at least 120, so "60" gives 120 and "300" gives
        // 300.
        var refreshSeconds = 120L
        if (startSetting != null) {
            val refreshHttpTime = startSetting.refreshHttpTime
            if (refreshHttpTime != null) {
                val seconds = StringResUtils.parseInt(refreshHttpTime)
                if (seconds != -1) {
                    refreshSeconds = 120L.coerceAtLeast(seconds.toLong())
                }
            }
        }
        val unit = TimeUnit.SECONDS
        // Observable.interval fires its first tick after one full period, not at subscribe time;
        // with 300 s the refresh runs at 300 s, 600 s, and so on.
        viewModel.e(
            Observable.interval(refreshSeconds, refreshSeconds, unit)
                .doOnNext(ForwardingConsumer(IntervalConsumer(viewModel, 4), 2))
                .subscribe(UnitConsumer(5), UnitConsumer(6))
        )
        if (UserDataCenter.getAppUserInfo() == null) {// 说明如果退出帐号的话，会回到登录页面
            // Without a stored user the login screen is started, but the rest of this setup still
            // runs below.
            startActivity(Intent(this@MainActivity, LoginBaseActivity::class.java))
            ChangePageUtils.changeViewInAnim(this)
        } else {
            viewModel.showDelayedPopup()
            // A sex value of 0 opens the registration-info screen. Any other value schedules a
            // one-shot job 5 s later on the io scheduler.
            if (UserDataCenter.getAppUserInfo()?.sex == 0) {
                startActivity(Intent(this@MainActivity, RegisterInfoActivity::class.java))
                ChangePageUtils.changeViewInAnim(this)
            } else {
                val subscribe = RxUtils.createFlowable(1)
                        .delay(5L, unit).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(ForwardingConsumer(UnitConsumer(19), 3))
                viewModel.e(subscribe)
            }
        }
        // Registered as a forever observer for PRIVATE and SYSTEM conversations only; the cast
        // requires the lazy value to implement the observer interface.
        UnReadMessageManager.getInstance().addForeverObserver(
            arrayOf(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM),
            viewModel.unreadMessageObserver.value as UnReadMessageManager.IUnReadMessageObserver
        )

        // 恢复过来的 Fragment 处理
        for (fragment in supportFragmentManager.fragments) {
            // Fragments the system restored from saved state are removed, so only the freshly
            // built list below is attached.
            supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
        }

        // Posted rather than run inline, so it runs only after the current setup has returned.
        handler().post(CommandRunnable(this, 2))

        val isMode = UserDataCenter.isMode()

        // Cleared first so that running this setup again does not append duplicate pages.
        fragments.clear()
        fragments.add(MainHomePageFragment())

        fragments.add(CirclesHomeFragment())
        // With mode on there are five pages, otherwise four. The round tab below is added under
        // the same condition so tab and page positions stay aligned.
        if (isMode){
            fragments.add(MyKingdomFragment())
        }

        // The message page receives pageType 0 through its arguments bundle.
        val messageFragment = MainMessageFragment().apply {
            val bundle = Bundle()
            bundle.putInt("pageType", 0)
            arguments = bundle
        }
        fragments.add(messageFragment)

        fragments.add(HomeMeFragment())

        pagerAdapter = NodeQueue(supportFragmentManager , R.id.content, fragments)

        // When true, every regular tab takes the first drawable of each pair below instead of the
        // second.
        val isAr = UserDataCenter.isAr()

        // Labels are read at indexes 0 to 3, so the array must hold at least four entries; the
        // round mode tab uses no label from it.
        val items = resources.getStringArray(2130903065)

        // 底部菜单
        val navigationBuilder: me.majiajie.pagerbottomtabstrip.PageNavigationView.CustomBuilder = c.navigationBottom.custom()

        navigationBuilder.addItem(createTab( if(isAr) 2131231500 else 2131231501,if(isAr) 2131231502 else 2131231503, items[0]))

        navigationBuilder.addItem(createTab( if(isAr) 2131231504 else 2131231505,if(isAr) 2131231506 else 2131231507, items[1]))

        if (isMode){
            // The round tab uses one drawable for both states and an empty label, with the same
            // text colors as createTab.
            navigationBuilder.addItem(SpecialTabRound(this).apply {
                initialize(2131231516,2131231516,"")
                setTextDefaultColor(resources.getColor(2131099749))
                setTextCheckedColor(resources.getColor(2131099717))
            })
        }

        navigationBuilder.addItem(createTab( if(isAr) 2131231508 else 2131231509,if(isAr) 2131231510 else 2131231511, items[2]))

        navigationBuilder.addItem(createTab(if(isAr) 2131231512 else 2131231513,if(isAr) 2131231514 else 2131231515, items[3]))

        // Lays out the tab strip directly: a horizontal CustomItemLayout holds all the items, and
        // a new NavigationController wraps that layout.
        val navigationView = navigationBuilder.navigationView
        navigationView.mEnableVerticalLayout = false
        val tabItems = navigationBuilder.items
        // An empty builder fails fast here instead of producing an empty strip.
        if (tabItems.size == 0) {
            throw RuntimeException("must add a navigation item")
        }
        val itemLayout = CustomItemLayout(navigationView.context)
        itemLayout.initialize(tabItems, false)
        itemLayout.setPaddingRelative(0, navigationView.mTabPaddingTop, 0, navigationView.mTabPaddingBottom)
        navigationView.removeAllViews()
        navigationView.addView(itemLayout)
        val controller = me.majiajie.pagerbottomtabstrip.NavigationController()
        controller.mItemController = itemLayout
        navigationView.mNavigationController = controller
        // The view's internal tab listener is attached before the activity's own
        // TabSelectedListener is added below.
        navigationView.mNavigationController.addTabItemSelectedListener(navigationView.mTabItemListener)

        navigationController = navigationView.mNavigationController

        navigationController?.addTabItemSelectedListener(TabSelectedListener(this, 0))

        // The launch intent is handled only after the pages and tabs exist.
        handleIntent()

        // A non-empty pending join list triggers NewRoomRunnable after 800 ms.
        if (!GlobalParameter.newJoinRoomList.isNullOrEmpty())
            handler().postDelayed(NewRoomRunnable(0), 800)
    }

    override fun g() {
        // The launch intent is passed here; the login event later runs the same check with null.
        d.checkKingdomInvite(intent)

        // Both observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them once it is destroyed.
        d.unreadLiveData.observe(this, LiveDataObserver(0, MainObserverCallback(this, 0)))

        d.resultLiveData.observe(this, LiveDataObserver(0, MainObserverCallback(this, 1)))

        // CHECK_GOOGLE_PAY reaches MainHandler 3 s later, unless onDestroy clears the queue first.
        handler().sendEmptyMessageDelayed(GlobalParameter.CHECK_GOOGLE_PAY, 3000)
    }

    fun handler(): MainHandler {
        return handler.value
    }

    /**
     * Passes both drawables and the label to SpecialTab.initialize, then applies the shared
     * default and checked text colors.
     */
    fun createTab(idRes: Int, idRes1: Int, items: String): SpecialTab {
        return SpecialTab(this).apply {
            initialize(idRes,idRes1,items)
            setTextDefaultColor(resources.getColor(2131099749))
            setTextCheckedColor(resources.getColor(2131099717))
        }
    }

    // 处理通知、深链等带来的 Intent 参数
    fun handleIntent() {
        // Each block below is checked on its own, so one intent can open a chat, a chatroom and
        // link routes together. Any exception is printed and swallowed.
        try {
            val intent = intent
            if (intent != null) {
                val chatId = intent.getStringExtra("targetId")
                if (!chatId.isNullOrEmpty()) {
                    // Upper-cased with Locale.ROOT, so "private" also matches; a missing type
                    // becomes empty and matches neither branch.
                    val conversationType =
                        intent.getStringExtra("ConversationType")?.uppercase(Locale.ROOT).orEmpty()
                    if (conversationType == "PRIVATE") {
                        // 私聊
                        handler().postDelayed(GiftPostRunnable(this, 0, chatId, conversationType), 700)
                    } else if (conversationType == "SYSTEM") {
                        // -2 marks a missing extra, and only ids above 0 start the search, so 0,
                        // -1 and -2 all skip it.
                        val id = intent.getIntExtra("messageId", -2)
                        messageId = id
                        if (id > 0) {
                            // Passes chatId as both the target and the user, along with 100 and 0;
                            // the results go to searchCallback.
                            ChannelClient.getInstance().searchMessagesByUser(
                                Conversation.ConversationType.SYSTEM,
                                chatId,
                                "",
                                chatId,
                                100,
                                0,
                                searchCallback
                            )
                        }
                    }
                }
                // The extra is set back to 0 before joining, so handling this same intent again
                // does not open the chatroom a second time.
                if (intent.hasExtra("roomCode") && intent.getIntExtra(
                        "roomCode",
                        0
                    ) > 0
                ) {
                    intent.putExtra("roomCode", 0)
                    BaseRouter.startChatroom(this, ChatRoomCenter.getInstance().joinRoomInfoValue)
                }

                if (intent.hasExtra("chatParams")) {
                    // A missing or unreadable parcel gives null and is skipped; otherwise
                    // GameCallback runs 700 ms later.
                    val chatParams = intent.getParcelableExtra<ChatParams>("chatParams")
                    if (chatParams != null) {
                        handler().postDelayed(GameCallback(2,this,chatParams), 700)
                    }
                }

                // Each path segment of a livedimo link is parsed as the JSON for one ad action,
                // and the actions run in order; a link with two segments triggers two actions.
                if ("livedimo" == intent.scheme) {
                    val uri = intent.data
                    if (uri != null) {
                        val routeList = uri.pathSegments
                        if (routeList != null){
                            for (actionUri in routeList){
                                BaseRouter.startAdvAction(JsonUtils.fromJson(actionUri, ListAdvResp::class.java))
                            }
                        }

                    }
                }
                // Runs for every non-null intent, after all the specific extras above.
                BaseRouter.parseIntentData(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 切换页面
    fun selectTab(position: Int) {
        // Before each page switch, the status bar is reset to transparent (color 0) with dark
        // icons and no fitting to system windows, so styling from the previous page does not carry
        // over.
        val barParams = immersionBar.reset().barParams
        barParams.statusBarColor = 0
        immersionBar.statusBarDarkFont(true)
        immersionBar.fitsSystemWindows(false)
        immersionBar.init()
        // Switches the shown page and then marks the tab; position indexes fragments, so it must
        // be within the list.
        pagerAdapter?.setFragmentChange(position)

        navigationController?.setSelect(position)
        // Tells every FragmentLifecycle page whether it is now selected; with position 1, only the
        // second page gets true.
        var index = 0
        fragments.forEach {
            if (it is FragmentLifecycle) {
                it.onSelectChanged((index == position))
            }
            index++
        }

        // The ball layout is visible only at position 1, which holds CirclesHomeFragment in both
        // tab layouts.
        c.layoutBall.root.visibility = if(1 == position)
            View.VISIBLE
        else
            View.INVISIBLE

    }

    fun scheduleAction(checkInReceipt: Boolean) {
        // Defers the check by 300 ms on MainHandler; the flag ends up in the helper's
        // mShowUpdateDialog.
        handler().postDelayed({
            checkGooglePlayUpdate(checkInReceipt)
        }, 300)
    }

    fun checkGooglePlayUpdate(checkInReceipt: Boolean) {
        val startSetting = LitePalUtil.getStartSetting()
        // The helper path is taken only when storeType is "1" (also the value used when there are
        // no settings) and an activity in com.android.vending can open the market link. In every
        // other case the method falls through to jumpAppStore.
        val storeType = startSetting?.storeType ?: "1"
        if ("1" == storeType) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
            intent.setPackage("com.android.vending")
            if (intent.resolveActivity(packageManager) != null) {
                val helper = appUpdateHelper
                try {
                    helper.mShowUpdateDialog = checkInReceipt
                    if (!helper.activity.isFinishing) {
                        // The install listener is registered at most once, and only when no dialog
                        // is requested; onDestroy unregisters it.
                        if (helper.installListener == null && !helper.mShowUpdateDialog) {
                            helper.installListener = AppUpdateListener(helper)
                            helper.updateManager().registerListener(helper.installListener!!)
                        }
                        val appUpdateInfo = helper.updateManager().appUpdateInfo
                        // The update info arrives asynchronously, and only a success result
                        // reaches AppUpdateCallback, built with argument 0.
                        appUpdateInfo.addOnSuccessListener(ItemClickHandler(AppUpdateCallback(helper, 0), 16))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returns even after a caught exception, so jumpAppStore runs only when the store
                // branch is not taken.
                return
            }
        }
        BaseRouter.jumpAppStore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        navigationController?.apply {
            // Forwards the result to the page of the selected tab; this needs selected to be a
            // valid index into fragments.
            val fragment = fragments[selected]
            fragment.onActivityResult(requestCode, resultCode, data)
        }

        // The helper's appUpdateType is compared with the request code here, and a non-OK result
        // is only logged.
        if (requestCode == appUpdateHelper.appUpdateType) {
            JsonUtils.log(resultCode, "Result code: ", "google play")
            if (resultCode != RESULT_OK) {
                JsonUtils.log(resultCode, "Update flow failed! Result code: ", "google play")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    // 点击监听事件
    @OnViewClick(R.id.iv_publish)
    fun onViewClick(view: View) {
        // Only iv_publish is handled; any other id falls through and does nothing.
        when (view.id) {
            R.id.iv_publish -> {
                startActivity(Intent(this@MainActivity, PublishNewsActivity::class.java))
                ChangePageUtils.changeViewInAnim(this)
                return
            }
        }
    }

    /**
     * Delivered by the event bus under the tag_login_success tag. It reruns the invite check
     * without an intent and shows the delayed popup.
     */
    @Subscriber(
            tag = "tag_login_success"
    )
    fun onEventLogin(appUserInfo: AppUserInfo) {
        d.checkKingdomInvite(null)
        d.showDelayedPopup()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent runs first, so handleIntent and any later getIntent call see the new intent
        // rather than the launch one.
        setIntent(intent)
        handleIntent()
    }

    override fun onResume() {
        super.onResume()
        val helper = appUpdateHelper
        // Queries update info on every resume; on success, AppUpdateCallback runs with argument 1.
        val appUpdateInfoTask = helper.updateManager().appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(ItemClickHandler(AppUpdateCallback(helper, 1), 17))
    }

    override fun onBackPressed() {

        // Pressing again more than 1800 ms after the last toast shows the toast again and restarts
        // the window. With a first press at t, a second press at t+1000 exits, while one at t+2000
        // shows the toast again.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime > 1800) {
            // 第一次点击返回
            showToast(resources.getString(2131820702))
            lastBackPressTime = currentTime
        } else {
            // 第二次点击返回
            ActivityStack.getInstance().exitApp()
        }
    }

    override fun onDestroy() {

        // Runs a WebViewTask for the pending task on its activity's UI thread; any exception is
        // caught and ignored.
        pendingTask?.apply {
            try {
                activity.runOnUiThread(WebViewTask(this, 0))
            } catch (e: Exception) {
                e.message
            }
        }

        // Clears every pending runnable and message, including delayed intent handling and the
        // CHECK_GOOGLE_PAY message, so none of them runs after destroy.
        handler().removeCallbacksAndMessages(null)


        // Removes each page fragment immediately, allowing state loss, then clears and nulls the
        // adapter's references.
        pagerAdapter?.apply {
            if (mFm != null) {
                val fragmentArrayList: ArrayList<Fragment>? =
                    mFragments as ArrayList<Fragment>?
                if (fragmentArrayList != null) {
                    for (fragment in fragmentArrayList) {
                        (mFm as FragmentManager).beginTransaction()
                            .remove(fragment)
                            .commitNowAllowingStateLoss()
                    }
                    mFragments?.clear()
                }
            }
            mFm = null
            mFragments = null
        }

        val helper = appUpdateHelper
        // Unregisters only if checkGooglePlayUpdate registered a listener earlier.
        if (helper.installListener != null) {
            helper.updateManager().unregisterListener(helper.installListener!!)
        }

        // Tears down the chat room, the socket connection and TaskService, then releases
        // LitePalUtil and UserDataApi; super.onDestroy runs last.
        ChatRoomCenter.getInstance().exit()
        BaseSocket.getInstance().destroyConnection()
        TaskService.getInstance().onDestroy()
        LitePalUtil.release()
        UserDataApi.release()
        super.onDestroy()
    }
}
