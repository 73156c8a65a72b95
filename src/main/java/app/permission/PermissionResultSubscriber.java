/*
 * Turns one list of rxpermissions results into callbacks. Each refused permission goes to a
 * permanently denied list or a denied list, depending on its rationale flag. Each list is logged,
 * and the callback gets onPermanentlyDenied and then onDenied, each at most once per result.
 */
package app.permission;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

import com.tbruyelle.rxpermissions2.Permission;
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
        // The value must be a List of Permission; any other type throws ClassCastException
        // here.
        List<Permission> results = (List<Permission>) t;
        List<String> permanentlyDenied = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Granted results are skipped. Refused ones whose rationale is no longer shown count as
        // permanently denied.
        for (Permission r : results) {
            if (!r.granted) {
                if (!r.shouldShowRequestPermissionRationale) {
                    permanentlyDenied.add(r.name);
                } else {
                    denied.add(r.name);
                }
            }
        }
        // Both denial callbacks can fire for one result; for example, one permanent and one
        // ordinary refusal call onPermanentlyDenied, then onDenied, and not onGranted.
        if (permanentlyDenied.size() > 0) {
            Log.d("Permission", "permanently denied: " + permanentlyDenied);
            callback.onPermanentlyDenied();
        }
        if (denied.size() > 0) {
            Log.d("Permission", "denied: " + denied);
            callback.onDenied();
        }
        // Also true for an empty result list, which is reported as granted.
        if (permanentlyDenied.size() == 0 && denied.size() == 0) {
            Log.d("Permission", "granted");
            callback.onGranted();
        }
    }
}
