// Stand-in for RongCloud IM's MessageViewModel: in-process, no server. The messages of one conversation of the
// connected user: its stored history, then every message stored later (sent, received or inserted), less those deleted;
// while the screen is resumed the conversation's unread count is cleared.
package io.rong.imkit.conversation.messgelist.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageViewModel extends AndroidViewModel {
    private final MediatorLiveData<List<UiMessage>> uiMessageLiveData = new MediatorLiveData<>();
    private final MutableLiveData<PageEvent> pageEventLiveData = new MutableLiveData<>();
    private final List<UiMessage> uiMessages = new ArrayList<>();
    private ConversationIdentifier conversation;
    private boolean resumed;

    private final RongIMClient.StoreListener storeListener = (type, targetId, added) -> {
        ConversationIdentifier current = conversation;
        if (current == null || type != current.getType() || !targetId.equals(current.getTargetId())) {
            return;
        }
        if (added == null) {
            // messages deleted: the list keeps those still stored
            List<Message> stored = RongIMClient.getInstance().getHistoryMessages(type, targetId);
            synchronized (uiMessages) {
                uiMessages.removeIf(ui -> stored.stream().noneMatch(m -> m.getMessageId() == ui.getMessageId()));
            }
            publish();
            return;
        }
        synchronized (uiMessages) {
            for (UiMessage ui : uiMessages) {
                if (ui.getMessageId() == added.getMessageId()) {
                    return;
                }
            }
            uiMessages.add(new UiMessage(added));
        }
        if (resumed) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        }
        publish();
    };

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindConversation(ConversationIdentifier identifier, Bundle bundle) {
        conversation = identifier;
        RongIMClient client = RongIMClient.getInstance();
        client.removeStoreListener(storeListener);
        synchronized (uiMessages) {
            uiMessages.clear();
            // This stub loads the whole stored history at once, where RongCloud IMKit loads it
            // page by page and fetches older messages as the list is scrolled up.
            for (Message message : client.getHistoryMessages(identifier.getType(), identifier.getTargetId())) {
                uiMessages.add(new UiMessage(message));
            }
        }
        client.addStoreListener(storeListener);
        publish();
    }

    public ConversationIdentifier getConversationIdentifier() {
        return conversation;
    }

    private void publish() {
        List<UiMessage> copy;
        synchronized (uiMessages) {
            copy = new ArrayList<>(uiMessages);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            uiMessageLiveData.setValue(copy);
        } else {
            uiMessageLiveData.postValue(copy);
        }
    }

    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessageLiveData;
    }

    public LiveData<PageEvent> getPageEventLiveData() {
        return pageEventLiveData;
    }

    public List<UiMessage> getUiMessages() {
        synchronized (uiMessages) {
            return new ArrayList<>(uiMessages);
        }
    }

    public void executePageEvent(PageEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageEventLiveData.setValue(event);
        } else {
            pageEventLiveData.postValue(event);
        }
    }

    public void onResume() {
        resumed = true;
        ConversationIdentifier current = conversation;
        if (current != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(current.getType(), current.getTargetId());
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
        resumed = false;
    }

    public void onDestroy() {
        RongIMClient.getInstance().removeStoreListener(storeListener);
    }

    @Override
    protected void onCleared() {
        onDestroy();
    }
}
