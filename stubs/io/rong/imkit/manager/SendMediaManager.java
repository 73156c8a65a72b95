// Stand-in for RongCloud IM's SendMediaManager: in-process, no server. Sends a picked video as a SightMessage.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    /** duration is in milliseconds; the message carries whole seconds. */
    public void sendMedia(Context context, ConversationIdentifier conversation, Uri uri, long duration) {
        SightMessage sight = SightMessage.obtain(uri, (int) (duration / 1000));
        IMCenter.getInstance().sendMessage(Message.obtain(conversation.getTargetId(), conversation.getType(), sight), null, null, null);
    }
}
