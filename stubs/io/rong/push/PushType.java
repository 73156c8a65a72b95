// Stand-in for RongCloud IM's PushType: in-process, no server.
package io.rong.push;

public enum PushType {
    RONG, GOOGLE_FCM, UNKNOWN
}
