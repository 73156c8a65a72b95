// Stand-in for LitePal's SaveCallback (org.litepal.crud.callback): told on the main thread whether an
// asynchronous save finished successfully.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
