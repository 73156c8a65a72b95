// Stand-in for RongCloud IM's PictureSelectorCameraEmptyActivity: in-process, no server. The kit's camera capture screen; it shows nothing of its own here.
package io.rong.imkit.picture;

import androidx.appcompat.app.AppCompatActivity;

public class PictureSelectorCameraEmptyActivity extends AppCompatActivity {
}
