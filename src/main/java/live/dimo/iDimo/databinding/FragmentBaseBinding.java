/*
 * Wraps the view tree of R.layout.fragment_base and exposes its content frame, its top background
 * image and the root itself as typed fields. Both inflate overloads hand the inflated root to
 * bind. bind resolves each field in turn and either builds an instance or throws, naming the first
 * id it could not find. Instances come only from bind, so every field is set once and is non-null.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final SimpleDraweeView svTopBg;

    /**
     * Private, so bind is the only caller. bind passes the root twice, so rootView and rlRoot hold
     * the same object.
     */
    private FragmentBaseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
                                @NonNull RelativeLayout rlRoot, @NonNull SimpleDraweeView svTopBg) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.rlRoot = rlRoot;
        this.svTopBg = svTopBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout parameters; addView
        // attaches the view afterwards when asked.
        View root = inflater.inflate(R.layout.fragment_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The root itself fills rlRoot, so no lookup can fail at this step; the cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.sv_top_bg;
            SimpleDraweeView svTopBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (svTopBg == null) {
                break missingId;
            }

            return new FragmentBaseBinding((RelativeLayout) rootView, flContent, rlRoot, svTopBg);
        }
        // Reached only by a break, with id still holding the failed lookup. If fl_content is found
        // but sv_top_bg is not, the message names sv_top_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
