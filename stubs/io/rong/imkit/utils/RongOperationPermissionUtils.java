// Stand-in for RongCloud IM's RongOperationPermissionUtils: in-process, no server. No call holds the microphone here.
package io.rong.imkit.utils;

public final class RongOperationPermissionUtils {
    private RongOperationPermissionUtils() {
    }

    /** Whether another feature (a call) holds the audio hardware: never, as there is none here. */
    public static boolean isOnRequestHardwareResource() {
        return false;
    }
}
