/*
 * Int constants for a chat room's connection state. They are kept only in source, not in compiled
 * classes.
 */
package live.dimo.iDimo.app.live;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IChatRoomConnectState {

    int DISCONNECTED = 0;

    int CONNECTING = 1;

    int CONNECTED = 2;
}
