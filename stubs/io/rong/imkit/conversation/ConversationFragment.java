// Stand-in for RongCloud IM's ConversationFragment: in-process, no server. The conversation screen: the message list
// (MessageViewModel, MessageListAdapter) above the input bar (RongExtension). The conversation comes from
// initConversation, else from the "targetId" and "ConversationType" extras of the arguments or the activity intent.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.List;

public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {
    protected RongExtension mRongExtension;
    protected RongExtensionViewModel mRongExtensionViewModel;
    protected MessageViewModel mMessageViewModel;
    protected RecyclerView mList;
    protected MessageListAdapter mAdapter;

    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private Bundle mBundle;

    public void initConversation(String targetId, Conversation.ConversationType type, Bundle bundle) {
        mTargetId = targetId;
        mConversationType = type;
        mBundle = bundle;
        if (mMessageViewModel != null && targetId != null && type != null) {
            mMessageViewModel.bindConversation(new ConversationIdentifier(type, targetId), bundle);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new RecyclerView(inflater.getContext());
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mRongExtension = new RongExtension(inflater.getContext());
        root.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void resolveConversation() {
        if (mTargetId != null && mConversationType != null) {
            return;
        }
        Bundle extras = getArguments();
        if ((extras == null || extras.getString("targetId") == null) && getActivity() != null) {
            Intent intent = getActivity().getIntent();
            extras = intent == null ? null : intent.getExtras();
        }
        if (extras == null) {
            return;
        }
        String type = extras.getString("ConversationType");
        mTargetId = extras.getString("targetId");
        try {
            mConversationType = type == null ? null : Conversation.ConversationType.valueOf(type.toUpperCase(java.util.Locale.ROOT));
        } catch (IllegalArgumentException e) {
            mConversationType = null;
        }
        if (mBundle == null) {
            mBundle = extras;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        mRongExtensionViewModel = new ViewModelProvider(this).get(RongExtensionViewModel.class);
        MessageListAdapter adapter = onResolveAdapter();
        mAdapter = adapter != null ? adapter : new MessageListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setStackFromEnd(true);
        mList.setLayoutManager(layoutManager);
        mList.setAdapter(mAdapter);
        mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), this::showMessages);
        mMessageViewModel.getPageEventLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event instanceof ScrollToEndEvent) {
                scrollToEnd();
            }
        });
        resolveConversation();
        if (mTargetId != null && mConversationType != null) {
            ConversationIdentifier identifier = new ConversationIdentifier(mConversationType, mTargetId);
            mRongExtension.bindToConversation(this, identifier, false);
            mMessageViewModel.bindConversation(identifier, mBundle);
        }
    }

    private void showMessages(List<UiMessage> messages) {
        mAdapter.setDataCollection(messages);
        scrollToEnd();
    }

    private void scrollToEnd() {
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    protected MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter(this);
    }

    /** The host's back key: closes an open extension board and reports the key handled. */
    public boolean onBackPressed() {
        if (mRongExtensionViewModel != null
                && Boolean.TRUE.equals(mRongExtensionViewModel.getExtensionBoardState().getValue())) {
            mRongExtensionViewModel.getExtensionBoardState().setValue(false);
            return true;
        }
        return false;
    }

    public RongExtension getRongExtension() {
        return mRongExtension;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMessageViewModel != null) {
            mMessageViewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mMessageViewModel != null) {
            mMessageViewModel.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mMessageViewModel != null) {
            mMessageViewModel.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mMessageViewModel != null) {
            mMessageViewModel.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Clicks on a message row do nothing in this stub, unlike RongCloud IMKit, whose
     * ConversationFragment passes them on to its MessageViewModel to handle.
     */
    @Override
    public void onViewClick(int clickType, UiMessage data) {
    }

    /** Offers the long-press actions registered for this message. */
    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        List<MessageItemLongClickAction> actions = MessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(data);
        if (actions.isEmpty() || getContext() == null) {
            return false;
        }
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = actions.get(i).getTitle();
        }
        new AlertDialog.Builder(requireContext())
                .setItems(titles, (dialog, which) -> actions.get(which).onClick(requireContext(), data))
                .show();
        return true;
    }
}
