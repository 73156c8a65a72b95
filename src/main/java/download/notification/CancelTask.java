/*
 * Callback whose run picks one of the manager's three accessors by kind, a for 0, b for 1 and c
 * for any other value, then calls f on the returned object.
 */
package download.notification;

import functions.Callback;
import zlc.season.rxdownload4.manager.e_2;

public final class CancelTask implements Callback {
    public final int kind;

    public final e_2 manager;

    public CancelTask(e_2 manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.manager.a().f();
                return;
            case 1:
                this.manager.b().f();
                return;
            default:
                this.manager.c().f();
                return;
        }
    }
}
