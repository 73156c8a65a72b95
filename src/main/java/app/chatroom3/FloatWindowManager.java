/*
 * Shows the floating chat-room bubble and takes the user back to the joined room from it.
 * tryShowFloatWindow reads the joined room from ChatRoomCenter, then showFloatWindow builds one
 * FloatWindow, stores it in DensityUtils.floatWindowTags under default_float_window_tag, and shows
 * it, while loadOwnerAvatar fills in the owner's picture. returnToRoom opens the room through the
 * router when the app is in front, or brings the app forward with a MainActivity intent carrying
 * the room code. With no top activity or no room, it ends the room session and calls releaseRoom.
 * The tag map and the cached screen size are static, so they outlive any one manager.
 */
package app.chatroom3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;

import stack.ActivityStack;
import actions.DisplayAction;
import app.image.ImageLoader;
import viewfinder.ChildViewFinder;
import density.DensityUtils;
import utils.ActivityUtils;
import receivers.ReceiverRegistry;
import app.chat.ui.ActivityClickListener;
import floatwindow.FloatWindow;
import floatwindow.FloatWindowConfig;
import floatwindow.FloatWindowLifecycle;
import floatwindow.FloatWindowTouchListener;
import floatwindow.SystemWindow;
import floatwindow.ToastWindow;
import live.dimo.iDimo.R;
import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.common.BaseRouter;
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo;
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase;
import live.dimo.iDimo.ui.main.MainActivity;

/**
 * Process-wide holder for the chat-room float window. releaseRoom clears the instance, so the next
 * getInstance builds a fresh manager with new FloatWindowCallback objects.
 */
