/*
 * Blocking helpers that make Glide fetch the file for a path and wait on FutureTarget.get. Glide
 * forbids that wait on the main thread. Any failure is printed and null is returned.
 */
package live.dimo.iDimo.common.glideload;

import android.content.Context;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;

public class ImageCacheUtils {

    public static File getCacheFileTo3x(Context context, String path) {
        try {
            RequestBuilder<File> request = Glide.with(context).downloadOnly().load(path);
            FutureTarget<File> mtarget = request.submit();
            return (File) mtarget.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File getCacheFileTo4x(Context context, String path) {
        try {
            RequestBuilder<File> request = Glide.with(context)
                    .asFile().load(path);
            FutureTarget<File> mtarget = request.submit();
            return (File) mtarget.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
