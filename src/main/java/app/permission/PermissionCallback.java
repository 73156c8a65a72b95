/*
 * Callbacks for the outcome of a permission request; PermissionResultSubscriber can call both
 * denial methods for one result.
 */
package app.permission;

public interface PermissionCallback {

    void onGranted();

    void onDenied();

    void onPermanentlyDenied();
}
