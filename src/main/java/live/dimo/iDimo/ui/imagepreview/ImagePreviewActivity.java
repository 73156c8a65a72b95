package live.dimo.iDimo.ui.imagepreview;

import com.previewlibrary.GPreviewActivity;

/**
 * The app's full-screen image preview page (BaseRouter.startPreview); the pager, zoom and
 * indicator come from GPreviewActivity.
 */
public class ImagePreviewActivity extends GPreviewActivity {
}
