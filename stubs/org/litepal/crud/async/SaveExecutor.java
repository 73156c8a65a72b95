// Stand-in for LitePal's SaveExecutor (org.litepal.crud.async): the handle an asynchronous save
// returns; listen() receives whether it succeeded.
package org.litepal.crud.async;

import java.util.concurrent.Callable;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor extends AsyncExecutor<Boolean, SaveCallback> {
    public SaveExecutor(Callable<Boolean> work) {
        super(work);
    }

    public void listen(SaveCallback callback) {
        setListener(callback);
    }

    @Override
    protected Boolean failure() {
        return false;
    }

    @Override
    protected void deliver(SaveCallback listener, Boolean result) {
        listener.onFinish(result);
    }
}
