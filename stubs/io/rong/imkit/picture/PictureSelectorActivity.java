// Stand-in for RongCloud IM's PictureSelectorActivity: in-process, no server. The kit's picture picker screen; it shows nothing of its own here.
package io.rong.imkit.picture;

import androidx.appcompat.app.AppCompatActivity;

public class PictureSelectorActivity extends AppCompatActivity {
}
