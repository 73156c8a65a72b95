/*
 * Starts a UCrop session from a fragment for the given source, output and URI list. Images inside
 * the cropper load through MyUCropImageEngine, and the optional options set beforehand apply. The
 * session is started with the fragment and requestCode.
 */
package live.dimo.iDimo.common.glideload;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

public class MyCropFileEngine implements CropFileEngine {

    /**
     * Null means UCrop's defaults. It must be set before onStartCrop to take effect.
     */
    private UCrop.Options options;

    public UCrop.Options getOptions() {
        return options;
    }

    public void setOptions(UCrop.Options options) {
        this.options = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri currentUri, Uri outputUri, ArrayList<String> dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(currentUri, outputUri, dataSource);
        uCrop.setImageEngine(new MyUCropImageEngine());
        if (options != null) {
            uCrop.withOptions(options);
        }
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no Activity, so no crop is started and no result follows.
        if (activity == null) {
            return;
        }

        //开启当前Fragment
        uCrop.start(activity, fragment, requestCode);
    }
}
