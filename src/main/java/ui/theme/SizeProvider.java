/*
 * Adapts a list of games to one section of a vlayout DelegateAdapter, laid out four per row by the
 * GridLayoutHelper it creates. Each bound cell shows the game's name and image and is marked
 * selected when its position equals selectedIndex. A tap only passes that cell's GameResp to
 * callback, if one is set. The selected cell moves solely through setSelectedIndex, which rebinds
 * the whole section.
 */
package ui.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import live.dimo.iDimo.R;
import live.dimo.iDimo.entity.chatroom.GameResp;

/**
 * One section of the game picker: a four-column grid of games. The picked game is shown selected
 * and handed to callback.
 */
public final class SizeProvider extends DelegateAdapter.Adapter<SizeProvider.Holder> {
    public final Context context;
    public final List<GameResp> items;
    public Function1<Object, Object> callback;
    /**
     * -1 matches no position, so no cell shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public SizeProvider(Context context, List<GameResp> items) {
        this.context = context;
        this.items = items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every cell so that both the previously selected cell and the new one redraw.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new GridLayoutHelper(4);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GameResp item = items.get(position);
        holder.name.setText(item.getName());
        holder.image.setImageURI(item.getImage());
        holder.itemView.setSelected(position == selectedIndex);
        // The listener captures this bind's item and is replaced on each bind, so a recycled
        // holder reports the game it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final SimpleDraweeView image;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_game_name);
            image = itemView.findViewById(R.id.sdv_game);
        }
    }
}
