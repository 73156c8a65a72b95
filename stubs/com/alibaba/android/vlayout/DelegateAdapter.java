// Stand-in for vlayout's DelegateAdapter (com.alibaba.android.vlayout), over androidx RecyclerView: one adapter
// that shows its sub-adapters (DelegateAdapter.Adapter) one after another. Positions and view types are mapped to
// the sub-adapter that owns them; changes a sub-adapter notifies are passed on at its offset.
// Written from the app's callers; not the library's code.
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A section of a DelegateAdapter. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final VirtualLayoutManager layoutManager;
    private final List<Adapter<RecyclerView.ViewHolder>> adapters = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    /** global view type -> {adapter index, the adapter's own view type} */
    private final SparseArray<int[]> viewTypes = new SparseArray<>();
    private final List<Long> typeKeys = new ArrayList<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * The hasConsistItemType flag is ignored in this stub, so view types are always remapped per
     * sub-adapter; in vlayout, true makes the adapter pass the sub-adapters' own view types
     * through unchanged.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public void setAdapters(List<? extends Adapter> list) {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        observers.clear();
        viewTypes.clear();
        typeKeys.clear();
        if (list != null) {
            for (Adapter adapter : list) {
                add((Adapter<RecyclerView.ViewHolder>) adapter);
            }
        }
        updateHelpers();
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void addAdapter(Adapter adapter) {
        add((Adapter<RecyclerView.ViewHolder>) adapter);
        updateHelpers();
        notifyDataSetChanged();
    }

    public void clear() {
        setAdapters(null);
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    private void add(Adapter<RecyclerView.ViewHolder> adapter) {
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateHelpers();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateHelpers();
                notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateHelpers();
                notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        adapters.add(adapter);
        observers.add(observer);
    }

    private void updateHelpers() {
        List<LayoutHelper> helpers = new ArrayList<>();
        for (Adapter<RecyclerView.ViewHolder> adapter : adapters) {
            LayoutHelper helper = adapter.onCreateLayoutHelper();
            if (helper != null) {
                helper.setItemCount(adapter.getItemCount());
                helpers.add(helper);
            }
        }
        layoutManager.setLayoutHelpers(helpers);
    }

    private int offsetOf(Adapter<?> adapter) {
        int offset = 0;
        for (Adapter<RecyclerView.ViewHolder> a : adapters) {
            if (a == adapter) {
                return offset;
            }
            offset += a.getItemCount();
        }
        return offset;
    }

    /** {adapter index, position in that adapter} */
    private int[] find(int position) {
        int offset = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < offset + count) {
                return new int[]{i, position - offset};
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + offset);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter<RecyclerView.ViewHolder> adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        int own = adapters.get(at[0]).getItemViewType(at[1]);
        long key = ((long) at[0] << 32) | (own & 0xffffffffL);
        int type = typeKeys.indexOf(key);
        if (type < 0) {
            typeKeys.add(key);
            type = typeKeys.size() - 1;
            viewTypes.put(type, new int[]{at[0], own});
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] owner = viewTypes.get(viewType);
        return adapters.get(owner[0]).onCreateViewHolder(parent, owner[1]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int[] at = find(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1], payloads);
    }

    private Adapter<RecyclerView.ViewHolder> ownerOf(RecyclerView.ViewHolder holder) {
        int[] owner = viewTypes.get(holder.getItemViewType());
        return owner == null ? null : adapters.get(owner[0]);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Adapter<RecyclerView.ViewHolder> owner = ownerOf(holder);
        if (owner != null) owner.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Adapter<RecyclerView.ViewHolder> owner = ownerOf(holder);
        if (owner != null) owner.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Adapter<RecyclerView.ViewHolder> owner = ownerOf(holder);
        if (owner != null) owner.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        for (Adapter<RecyclerView.ViewHolder> adapter : adapters) adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (Adapter<RecyclerView.ViewHolder> adapter : adapters) adapter.onDetachedFromRecyclerView(recyclerView);
    }
}
