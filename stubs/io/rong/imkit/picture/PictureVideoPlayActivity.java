// Stand-in for RongCloud IM's PictureVideoPlayActivity: in-process, no server. The kit's video player screen; it shows nothing of its own here.
package io.rong.imkit.picture;

import androidx.appcompat.app.AppCompatActivity;

public class PictureVideoPlayActivity extends AppCompatActivity {
}
