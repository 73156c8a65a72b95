/*
 * Binds item_diamond_record, a ConstraintLayout row with a divider view, a nested RecyclerView and
 * four text views. inflate creates the tree and passes it to bind. bind resolves six children by
 * id in declaration order and throws NullPointerException naming the first missing one. The
 * RecyclerView is only exposed; nothing here gives it an adapter or layout manager.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDiamondRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view with id line_bg satisfies the lookup.
     */
    @NonNull
    public final View lineBg;

    @NonNull
    public final RecyclerView rcyView;

    @NonNull
    public final AppCompatTextView tvDiamond;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemDiamondRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBg,
            @NonNull RecyclerView rcyView, @NonNull AppCompatTextView tvDiamond, @NonNull AppCompatTextView tvInfo,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.lineBg = lineBg;
        this.rcyView = rcyView;
        this.tvDiamond = tvDiamond;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiamondRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and returns the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiamondRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is deferred to addView so the returned binding always wraps the layout root. A
        // true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_diamond_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiamondRecordBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. For example, if tv_info is absent, id holds R.id.tv_info,
        // the message names it, and tv_name and tv_title are never searched.
        missingId: {
            id = R.id.line_bg;
            View lineBg = ViewBindings.findChildViewById(rootView, R.id.line_bg);
            if (lineBg == null) {
                break missingId;
            }
            id = R.id.rcy_view;
            RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcy_view);
            if (rcyView == null) {
                break missingId;
            }
            id = R.id.tv_diamond;
            AppCompatTextView tvDiamond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_diamond);
            if (tvDiamond == null) {
                break missingId;
            }
            id = R.id.tv_info;
            AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }
            // Unlike the other ids, this constant comes from io.rong.imkit.R rather than the app's
            // R. The same constant is used for both id and the lookup, so a failure message still
            // names the searched resource.
            id = io.rong.imkit.R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    io.rong.imkit.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            // The root cast happens here, after all six children are found.
            return new ItemDiamondRecordBinding((ConstraintLayout) rootView, lineBg, rcyView, tvDiamond, tvInfo,
                    tvName, tvTitle);
        }
        // getResourceName gives the package-qualified name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
