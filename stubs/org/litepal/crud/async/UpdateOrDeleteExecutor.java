// Stand-in for LitePal's UpdateOrDeleteExecutor (org.litepal.crud.async): the handle an asynchronous
// update or delete returns; listen() receives the number of rows changed.
package org.litepal.crud.async;

import java.util.concurrent.Callable;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer, UpdateOrDeleteCallback> {
    public UpdateOrDeleteExecutor(Callable<Integer> work) {
        super(work);
    }

    public void listen(UpdateOrDeleteCallback callback) {
        setListener(callback);
    }

    @Override
    protected Integer failure() {
        return 0;
    }

    @Override
    protected void deliver(UpdateOrDeleteCallback listener, Integer result) {
        listener.onFinish(result);
    }
}
