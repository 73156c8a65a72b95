/*
 * Callback whose run selects by kind one of the manager's accessors, a for 0, b for 1 and c
 * otherwise, and calls b on the returned object.
 */
package download.notification;

import functions.Callback;
import zlc.season.rxdownload4.manager.e_2;

public final class StartTask implements Callback {

    public final e_2 manager;

    public final int kind;

    public StartTask(e_2 manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.manager.a().b();
                return;
            case 1:
                this.manager.b().b();
                return;
            default:
                this.manager.c().b();
                return;
        }
    }
}
