/*
 * Wraps the view tree of R.layout.fragment_chat and exposes a content frame, a hold image, two
 * gift animation views and the root as typed fields, plus a nested binding for the included ball
 * view. The inflate overloads inflate the layout and pass the root to bind. bind checks each id in
 * a fixed order and stops at the first one that is missing. Because the constructor is private and
 * bind only calls it once every lookup has succeeded, every field is non-null for the life of the
 * instance.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the binding object for the included layout, not the included View itself; its own
     * fields reach that subtree's views.
     */
    @NonNull
    public final IncludeFloatViewBallLineBinding layoutBall;

    @NonNull
    public final FrameLayout rongContent;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SimpleDraweeView svHold;

    @NonNull
    public final SVGAImageView svgaGift;

    @NonNull
    public final AnimView vapGift;

    /**
     * rootView and rootLayout receive the same object from bind; the private field backs getRoot
     * while rootLayout is the public handle.
     */
    private FragmentChatBinding(@NonNull RelativeLayout rootView,
                                @NonNull IncludeFloatViewBallLineBinding layoutBall,
                                @NonNull FrameLayout rongContent, @NonNull RelativeLayout rootLayout,
                                @NonNull SimpleDraweeView svHold, @NonNull SVGAImageView svgaGift,
                                @NonNull AnimView vapGift) {
        this.rootView = rootView;
        this.layoutBall = layoutBall;
        this.rongContent = rongContent;
        this.rootLayout = rootLayout;
        this.svHold = svHold;
        this.svgaGift = svgaGift;
        this.vapGift = vapGift;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters match it. Attaching is a separate addView
        // step, and the one-argument overload skips it by passing null and false.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.layout_ball;
            View layoutBall = ViewBindings.findChildViewById(rootView, id);
            if (layoutBall == null) {
                break missingId;
            }
            // The included view is bound only after its presence is confirmed, and any failure
            // inside that nested bind comes from IncludeFloatViewBallLineBinding.bind, not from
            // this method's missing-id path.
            IncludeFloatViewBallLineBinding binding_layoutBall = IncludeFloatViewBallLineBinding.bind(layoutBall);

            id = R.id.rong_content;
            FrameLayout rongContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rongContent == null) {
                break missingId;
            }

            // The root stands in for root_layout without a lookup, so only a ClassCastException
            // can fail here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.sv_hold;
            SimpleDraweeView svHold = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (svHold == null) {
                break missingId;
            }

            id = R.id.svga_gift;
            SVGAImageView svgaGift = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaGift == null) {
                break missingId;
            }

            id = R.id.vap_gift;
            AnimView vapGift = (AnimView) ViewBindings.findChildViewById(rootView, id);
            if (vapGift == null) {
                break missingId;
            }

            // Reached only after all five lookups and the nested bind have succeeded.
            return new FragmentChatBinding((RelativeLayout) rootView, binding_layoutBall, rongContent,
                    rootLayout, svHold, svgaGift, vapGift);
        }
        // id names the lookup that broke out. If rong_content exists but sv_hold does not, the
        // message carries sv_hold's full resource name, and the later svga_gift and vap_gift
        // lookups are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
