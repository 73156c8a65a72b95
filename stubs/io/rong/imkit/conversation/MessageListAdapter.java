// Stand-in for RongCloud IM's MessageListAdapter: in-process, no server. The message list: each row comes from the
// first registered template that takes the message (the kit's own template takes the rest).
package io.rong.imkit.conversation;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {
    protected final IViewProviderListener<UiMessage> mListener;
    protected List<UiMessage> mDataList = new ArrayList<>();
    private final List<IMessageProvider<?>> providers;

    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        mListener = listener;
        providers = RongConfigCenter.conversationConfig().getMessageListProvider();
    }

    public void setDataCollection(List<UiMessage> data) {
        mDataList = data == null ? new ArrayList<UiMessage>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<UiMessage> getData() {
        return mDataList;
    }

    public UiMessage getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        UiMessage item = mDataList.get(position);
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return providers.size() - 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        providers.get(getItemViewType(position)).bindViewHolder(holder, mDataList.get(position), position, mDataList, mListener);
    }
}
