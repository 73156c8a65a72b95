// Stand-in for RongCloud IM's PicturePreviewActivity: in-process, no server. The kit's picture preview screen; it shows nothing of its own here.
package io.rong.imkit.picture;

import androidx.appcompat.app.AppCompatActivity;

public class PicturePreviewActivity extends AppCompatActivity {
}
