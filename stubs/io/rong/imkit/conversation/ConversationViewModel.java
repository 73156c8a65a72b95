// Stand-in for RongCloud IM's ConversationViewModel: in-process, no server. Who is typing to the connected user.
package io.rong.imkit.conversation;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.model.TypingInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.TypingStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub keeps only typing status. RongCloud's ConversationViewModel also loads and holds the
 * conversation's message list.
 */
public class ConversationViewModel extends AndroidViewModel {
    private final MutableLiveData<TypingInfo> typingStatusInfo = new MutableLiveData<>();

    private final RongIMClient.TypingStatusListener typingListener = (type, targetId, statuses) -> {
        TypingInfo info = new TypingInfo();
        info.conversationType = type;
        info.targetId = targetId;
        List<TypingInfo.TypingUserInfo> list = new ArrayList<>();
        for (TypingStatus status : statuses) {
            TypingInfo.TypingUserInfo user = new TypingInfo.TypingUserInfo();
            user.userId = status.getUserId();
            user.sendTime = status.getSentTime();
            String kind = status.getTypingContentType();
            user.type = kind != null && kind.contains("Vc") ? TypingInfo.TypingUserInfo.Type.voice : TypingInfo.TypingUserInfo.Type.text;
            list.add(user);
        }
        info.typingList = list;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            typingStatusInfo.setValue(info);
        } else {
            typingStatusInfo.postValue(info);
        }
    };

    public ConversationViewModel(@NonNull Application application) {
        super(application);
        RongIMClient.getInstance().addTypingStatusListener(typingListener);
    }

    public MutableLiveData<TypingInfo> getTypingStatusInfo() {
        return typingStatusInfo;
    }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().removeTypingStatusListener(typingListener);
    }
}
