// Stand-in for RongCloud IM's RongExtension: in-process, no server. The bar under the message list: the input panel
// and, below it, the board container the app fills with its own panels.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.utils.RongUtils;
import io.rong.imkit.utils.RongViewUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public class RongExtension extends LinearLayout {
    private ConversationIdentifier mConversationIdentifier;
    private InputPanel mInputPanel;
    private RelativeLayout mBoardContainer;
    private PluginBoard mPluginBoard;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * disableSystemEmoji is ignored in this stub, which builds no emoji board, while in RongCloud
     * IMKit it keeps the system emoji out of that board.
     */
    public void bindToConversation(Fragment fragment, ConversationIdentifier identifier, boolean disableSystemEmoji) {
        mConversationIdentifier = identifier;
        RongExtensionViewModel viewModel = new ViewModelProvider(fragment).get(RongExtensionViewModel.class);
        viewModel.attach(this);
        removeAllViews();
        mInputPanel = new InputPanel(this, identifier, viewModel);
        addView(mInputPanel.getRootView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBoardContainer = new RelativeLayout(getContext());
        mBoardContainer.setVisibility(GONE);
        addView(mBoardContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPluginBoard = new PluginBoard(getContext());
        viewModel.getExtensionBoardState().observe(fragment.getViewLifecycleOwner(), open -> {
            if (Boolean.TRUE.equals(open)) {
                updateBoardContainerHeight();
                mBoardContainer.setVisibility(VISIBLE);
            } else {
                mBoardContainer.setVisibility(GONE);
            }
        });
        viewModel.getInputModeLiveData().observe(fragment.getViewLifecycleOwner(), mode -> {
            if (mode == InputMode.PluginMode) {
                mBoardContainer.removeAllViews();
                RongViewUtils.addView(mBoardContainer, mPluginBoard.getView());
                viewModel.getExtensionBoardState().setValue(true);
            } else if (mode == InputMode.NormalMode || mode == InputMode.VoiceInput) {
                viewModel.getExtensionBoardState().setValue(false);
            }
        });
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(fragment, this);
        }
    }

    /** Gives the board the saved keyboard height of the current orientation, when one is saved. */
    private void updateBoardContainerHeight() {
        int height = RongUtils.getSaveKeyBoardHeight(getContext(), getResources().getConfiguration().orientation);
        ViewGroup.LayoutParams lp = mBoardContainer.getLayoutParams();
        if (height > 0 && lp != null && lp.height != height) {
            lp.height = height;
            mBoardContainer.setLayoutParams(lp);
        }
    }

    public InputPanel getInputPanel() {
        return mInputPanel;
    }

    public PluginBoard getPluginBoard() {
        return mPluginBoard;
    }

    public ConversationIdentifier getConversationIdentifier() {
        return mConversationIdentifier;
    }

    public String getTargetId() {
        return mConversationIdentifier == null ? null : mConversationIdentifier.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationIdentifier == null ? null : mConversationIdentifier.getType();
    }
}
