// Stand-in for RongCloud IM's GlideKitImageEngine: in-process, no server. Loads portraits and media with Glide.
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import io.rong.imlib.model.Message;

import java.util.Map;

public class GlideKitImageEngine implements KitImageEngine {
    @Override
    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    /** Loads path into imageView, with the request headers the media interceptor handed back (may be null). */
    public static void b(int mediaType, Context context, ImageView imageView, GlideKitImageEngine engine, String path,
                         Map<?, ?> headers) {
        if (path == null) {
            return;
        }
        Object model = path;
        if (headers != null && !headers.isEmpty() && path.startsWith("http")) {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            for (Map.Entry<?, ?> e : headers.entrySet()) {
                builder.addHeader(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            model = new GlideUrl(path, builder.build());
        }
        Glide.with(context).load(model).into(imageView);
    }
}
