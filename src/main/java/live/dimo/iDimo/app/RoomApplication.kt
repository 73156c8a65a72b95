/*
 * Prepares the app process as its Android Application. attachBaseContext creates and starts a
 * lifecycle delegate that later supplies the dependency component, while onCreate configures
 * libraries only in the main process. That setup runs in order: WebView caching, language,
 * date-time data and Firebase, the user data cache, a folder tree under a chosen base path, the
 * image pipelines, then the messaging SDK with its message types, views, routes and listeners. The
 * companion object keeps the application Context for static access and sets the default
 * pull-to-refresh header and footer when the class is initialized.
 */
package live.dimo.iDimo.app

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import callback.OnItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.internal.Supplier
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.DownsampleMode
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.core.NativeCodeSetup
import com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader
import com.facebook.soloader.SoLoader
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.jess.arms.base.App
import com.jess.arms.base.delegate.AppDelegate
import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.lzy.ninegrid.NineGridView
import com.previewlibrary.ZoomMediaLoader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import conversation.PrivateConversationProvider2
import density.DensityUtils
import extension.ExtensionConfig
import extension.ExtensionModule
import app.image.ImageLoader
import io.reactivex.plugins.RxJavaPlugins
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageItemLongClickAction
import io.rong.imkit.MessageItemLongClickActionManager
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.extension.component.moreaction.IClickActions
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.feature.forward.ForwardClickActions
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InitOption
import io.rong.imlib.model.MessageContent
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ConfigKey
import live.dimo.iDimo.common.MyOkHttpNetworkFetcher
import live.dimo.iDimo.common.glideload.GlideEngine
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.initLanguage
import live.dimo.iDimo.im.message.room.EmojiMessage
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import live.dimo.iDimo.im.message.room.RoomMessage
import live.dimo.iDimo.im.message.room.RoomRewardMsg
import live.dimo.iDimo.im.message.room.RoomTxtMsg
import live.dimo.iDimo.im.message.sys.SysUserMessage
import live.dimo.iDimo.im.message.sys.SystemGiftTask
import live.dimo.iDimo.im.message.sys.SystemNotifyMsg
import live.dimo.iDimo.im.message.sys.SystemPushNotify
import live.dimo.iDimo.im.message.sys.SystemUserKingdom
import live.dimo.iDimo.im.message.user.UserGiftMsg
import live.dimo.iDimo.im.message.user.UserGiftNoticeMsg
import live.dimo.iDimo.im.message.user.UserGiftsMsg
import live.dimo.iDimo.im.message.user.UserQuoteMsg
import live.dimo.iDimo.im.message.user.UserShareMsg
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.message.MyConversationListActivity
import live.dimo.iDimo.utils.cachewlib.WebViewCacheInterceptor
import live.dimo.iDimo.utils.cachewlib.WebViewCacheInterceptorInst
import live.dimo.iDimo.utils.cachewlib.config.CacheExtensionConfig
import live.dimo.iDimo.utils.storage.StorageType
import live.dimo.iDimo.widget.ClassicsHeaderExt
import org.litepal.LitePalApplication
import app.chat.ui.EmojiAndGiftProvider
import provider.GmSpanSizeLookup
import provider.RoomMsgProvider
import app.chat.ui.UserGiftMsgProvider
import app.chat.ui.UserGiftsMsgProvider
import strings.StringResUtils
import startup.AppContextHolder
import storage.AccountIdHolder
import support.CircleRouter
import tabs.TabItemFactory
import ui.ChatRoomActionListener
import ui.ChatRoomMemberListener
import ui.ConnectionStatusListener
import ui.ConversationClickListener
import ui.MessageInterceptor
import ui.NotificationInterceptor
import ui.ReceiveMessageListener
import ui.UserShareSender

/**
 * Acts as the App that framework code asks for its AppComponent; that request is not answered here
 * but forwarded to the delegate held in mAppDelegate.
 */
