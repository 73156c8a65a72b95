/*
 * Handles a WebView's browser-side events for one screen: it answers JavaScript prompt() calls as
 * a channel to native actions, moves fullscreen video into a separate container and back, and runs
 * file pickers. A page calls prompt with an action name as the message and its data as the default
 * value; parseMessage maps the name to an action, and the string it returns answers the prompt.
 * onShowCustomView sets the fullscreen fields and onHideCustomView clears them. A chooser call
 * stores its callback, and the host activity must pass its onActivityResult here so that callback
 * is answered and cleared.
 */
package live.dimo.iDimo.common.webControl;

import app.webview.StringResultCallback;
import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import live.dimo.iDimo.R;
import live.dimo.iDimo.api.ApiKt;
import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.entity.chat.ChatParams;
import live.dimo.iDimo.ui.circles.UserDetailActivity;
import live.dimo.iDimo.ui.message.ChatActivity;

import org.json.JSONObject;

import strings.StringResUtils;

public class SuperChromeClient extends WebChromeClient  implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{


    /**
     * Told true when video enters fullscreen in onShowCustomView and false when onHideCustomView
     * leaves it.
     */
    private ToggledFullscreenCallback toggledFullscreenCallback;

    /**
     * Set only by the one-argument constructor; closing the page, opening chats, file pickers and
     * toasts use it.
     */
    private Activity activity;

    private boolean isVideoFullscreen;

    /**
     * Hidden while video is fullscreen and shown again on exit.
     */
    private View activityNonVideoView;

    /**
     * Receives the fullscreen video container; it is visible only while isVideoFullscreen is true.
     */
    private ViewGroup activityVideoView;

    private View loadingView;

    private FrameLayout videoViewContainer;

    private WebView webView;

    /**
     * Kept from onShowCustomView so onHideCustomView can report the exit to the WebView.
     */
    private CustomViewCallback videoViewCallback;

    /**
     * The prompt from the latest onJsPrompt call, kept so backJsPromptResult can answer it later.
     */
    private JsPromptResult jsPromptResult;

    /**
     * Sentinel answer: when onJsPrompt computes exactly this string, it leaves the prompt
     * unanswered so backJsPromptResult can answer it later.
     */
    private final String waitJsPromptResult = "SuperChromeClient";


    /**
     * Request code that ties the chooser started here to the result accepted by onActivityResult.
     */
    private final int fileSelectCode = 10119;
    /**
     * Callback from the single-Uri openFileChooser overloads.
     */
    private ValueCallback<Uri> fileCallbackOri;
    /**
     * Callback from onShowFileChooser, which takes an array of Uris.
     */
    private ValueCallback<Uri[]> fileCallback;

