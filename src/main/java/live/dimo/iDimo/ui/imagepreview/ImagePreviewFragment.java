package live.dimo.iDimo.ui.imagepreview;

import com.previewlibrary.view.BasePhotoFragment;

/**
 * One page of ImagePreviewActivity; loading and zooming come from BasePhotoFragment.
 */
public class ImagePreviewFragment extends BasePhotoFragment {
}