class RoomApplication : LitePalApplication(), App {

    /**
     * 最大运存
     */
    private val MAX_HEAP_SIZE = Runtime.getRuntime().maxMemory().toInt()

    /**
     * 最大内存占用
     */
    private val MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 3

    /**
     * Null until attachBaseContext runs; getAppComponent and onTerminate depend on it, and
     * getAppComponent fails if it is still null or is not an App.
     */
    private var mAppDelegate: AppLifecycles? = null


    /**
     * MultiDex is installed before anything else so classes outside the primary dex file are
     * loadable, then the delegate is built from the base context, which must not be null because
     * the !! throws otherwise.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this);

        //初始化App委托
        mAppDelegate = AppDelegate(base!!).apply {
            attachBaseContext(base)
        }

        // The delegate's onCreate is called here, inside attachBaseContext, so its setup is
        // finished before this class's onCreate runs and before anything asks getAppComponent.
        mAppDelegate?.let{ it.onCreate(this) }
    }


    /**
     * Checks that the delegate exists and itself implements App, then returns its appComponent;
     * either check failing stops with an error instead of returning a component.
     */
    override fun getAppComponent(): AppComponent {
        Preconditions.checkNotNull(mAppDelegate, "%s cannot be null", AppDelegate::class.java.name)
        Preconditions.checkState(
            mAppDelegate is App,
            "%s must be implements %s",
            mAppDelegate!!.javaClass.name, App::class.java.name
        )
        return (mAppDelegate as App).appComponent
    }


