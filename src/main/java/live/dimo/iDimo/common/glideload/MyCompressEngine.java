package live.dimo.iDimo.common.glideload;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import compress.CompressListener;
import compress.Compressor;
import compress.InputProvider;
import compress.PathInputProvider;
import compress.UriInputProvider;

import compressconfig.CompressBuilder;

import compresstask.CompressTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class MyCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        CompressBuilder builder = new CompressBuilder(4);
        builder.ignoreSize = 100;
        builder.context = context;
        builder.providers = new ArrayList<>();
        Iterator<Uri> iterator = source.iterator();
        int index = -1;
        while (iterator.hasNext()) {
            // Items are read as Object so String and File entries are also accepted. The index is
            // the position in source and is counted before the type check, so it stays aligned
            // with input order.
            Object item = iterator.next();
            index++;
            ArrayList providers = (ArrayList) builder.providers;
            if (item instanceof String) {
                providers.add(new PathInputProvider((String) item, index, 1));
                continue;
            }
            if (item instanceof File) {
                providers.add(new PathInputProvider((File) item, index, 0));
                continue;
            }
            if (!(item instanceof Uri)) {
                // Any other type aborts the whole call before any compression task is queued.
                throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
            }
            providers.add(new UriInputProvider(builder, (Uri) item, index));
        }
        builder.ignoreSize = 100;
        CompressListener listener = new CompressListener() {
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
        Compressor compressor = new Compressor();
        compressor.targetDir = null;
        ArrayList providers = (ArrayList) builder.providers;
        compressor.listener = listener;
        compressor.ignoreSize = builder.ignoreSize;
        // The compressor is the handler callback, so its messages are handled on the main thread.
        compressor.handler = new Handler(Looper.getMainLooper(), compressor);
        if (providers != null && providers.size() != 0) {
            Iterator providerIterator = providers.iterator();
            while (providerIterator.hasNext()) {
                InputProvider provider = (InputProvider) providerIterator.next();
                // The serial executor runs the tasks one at a time in list order. Each provider is
                // removed once queued, leaving the list empty.
                AsyncTask.SERIAL_EXECUTOR.execute(new CompressTask(compressor, (Context) builder.context, provider, 2, false));
                providerIterator.remove();
            }
        } else {
            // With no input, a single error with an empty key is reported.
            listener.onError("", new NullPointerException("image file cannot be null"));
        }
    }
}
