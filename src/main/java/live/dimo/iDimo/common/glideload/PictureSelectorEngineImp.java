/*
 * Acts as the factory PictureSelector queries for its pluggable engines. Only file compression (a
 * MyCompressEngine) and image loading (from GlideEngine.createGlideEngine) are supplied, and every
 * other engine factory method returns null, which leaves that slot unset. It also builds a result
 * listener that only writes the count of picked items, or the fact that picking was cancelled, to
 * the log.
 */
package live.dimo.iDimo.common.glideload;

import android.util.Log;

import com.luck.picture.lib.basic.IBridgeLoaderFactory;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ExtendLoaderEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class PictureSelectorEngineImp implements PictureSelectorEngine {


    private static final String TAG = PictureSelectorEngineImp.class.getSimpleName();

    @Override
    public CompressEngine createCompressEngine() {
        // 压缩引擎
        return null;
    }

    @Override
    public CompressFileEngine createCompressFileEngine() {
        // 压缩引擎
        return new MyCompressEngine();
    }

    @Override
    public UriToFileTransformEngine createUriToFileTransformEngine() {
        return null;
    }

    @Override
    public SandboxFileEngine createSandboxFileEngine() {
        // 缓存沙盒目录引擎
        return null;
    }

    @Override
    public ExtendLoaderEngine createLoaderDataEngine() {
        // 扩展加载器引擎
        return null;
    }

    @Override
    public ImageEngine createImageLoaderEngine() {
        // 图片加载引擎
        return GlideEngine.createGlideEngine();
    }

    @Override
    public VideoPlayerEngine createVideoPlayerEngine() {
        // 视频播放引擎
        return null;
    }

    @Override
    public OnInjectLayoutResourceListener createLayoutResourceListener() {
        // 注入自定义布局监听器
        return null;
    }

    @Override
    public IBridgeLoaderFactory onCreateLoader() {
        // 加载自定义加载器
        return null;
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {

        // A fresh listener is built on each call, and it keeps nothing: it only writes to the log.
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> arrayList) {
                // Logs the count only; arrayList must not be null, or size() throws.
                Log.i(TAG, "onResult:" + arrayList.size());
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector onCancel");
            }
        };
    }
}