    override fun onCreate() {
        super.onCreate()

        // Stored before the process check, so the static context is set in every process of the
        // app, not only the main one.
        context = applicationContext
        val packageName = applicationInfo.packageName
        val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Finds this process's name by matching the current pid; when the list is null or has no
        // match, processName stays null and the whole setup below is skipped.
        val procInfo = am.runningAppProcesses?.find { it.pid == Process.myPid() }
        val processName = procInfo?.processName

        // Only the process named after the package runs the setup; any other process of the app
        // gets none of it.
        if (packageName == processName) {
            val cacheExtensionConfig = CacheExtensionConfig()
            cacheExtensionConfig.addExtension("json")
            // WebView responses are cached under cacheDir/cache_path_name up to 100 * 1024 * 1024
            // = 104857600 bytes, with 20-second connect and read timeouts, and json is added to
            // the cached extensions.
            WebViewCacheInterceptorInst.getInstance().init(
                WebViewCacheInterceptor.Builder(this)
                    .setCachePath(File(cacheDir, "cache_path_name"))
                    .setCacheSize((100 * 1024 * 1024).toLong())
                    .setConnectTimeoutSecond(20)
                    .setReadTimeoutSecond(20)
                    .setCacheExtensionConfig(cacheExtensionConfig)
                    .setDebug(false)
            )

            // 初始化语言
            initLanguage(context)

            // Loads the date-time backport's time-zone data for this context.
            AndroidThreeTen.init(this)

            // Firebase from the google_app_id/google_api_key/project_id/gcm_defaultSenderId resources
            FirebaseApp.initializeApp(this)

            //初始化缓存
            UserDataCenter.init()


            AppContextHolder.install(this)

            // The base folder comes from a chain of fallbacks: the app-specific external files dir
            // "room"; only if that path is empty, the external storage root plus /room/; then
            // filesDir plus /room/; then a fixed /data/data path. A null from getExternalFilesDir
            // throws on the !! and is caught, leaving basePath null so the later fallbacks apply.
            var basePath: String? = null
            try {
                basePath = this.getExternalFilesDir("room")!!.path
                if (TextUtils.isEmpty(basePath)) {
                    basePath =
                        "${Environment.getExternalStorageDirectory().path}${File.separator}room${File.separator}"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (TextUtils.isEmpty(basePath)) {
                basePath = "${filesDir.path}${File.separator}room${File.separator}"
            }
            if (TextUtils.isEmpty(basePath)) {
                basePath = "/data/data/${this.packageName}${File.separator}room${File.separator}"
            }


            val userInfo = AccountIdHolder.getInstance()
            // A candidate is accepted only if it exists or can be created and is not a plain file;
            // a trailing slash is added, so .../files/room becomes .../files/room/ and later paths
            // can be joined by plain concatenation.
            if (!TextUtils.isEmpty(basePath)) {
                val basePathFile = File(basePath)
                if (!basePathFile.exists()) {
                    basePathFile.mkdirs()
                }
                if (basePathFile.exists() && !basePathFile.isFile) {
                    userInfo.basePath = basePath
                    if (!basePath!!.endsWith("/")) {
                        userInfo.basePath = "$basePath/"
                    }
                }
            }

            // When no candidate was accepted, the external storage root plus the package name is
            // used without checking that it exists.
            if (TextUtils.isEmpty(userInfo.basePath)) {
                userInfo.basePath =
                    "${Environment.getExternalStorageDirectory().path}/${this.packageName}/"
            }
            var basePath2: String? = userInfo.basePath as String
            val basePath2File = File(basePath2!!)
            // A plain file sitting at the base path would block creating subfolders, so it is
            // deleted before the loop below.
            if (basePath2File.exists() && !basePath2File.isDirectory) {
                basePath2File.delete()
            }

            //生成实体文件
            var success = true
            // Creates one subfolder per StorageType under the base path; success turns false if
            // any folder neither exists nor could be made, and stays false for the rest of the
            // loop because it is combined with and.
            StorageType.values().forEach { it1 ->
                basePath2 = "${userInfo.basePath}${it1.storagePath}" as String
                val baseFile = File(basePath2!!)
                var hasDir = baseFile.exists()
                if (!hasDir) {
                    hasDir = baseFile.mkdirs()
                }
                success = success and hasDir
            }

            //生成防扫描文件
            if (success) {
                // The .nomedia marker is only written when every folder exists, keeping media
                // scanners out of the tree; failing to create it is printed and otherwise ignored.
                val noMediaPath = "${userInfo.basePath}/.nomedia"
                val noMediaFile = File(noMediaPath);
                try {
                    if (!noMediaFile.exists()) {
                        noMediaFile.createNewFile();
                    }
                } catch (e: IOException) {
                    e.printStackTrace();
                }
            }

            initImageLoader()

            //初始化推送注册
            RongPushClient.setPushConfig(PushConfig.Builder().enableFCM(true).build());
            // 初始化 SDK，传入 Context、融云 AppKey
            val build1 = InitOption.Builder()
                .setAreaCode(InitOption.AreaCode.SG)
                .enablePush(true)
                .build();
            // The push configuration with FCM is set before RongIM.init, and the init option pins
            // the data area to SG and turns push on.
            RongIM.init(this, ConfigKey.RONG_APP_KEY, build1);


            // 设置用户信息提供者
            RongIM.setUserInfoProvider(OnItemClickListener(3), true)

            //注册自定义消息
            // 注册自定义消息类
            val list: MutableList<Class<out MessageContent?>> =
                mutableListOf()
            list.add(RoomTxtMsg::class.java)
            list.add(RoomGiftMsg::class.java)
            list.add(UserGiftMsg::class.java)
            list.add(UserGiftsMsg::class.java)
            list.add(UserShareMsg::class.java)
            list.add(SystemNotifyMsg::class.java)
            list.add(SystemUserKingdom::class.java)
            list.add(SystemGiftTask::class.java)
            list.add(SystemPushNotify::class.java)
            list.add(SysUserMessage::class.java)
            list.add(RoomMessage::class.java)
            list.add(EmojiMessage::class.java)
            list.add(UserGiftNoticeMsg::class.java)
            list.add(UserQuoteMsg::class.java)
            list.add(RoomRewardMsg::class.java)
            // All fifteen custom message classes are registered with the client in one call,
            // before the templates that display messages are added below.
            RongIMClient.registerMessageType(list)

            val roomMessageProvider2 = RoomMsgProvider()
            RongIM.registerMessageTemplate(roomMessageProvider2)
            RongIM.registerMessageTemplate(UserGiftMsgProvider())
            RongIM.registerMessageTemplate(UserGiftsMsgProvider())
            // The same provider class is registered twice, with the arguments 0 and 1, so two
            // separate templates are active.
            RongIM.registerMessageTemplate(EmojiAndGiftProvider(0))
            RongIM.registerMessageTemplate(EmojiAndGiftProvider(1))
            RongIM.registerMessageTemplate(GmSpanSizeLookup())

            // Extension modules already registered are unregistered and the list is cleared, so
            // after the registration below ExtensionModule is the only module left.
            RongExtensionManager.getInstance().extensionModules?.let {
                it.forEach { it1 -> RongExtensionManager.getInstance().unregisterExtensionModule(it1) }
                it.clear()
            }
            RongExtensionManager.getInstance().setExtensionConfig(ExtensionConfig())
            // 注册自定义扩展模块
            RongExtensionManager.getInstance()
                .registerExtensionModule(ExtensionModule(UserShareSender.context))

            val conversationTypes = arrayOf<Conversation.ConversationType>(
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.ENCRYPTED
            )
            // Read receipts are enabled for private, group and encrypted conversations only.
            RongIM.getInstance().setReadReceiptConversationTypeList(*conversationTypes);
            //设置在消息列表中是否显示未读标记。
            RongIM.getInstance().enableNewComingMessageIcon(true);
            RongIM.getInstance().enableUnreadMessageIcon(true);
            //设置发送语音的音质。
            RongIM.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.HighQuality);

            RongIM.setConversationClickListener(ConversationClickListener())
            // Conversation list and conversation screens opened through the SDK's router go to
            // MyConversationListActivity and MainActivity instead of the SDK's own activities.
            RouteUtils.registerActivity(
                RouteUtils.RongActivityType.ConversationListActivity,
                MyConversationListActivity::class.java
            );
            RouteUtils.registerActivity(
                RouteUtils.RongActivityType.ConversationActivity,
                MainActivity::class.java
            );
            //替换私聊会话布局
            RongConfigCenter.conversationListConfig().providerManager.replaceProvider(
                PrivateConversationProvider::class.java,
                PrivateConversationProvider2()
            )

            //转发
            val moreClickACtions: MutableList<IClickActions> =
                RongConfigCenter.conversationConfig().moreClickActions
            var actions: IClickActions? = null
            // Looks for the forward action among the conversation's more-actions and removes it
            // from that list; if several match, the last one found is the one removed.
            for (item in moreClickACtions) {
                if (item is ForwardClickActions) {
                    actions = item
                }
            }
            if (actions != null) moreClickACtions.remove(actions)

            //增加消息长按行为
            val action = MessageItemLongClickAction.Builder()
                .title(StringResUtils.getString(R.string.string_group_delete))
                .showFilter(OnItemClickListener(1))
                .actionListener(OnItemClickListener(2))
                .build()
            // Adds a delete entry to the message long-press menu, whose visibility and click
            // handling both come from OnItemClickListener instances.
            MessageItemLongClickActionManager.getInstance()
                .addMessageItemLongClickAction(action)


            // Connection, receive, notification, push-event, message-interception and chat-room
            // listeners are all attached after RongIM.init above.
            IMCenter.getInstance().addConnectionStatusListener(ConnectionStatusListener())

            RongIM.addOnReceiveMessageListener(ReceiveMessageListener())

            RongConfigCenter.notificationConfig().setInterceptor(NotificationInterceptor())

            RongPushClient.setPushEventListener(CircleRouter(19))

            RongIM.getInstance().setMessageInterceptor(MessageInterceptor())

            RongIMClient.setChatRoomActionListener(ChatRoomActionListener())

            // A user cached by UserDataCenter is passed on to UserShareSender at startup; with no
            // cached user nothing is passed.
            var appUserInfo = UserDataCenter.getAppUserInfo()
            if (appUserInfo != null) {
                UserShareSender.updateUserInfo(appUserInfo)
            }
            RongChatRoomClient.setChatRoomMemberListener(ChatRoomMemberListener())


            // 忽略未处理的 Rx 异常
            val errorHandler: (Throwable) -> Unit = ::handleThrowable
            // RxJava otherwise hands errors it cannot deliver to the thread's uncaught exception
            // handler; routing them to handleThrowable, which does nothing, keeps them from ending
            // the process.
            RxJavaPlugins.setErrorHandler(errorHandler)
        }
    }


    /**
     * Sets up three image paths: the zoom preview loader, the Fresco pipeline with a retry without
     * native code when its native library fails to load, and the NineGridView loader that picks
     * Fresco or Glide per view.
     */
    private fun initImageLoader() {
        ZoomMediaLoader.getInstance().init(TabItemFactory(20))

        // Fresco fetches over its own OkHttpClient and always downsamples decoded images.
        val pipelineConfigBuilder = ImagePipelineConfig.newBuilder(this)
            .setNetworkFetcher(MyOkHttpNetworkFetcher(okhttp3.OkHttpClient()))
            .setDownsampleMode(DownsampleMode.ALWAYS)
            // Java-heap buffers for fetched bytes, so the pipeline works too where the native library does not load
            // (the fallback below cannot change it: the first initialize fixes the process-wide pipeline)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setBitmapMemoryCacheParamsSupplier(object : Supplier<com.facebook.imagepipeline.cache.MemoryCacheParams> {
                override fun get(): com.facebook.imagepipeline.cache.MemoryCacheParams {
                    // Arguments in order: cache size, entry count, eviction-queue size,
                    // eviction-queue entries, largest entry and recheck interval. With a
                    // 268435456-byte max heap, both sizes are 268435456 / 3 = 89478485 bytes;
                    // counts and entry size are unbounded, and the params are re-read every 300000
                    // ms.
                    return com.facebook.imagepipeline.cache.MemoryCacheParams(
                        MAX_MEMORY_CACHE_SIZE,
                        Int.MAX_VALUE,
                        MAX_MEMORY_CACHE_SIZE,
                        Int.MAX_VALUE,
                        Int.MAX_VALUE,
                        TimeUnit.MINUTES.toMillis(5)
                    )
                }
            })
            .setMainDiskCacheConfig(
                DiskCacheConfig.newBuilder(this)
                    .setBaseDirectoryPath(externalCacheDir)
                    .setBaseDirectoryName("room_cache")
                    .setMaxCacheSize((300 * 1024 * 1024).toLong())
                    .build()
            )
        // Fresco is first initialized with the disk cache in externalCacheDir/room_cache limited
        // to 300 * 1024 * 1024 = 314572800 bytes; whether the native library then loads decides if
        // the fallback below runs.
        Fresco.initialize(this, pipelineConfigBuilder.build())
        try {
            ImagePipelineNativeLoader.load()
        } catch (e: UnsatisfiedLinkError) {
            // On an UnsatisfiedLinkError, Fresco is shut down and initialized again from the same
            // builder with native code disabled both in the config and through NativeCodeSetup,
            // and the error is printed and recorded to Crashlytics. An exception during this
            // recovery is only printed, leaving Fresco in whatever state it reached.
            try {
                // 原生库加载失败时关闭原生代码后重新初始化
                Fresco.shutDown()
                pipelineConfigBuilder.experiment()
                    .setNativeCodeDisabled(true)
                NativeCodeSetup.setUseNativeCode(false)
                Fresco.initialize(
                    this,
                    pipelineConfigBuilder.build(), null, false
                )
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                SoLoader.init(this, 8)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        NineGridView.setImageLoader(object : NineGridView.ImageLoader {
            // Returns a bitmap already held by ImageLoader for the url, or null when none is
            // cached.
            override fun getCacheImage(url: String): Bitmap? {
                return ImageLoader.getCachedBitmap(url)
            }

            override fun onDisplayImage(context: Context, imageView: ImageView, url: String) {
                // SimpleDraweeViews go through Fresco with the url rewritten by
                // ImageUrlConfig.getGlobalUrl; any other ImageView goes through Glide with the url
                // exactly as given.
                if (imageView is SimpleDraweeView) {
                    val radius = DensityUtils.dpToPx(context, 6f)
                    val simpleDraweeView: SimpleDraweeView = imageView
                    val globalUrl = ImageUrlConfig.getGlobalUrl(url)
                    // A new hierarchy is built on every call, with a 6 dp corner radius,
                    // center-crop scaling, a 500 ms fade and gob_holder as placeholder, failure
                    // and retry image; an empty global url shows gob_holder directly without any
                    // request.
                    if (!TextUtils.isEmpty(globalUrl)) {
                        val images = GenericDraweeHierarchyBuilder(context.resources)
                        val roundingParams = RoundingParams()
                        roundingParams.setCornersRadius(radius.toFloat())
                        images.setRoundingParams(roundingParams)
                            .setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP)
                            .setFadeDuration(500)
                            .setPlaceholderImage(
                                ContextCompat.getDrawable(context, R.drawable.gob_holder)!!,
                                com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP
                            )
                            .setFailureImage(
                                ContextCompat.getDrawable(context, R.drawable.gob_holder)!!,
                                com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP
                            )
                            .setRetryImage(
                                ContextCompat.getDrawable(context, R.drawable.gob_holder)!!,
                                com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP
                            )
                        simpleDraweeView.setHierarchy(images.build())
                        simpleDraweeView.setImageURI(Uri.parse(globalUrl))
                    } else {
                        simpleDraweeView.setImageResource(R.drawable.gob_holder)
                    }
                } else if (GlideEngine.isDestory(context)) {
                    return
                } else {
                    // Center-crops first, then rounds the corners by 12 px; DiskCacheStrategy.NONE
                    // below keeps these images out of Glide's disk cache.
                    val options = RequestOptions().transform(
                        MultiTransformation(
                            com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(
                                12
                            )
                        )
                    )
                    Glide.with(context)
                        .load(url)
                        .apply(options)
                        .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                        .error(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .into(imageView)
                }
            }
        })
    }



    /**
     * Forwards termination to the delegate, mirroring the start in attachBaseContext.
     */
    override fun onTerminate() {
        super.onTerminate()
        mAppDelegate?.let { it.onTerminate(this) }

    }


    /**
     * Static state shared across the app; the init block runs when the class is first initialized,
     * so the defaults are in place for every SmartRefreshLayout created afterwards.
     */
    companion object {
        /** An Rx error nobody handled is ignored. */
        @JvmStatic
        fun handleThrowable(throwable: Throwable) {
        }

        /**
         * Named context() on the JVM so it doesn't clash with getContext() below; reading it
         * before onCreate sets it throws UninitializedPropertyAccessException.
         */
        @get:JvmName("context")
        lateinit var context: Context

        fun getContext(): Context = context

        init {
            // Any SmartRefreshLayout without its own header gets a ClassicsHeaderExt with a black
            // accent, and the last-update time format is set to MM-dd HH:mm each time one is
            // created.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                ClassicsHeader.REFRESH_HEADER_UPDATE = "MM-dd HH:mm"
                ClassicsHeaderExt(context)
                    .setAccentColor(Color.BLACK)
            }
            // Footers default to a ClassicsFooter with a black accent.
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context)
                    .setAccentColor(Color.BLACK)
            }
        }
    }
}