    public SuperChromeClient(Activity activity) {
        this.activity = activity;
    }
    /**
     * Sets up fullscreen video support; activity stays null with this constructor.
     */
    public SuperChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, WebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }
    public interface ToggledFullscreenCallback {

        void toggledFullscreen(boolean fullscreen);

    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(s, callback);
    }

    /** The answer of invokeH5: nothing to do with it. */
    public static void forwardToH5(String value) {
    }

    /**
     * 主动调用h5的方法
     * method method的名词
     * p1  传递给h5的参数 支持string类型
     */
    private void invokeH5(String method, String p1) {

        try {
            String jsurl = "javascript:" + method + "('" + p1 + "')";
            // Nothing runs if no WebView has been seen yet, either from the constructor or from an
            // earlier onJsPrompt.
            if (webView != null) {
                webView.evaluateJavascript(jsurl, new StringResultCallback(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Answers a prompt that onJsPrompt left open; nothing happens if no prompt has arrived.
     */
    public void backJsPromptResult(String event) {
        if (jsPromptResult != null) {
            jsPromptResult.confirm(event);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The loading view is shown here and hidden again by onPrepared once the VideoView is
        // ready.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        super.getVisitedHistory(callback);
    }


    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    /**
     * Only results for fileSelectCode are handled; any other request code returns at once.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != fileSelectCode) {
            return;
        }


        try {
            // A cancelled pick or a missing Intent gives a null result.
            Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
            // The array callback has priority; the single-Uri callback is used only when no array
            // callback is pending.
            if (fileCallback != null) {
                if (result != null) {
                    fileCallback.onReceiveValue(new Uri[]{result});
                } else {
                    // Multiple picks arrive as ClipData; for example, three items give an array of
                    // three Uris, and an item that is null leaves a null slot.
                    Uri[] files = null;
                    ClipData clipData;
                    if (data != null && (clipData = data.getClipData()) != null) {
                        int len = clipData.getItemCount();
                        if (len > 0) {
                            files = new Uri[len];
                            for (int i = 0; i < len; i++) {
                                ClipData.Item cilpItem = clipData.getItemAt(i);
                                if (cilpItem != null) {
                                    files[i] = cilpItem.getUri();
                                }
                            }
                        }
                    }
                    // files is still null when nothing was picked, which the WebView takes as a
                    // cancelled choice.
                    fileCallback.onReceiveValue(files);
                }
                // Cleared after one answer so a later result cannot reach a callback that was
                // already answered.
                fileCallback = null;
            } else {
                if (fileCallbackOri != null) {
                    fileCallbackOri.onReceiveValue(result);
                    fileCallbackOri = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // When the VideoView finishes playing, fullscreen is left automatically.
        onHideCustomView();
    }

    @Override
    public void onHideCustomView() {
        // Does nothing unless fullscreen is on, so repeated calls are harmless.
        synchronized (this) {
            if (isVideoFullscreen) {
                activityVideoView.setVisibility(View.INVISIBLE);
                activityVideoView.removeView(videoViewContainer);
                activityNonVideoView.setVisibility(View.VISIBLE);
                // Callback classes whose name contains ".chromium." are not sent
                // onCustomViewHidden.
                if (videoViewCallback != null && !videoViewCallback.getClass().getName().contains(".chromium.")) {
                    videoViewCallback.onCustomViewHidden();
                }
                isVideoFullscreen = false;
                videoViewContainer = null;
                videoViewCallback = null;
                if (toggledFullscreenCallback != null) {
                    toggledFullscreenCallback.toggledFullscreen(false);
                }
            }
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Objects.toString(result);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Thread.currentThread().getName();

        // The prompt and its WebView are stored so backJsPromptResult and invokeH5 can reach them
        // later.
        this.jsPromptResult = result;
        this.webView = view;
        // The session token goes only to the app's own pages; any other page gets "".
        String jsResult = JsPromptAction.GET_TOKEN.equals(message) && !isAppPage(url) ? "" : parseMessage(message, defaultValue);
        // Any other answer, including "", confirms the prompt right away.
        if (!waitJsPromptResult.equals(jsResult)) {
            result.confirm(jsResult);
        }

        // Returning true tells the WebView the prompt was handled here, so it shows no dialog of
        // its own.
        return true;
    }


    /** Whether url is on the API host (APP_IP) or the host of the app's web pages (Api.kt). */
    private static boolean isAppPage(String url) {
        // A url without a host, such as about:blank, gives a null host and counts as not an app
        // page.
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(ApiKt.getAPP_IP()).getHost()) || host.equals(Uri.parse(ApiKt.payments).getHost()));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Works only when the view is a FrameLayout and the video and non-video containers were
        // passed to the constructor; otherwise fullscreen is not entered and no flag changes.
        if (view instanceof FrameLayout && activityNonVideoView != null && activityVideoView != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            View focusedChild = frameLayout.getFocusedChild();

            this.isVideoFullscreen = true;
            this.videoViewContainer = frameLayout;
            this.videoViewCallback = callback;

            this.activityNonVideoView.setVisibility(View.INVISIBLE);

            this.activityVideoView.addView(this.videoViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.activityVideoView.setVisibility(View.VISIBLE);


            // A VideoView child gets this class as its listener, so onPrepared hides the loading
            // view and onCompletion leaves fullscreen.
            if (focusedChild instanceof VideoView) {
                VideoView videoView = (VideoView) focusedChild;
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            } else if (webView != null && webView.getSettings().getJavaScriptEnabled() && focusedChild instanceof SurfaceView) {

                // Reports the end of an HTML5 video through the JSApi interface
                String js = "javascript:" +
                        "var _ytrp_html5_video_last;" +
                        "var _ytrp_html5_video = document.getElementsByTagName('video')[0];" +
                        "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {" +
                        "_ytrp_html5_video_last = _ytrp_html5_video;" +
                        "function _ytrp_html5_video_ended() {" +
                        "JSApi.notifyVideoEnd();" +
                        "}" +
                        "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);" +
                        "}";
                webView.loadUrl(js);

            }

            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(true);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored; this delegates to the two-argument version.
        onShowCustomView(view, callback);
    }

    public void refreshPage() {

    }

    public void noRefresh(boolean noRefresh) {

    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> fcb, FileChooserParams fpm) {
        try {
            // Below API 33 without storage read permission, the call requests the permission and
            // answers null at once, so the page's pick ends as cancelled and it can try again.
            if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10317);
                fcb.onReceiveValue(null);
                return true;
            }
            fileCallback = fcb;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            String[] acceptTypes = fpm.getAcceptTypes();
            int atl;
            if (acceptTypes != null && (atl = acceptTypes.length) != 0) {
                List<String> types = new ArrayList<>();
                for (int i1 = 0; i1 < atl; ++i1) {
                    String accept = acceptTypes[i1];
                    if (accept != null) {
                        types.add(accept);
                    }
                }
                i.setType(types.size() == 1 ? types.get(0) : "*/*");
                if (types.size() > 1) {
                    i.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
                }
            } else {
                // Without accept types, or when all of them are null, any file type is offered.
                i.setType("*/*");
            }
            Intent choser = Intent.createChooser(i, StringResUtils.getString(R.string.choose_a_file));
            activity.startActivityForResult(choser, fileSelectCode);
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            // If anything here throws, the call falls back to the default handling.
            return super.onShowFileChooser(webView, fcb, fpm);
        }
        // Returning true means the chooser was started, and the Uris will come back through
        // onActivityResult.
        return true;
    }

    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets the MediaPlayer use its default error handling.
        return false;
    }

    /**
     * method is the prompt message and data its default value; only getToken returns something
     * other than "", and every exception is swallowed so the prompt still gets "".
     */
    public String parseMessage(String method,String data){
       try {
           if ("enableRefresh".equals(method)) {
               // Boolean.parseBoolean gives true only for "true" in any letter case; any other
               // text, including null, gives false.
               noRefresh(Boolean.parseBoolean(data));
               return "";
           }
           if (JsPromptAction.CLOSE_PAGE.equals(method)) {
               Activity activity = this.activity;
               if (activity != null) {
                   activity.finish();
               }

           }else if (JsPromptAction.JOIN_ROOM.equals(method)) {
           } else if (JsPromptAction.GET_ROOMID.equals(method)) {
           } else if (JsPromptAction.GET_TOKEN.equals(method)) {
               return UserDataCenter.INSTANCE.getAppUserInfo().getAccessToken();

           } else if (JsPromptAction.INTO_CHAT.equals(method)) {
               // data: {"userCode": "...", "userName": "..."}
               JSONObject result = new JSONObject(data);
               // optString returns "" for a missing key, so the chat opens even when a field is
               // absent.
               String userCode = result.optString("userCode");
               String userName = result.optString("userName");

               ChatParams chatParams = new ChatParams(userName,userCode, Conversation.ConversationType.PRIVATE.getName());
               ChatActivity.Companion.openChat(activity,chatParams,null);

           } else if (JsPromptAction.SHOW_DIALOG.equals(method)) {
           }else if (JsPromptAction.TO_USER_DETAIL.equals(method)) {
               int userId = StringResUtils.parseUserId(data);
               // Only positive ids open the user detail screen; other results from parseUserId are
               // ignored.
               if(userId>0){
                   UserDetailActivity.Companion.startAction(activity,null,userId);
               }
           }else if (JsPromptAction.OPEN_GAMES.equals(method)) {
           }else if (JsPromptAction.OPEN_BROWSER.equals(method)) {
               // The data is read as an intent: URI and pinned to the named package with the
               // BROWSABLE category.
               Intent intent = Intent.parseUri(data, Intent.URI_INTENT_SCHEME);
               intent.addCategory("android.intent.category.BROWSABLE");
               intent.setPackage("com.android.chrome");
               // Component and selector are cleared, so any component or selector carried in the
               // URI does not choose the target activity.
               intent.setComponent(null);
               intent.setSelector(null);
               activity.startActivity(intent);
           }
       }catch (Exception ex){
           ex.printStackTrace();
       }

        return "";
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    public void openFileChooser(ValueCallback<Uri> fcb) {
        openFileChooser(fcb, null);
    }

    /**
     * Unlike onShowFileChooser, this always checks storage read permission, at any API level.
     */
    public void openFileChooser(ValueCallback<Uri> fcb, String acceptType) {
        try {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10317);
                fcb.onReceiveValue(null);
                return;
            }
            fileCallbackOri = fcb;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            if (TextUtils.isEmpty(acceptType)) {
                acceptType = "*/*";
            }
            i.setType(acceptType);
            Intent choser = Intent.createChooser(i, StringResUtils.getString(R.string.choose_a_file));
            activity.startActivityForResult(choser, fileSelectCode);
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The capture hint is ignored, so this behaves like the two-argument overload.
     */
    public void openFileChooser(ValueCallback<Uri> fcb, String acceptType, String capture) {
        openFileChooser(fcb, acceptType);
    }


}
