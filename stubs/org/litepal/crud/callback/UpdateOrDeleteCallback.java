// Stand-in for LitePal's UpdateOrDeleteCallback (org.litepal.crud.callback): told on the main thread
// how many rows an asynchronous update or delete changed.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
