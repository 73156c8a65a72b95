// Stand-in for LitePal's LitePalApplication (org.litepal): an Application that initializes the
// stand-in LitePal with itself when created.
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
