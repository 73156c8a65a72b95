// Stand-in for RongCloud IM's SendImageManager: in-process, no server. Sends a picked picture as an ImageMessage.
package io.rong.imkit.manager;

import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImage(ConversationIdentifier conversation, LocalMedia media, boolean isFull) {
        String path = media.getPath();
        Uri uri = path == null ? null : (path.contains("://") ? Uri.parse(path) : Uri.parse("file://" + path));
        ImageMessage image = ImageMessage.obtain(uri, 0);
        image.setFull(isFull);
        IMCenter.getInstance().sendMessage(Message.obtain(conversation.getTargetId(), conversation.getType(), image), null, null, null);
    }
}
