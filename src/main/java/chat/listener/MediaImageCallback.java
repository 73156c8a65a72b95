/*
 * Callback that captures an image engine, view, context, path and media type at construction, then
 * on completion hands them, with the result map, to the static GlideKitImageEngine.b. The result
 * object is cast to a raw Map, so a result that is not a Map fails with ClassCastException, while
 * null passes the cast unchanged.
 */
package chat.listener;

import android.content.Context;
import android.widget.ImageView;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.KitMediaInterceptor;

import java.util.Map;

/**
 * 媒体拦截完成后的回调
 * 将结果交给GlideKitImageEngine加载图片
 */
public final class MediaImageCallback implements KitMediaInterceptor.Callback {
    /**
     * 图片引擎
     */
    public final GlideKitImageEngine imageEngine;

    /**
     * 图片视图
     */
    public final ImageView imageView;

    /**
     * 上下文
     */
    public final Context context;

    public final String path;

    public final int mediaType;

    public MediaImageCallback(GlideKitImageEngine imageEngine, ImageView imageView, Context context, String path, int mediaType) {
        this.imageEngine = imageEngine;
        this.imageView = imageView;
        this.context = context;
        this.path = path;
        this.mediaType = mediaType;
    }

    /**
     * 拦截完成时进行回调
     *
     * @param obj 回调结果，为Map类型
     */
    @Override
    public void onComplete(Object obj) {
        int mediaType = this.mediaType;
        Map map = (Map) obj;
        Context context = this.context;
        ImageView imageView = this.imageView;
        GlideKitImageEngine imageEngine = this.imageEngine;
        // The argument order differs from the constructor's: mediaType first, then context, view,
        // engine, path and map.
        GlideKitImageEngine.b(mediaType, context, imageView, imageEngine, this.path, map);
    }
}
