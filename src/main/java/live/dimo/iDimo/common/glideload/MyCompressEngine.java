package live.dimo.iDimo.common.glideload;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class MyCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.Builder builder = Luban.with(context);
        builder.ignoreBy(100);
        Iterator<Uri> iterator = source.iterator();
        while (iterator.hasNext()) {
            // Items are read as Object so String and File entries are also accepted. They are
            // queued in input order.
            Object item = iterator.next();
            if (item instanceof String) {
                builder.load((String) item);
                continue;
            }
            if (item instanceof File) {
                builder.load((File) item);
                continue;
            }
            if (!(item instanceof Uri)) {
                // Any other type aborts the whole call before any compression task is queued.
                throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
            }
            builder.load((Uri) item);
        }
        builder.ignoreBy(100);
        OnNewCompressListener listener = new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String srouce, File compressFile) {
                if (call != null) {
                    // Results are keyed by the source string.
                    call.onCallback(srouce, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String srouce, Throwable e) {
                if (call != null) {
                    // A failed item still reports back, with a null path.
                    call.onCallback(srouce, null);
                }
            }
        };
        // The tasks run one at a time in list order and report on the main thread. With no input,
        // a single error with an empty key is reported.
        builder.setCompressListener(listener).launch();
    }
}
