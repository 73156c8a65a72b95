package app.permission;

import java.util.ArrayList;
import java.util.List;

import app.logging.LogFactory;
import app.permission.result.PermissionResult;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionResultSubscriber extends ErrorHandleSubscriber {

    public final PermissionCallback callback;

    public PermissionResultSubscriber(RxErrorHandler rxErrorHandler, PermissionCallback callback) {
        super(rxErrorHandler);
        this.callback = callback;
    }

    @Override
    public void onNext(Object t) {
        // The value must be a List of PermissionResult; any other type throws ClassCastException
        // here.
        List<PermissionResult> results = (List<PermissionResult>) t;
        List<String> permanentlyDenied = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Granted results are skipped. Refused ones are split by their permanentlyDenied flag.
        for (PermissionResult r : results) {
            if (!r.granted) {
                if (r.permanentlyDenied) {
                    permanentlyDenied.add(r.name);
                } else {
                    denied.add(r.name);
                }
            }
        }
        // onPermanentlyDenied and onDenied can both fire for one batch. onGranted fires only when
        // nothing was refused, which includes an empty list.
        if (permanentlyDenied.size() > 0) {
            LogFactory.get("Permission").e(new Object[0]);
            callback.onPermanentlyDenied();
        }
        if (denied.size() > 0) {
            LogFactory.get("Permission").e(new Object[0]);
            callback.onDenied();
        }
        if (permanentlyDenied.size() == 0 && denied.size() == 0) {
            LogFactory.get("Permission").e(new Object[0]);
            callback.onGranted();
        }
    }
}