public final class FloatWindowManager {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a manager
     * whose callbacks are already set.
     */
    public static volatile FloatWindowManager instance;
    /**
     * Given to the window as config.callback, which also goes to SystemWindow.
     */
    public FloatWindowCallback tagCache;
    /**
     * Given to the window as config.windowCallback.
     */
    public FloatWindowCallback windowCallback;
    public JoinRoomInfo roomInfo;
    public View rootView;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                // The second check under the lock stops two threads that both saw null from each
                // building a manager.
                if (instance == null) {
                    // 在初始化时创建 FloatWindowCallback 实例
                    FloatWindowManager manager = new FloatWindowManager();
                    // Both callbacks use index 14 and are set before the instance is published.
                    manager.tagCache = new FloatWindowCallback(14);
                    manager.windowCallback = new FloatWindowCallback(14);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public void returnToRoom() {
        // When ImageLoader reports disabled, nothing happens, not even the release path below.
        if (ImageLoader.isDisabled()) {
            return;
        }
        // 获取当前最顶层的 Activity
        Activity top = ActivityStack.getInstance().getTop();
        // 检查顶层 Activity 和房间信息是否为空
        if (top != null && roomInfo != null) {
            // 如果 Activity 在前台
            if (ActivityUtils.isAppInForeground(top)) {
                // 使用路由器启动聊天室
                BaseRouter.INSTANCE.startChatroom(top, roomInfo);
            } else {
                // 如果不在前台，将 Activity 置于前台
                ActivityUtils.bringToFront(top);
                // Failures while moving tasks are printed and ignored, so the MainActivity intent
                // below still starts.
                try {
                    // 将所有 Activity 移动到前台
                    ActivityManager activityManager = (ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE);
                    // Every stacked activity's task is moved to the front, so activities sharing a
                    // task move it more than once.
                    for (Activity activity : (List<Activity>) ActivityStack.getInstance().getAll()) {
                        int taskId = activity.getTaskId();
                        activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 创建启动 MainActivity 的意图
                Intent intent = new Intent(top.getApplicationContext(), MainActivity.class);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking
                // another, and together with the launcher category and MAIN action this mirrors a
                // launcher start.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_MAIN);
                // 将房间代码放入意图
                intent.putExtra("roomCode", roomInfo.getRoomCode());
                // 启动 MainActivity
                top.startActivity(intent);
            }
        } else {
            // 如果顶层 Activity 或房间信息为空，销毁聊天室
            ChatRoomCenter.Companion.getInstance().onDestroy();
            // 释放房间资源
            releaseRoom();
        }
    }

    /**
     * Reads the owner's cached user info from ChatRoomCenter. It relies on rootView having been
     * inflated by showFloatWindow, and any exception, including a null rootView, is printed and
     * swallowed.
     */
    public void loadOwnerAvatar() {
        try {
            if (roomInfo != null) {
                SimpleDraweeView floatAvatar = rootView.findViewById(R.id.ivFloatAvatar);
                // 获取 ChatRoomCenter 的实例
                ChatRoomCenter chatRoomCenter = ChatRoomCenter.Companion.getInstance();

                // 根据房主的用户代码获取用户信息
                RoomUserInfoBase roomUserInfo = chatRoomCenter.getRoomUserInfoByUserCode(roomInfo.getOwnerCode());
                if (roomUserInfo != null) {
                    // 如果用户信息不为空，显示用户头像
                    ImageLoader.display(floatAvatar, roomUserInfo.getAvatar());
                } else {
                    // 如果用户信息为空，从房间 API 获取用户信息
                    chatRoomCenter.getRoomApi().getUserInfoInRoom(roomInfo.getOwnerCode());
                }
            }
        } catch (Exception e) {
            // 捕获并打印异常信息
            e.printStackTrace();
        }
    }

    /**
     * DensityUtils.release runs first and any failure is printed, so the room and singleton are
     * still cleared. A caller still holding this object can use it, but getInstance will build a
     * new manager.
     */
    public void releaseRoom() {
        try {
            // 释放 DensityUtils 相关的资源
            DensityUtils.release();
        } catch (Exception e) {
            // 捕获并打印释放过程中的异常信息
            e.printStackTrace();
        }
        // 将房间信息设置为 null
        roomInfo = null;
        // 将 FloatWindowManager 实例设置为 null
        FloatWindowManager.instance = null;
    }

    /**
     * Returns at once if a window is already stored under the default tag, so repeated calls build
     * only one bubble. A tag mapped to null passes that check but throws at containsKey below.
     */
    public void showFloatWindow(Context context) {
        FloatWindow floatWindow = null;
        if (DensityUtils.floatWindowTags != null) {
            floatWindow = (FloatWindow) DensityUtils.floatWindowTags.get("default_float_window_tag");
        }
        if (floatWindow != null) {
            return;
        }
        // Inflated with no parent, so the layout's root layout attributes are not applied and the
        // window decides placement.
        rootView = LayoutInflater.from(context).inflate(R.layout.float_window_room, null);
        int rightWidth = DensityUtils.dp2px(context, 16.0f);
        Activity topActivity = ActivityStack.getInstance().getTop();
        // The starting x sits 90dp in from the right edge, e.g. a width of 1080 px at density 3
        // gives 1080 − 270 = 810. With no top activity, x stays 0.
        int hPosition = 0;
        int screenWidth = 0;
        if (topActivity != null) {
            screenWidth = DensityUtils.getScreenWidth(topActivity);
            int leftWidth = DensityUtils.dp2px(topActivity, 90.0f);
            hPosition = screenWidth - leftWidth;
        }
        FloatWindowConfig config = new FloatWindowConfig();
        config.type = 3;
        config.duration = 300L;
        config.context = context;
        config.view = rootView;
        config.x = hPosition;
        // 缓存屏幕尺寸，纵向位置取屏幕高度的 52%
        if (ChildViewFinder.screenSize == null) {
            ChildViewFinder.screenSize = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(ChildViewFinder.screenSize);
        }
        // e.g. a screen 2340 px tall gives y = (int) 1216.8 = 1216.
        config.y = (int) (ChildViewFinder.screenSize.y * 0.52f);
        // type is set to 3 again and duration goes from 300 to 500 ms, and the window gets these
        // later values.
        config.type = 3;
        // The same 16dp margin applies on both axes.
        config.marginX = rightWidth;
        config.marginY = rightWidth;
        BounceInterpolator interpolator = new BounceInterpolator();
        config.duration = 500L;
        config.interpolator = interpolator;
        config.windowCallback = windowCallback;
        config.callback = tagCache;
        config.draggable = true;
        if (DensityUtils.floatWindowTags == null) {
            DensityUtils.floatWindowTags = new HashMap<>();
        }
        if (DensityUtils.floatWindowTags.containsKey("default_float_window_tag")) {
            throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
        } else {
            if (config.view == null) {
                throw new IllegalArgumentException("View has not been set!");
            } else {
                FloatWindow instance = new FloatWindow();
                instance.firstShow = true;
                instance.autoAdjust = false;
                instance.config = config;
                // With type 3 the else branch runs: a SystemWindow is made, and since type is not
                // 1 the view also gets the drag listener, which uses the system touch slop.
                if (config.type == 0) {
                    // Type 0 uses a SystemWindow from API 25 (N_MR1) up and a Toast-backed window
                    // below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        instance.impl = new SystemWindow(context, config.callback);
                    } else {
                        ToastWindow toastWindow = new ToastWindow();
                        toastWindow.toast = new Toast(context);
                        instance.impl = toastWindow;
                    }
                } else {
                    instance.impl = new SystemWindow(context, config.callback);
                    if (config.type != 1) {
                        FloatWindowConfig windowConfig = instance.config;
                        instance.touchSlop = ViewConfiguration.get(windowConfig.context).getScaledTouchSlop();
                        windowConfig.view.setOnTouchListener(new FloatWindowTouchListener(instance));
                    }
                }
                instance.impl.create();
                instance.impl.setPosition(config.x, config.y);
                instance.impl.setView(config.view);
                // The lifecycle object gets DisplayAction index 2 on this window and a Handler
                // bound to the calling thread's Looper. instanceCount is static and rises with
                // each window built.
                DisplayAction displayAction = new DisplayAction(instance, 2);
                FloatWindowLifecycle target = new FloatWindowLifecycle();
                FloatWindowLifecycle.instanceCount++;
                target.action = displayAction;
                target.handler = new Handler();
                ((Application) context).registerActivityLifecycleCallbacks(target);
                // The same object also receives CLOSE_SYSTEM_DIALOGS broadcasts.
                IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                if (Build.VERSION.SDK_INT >= 33) {
                    ReceiverRegistry.register(context, target, filter);
                } else {
                    context.registerReceiver(target, filter);
                }
                // Stored only after every step above has succeeded, so an earlier failure leaves
                // the tag free for another attempt.
                DensityUtils.floatWindowTags.put("default_float_window_tag", instance);
                // The close button gets ActivityClickListener index 16 bound to this manager.
                ActivityClickListener clickListener = new ActivityClickListener(this, 16);
                rootView.findViewById(R.id.ivClose).setOnClickListener(clickListener);
                loadOwnerAvatar();
            }
        }
    }

    /**
     * Re-reads the joined room on each call, and with none it returns without showing anything,
     * leaving roomInfo null. Exceptions from building, including the duplicate-tag and
     * missing-view ones, are printed and not rethrown.
     */
    public void tryShowFloatWindow(Context context) {
        roomInfo = ChatRoomCenter.Companion.getInstance().getJoinRoomInfoValue();
        if (roomInfo == null) {
            return;
        }
        try {
            showFloatWindow(context);
            FloatWindow floatWindow = null;
            if (DensityUtils.floatWindowTags != null) {
                floatWindow = (FloatWindow) DensityUtils.floatWindowTags.get("default_float_window_tag");
            }
            if (floatWindow != null) {
                // show runs on the stored window whether this call built it or an earlier one did.
                floatWindow.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
