/*
 * Gives typed access to the dialog_room_emoji layout, a LinearLayout holding rcyTitle and
 * viewPager. inflate inflates the layout and delegates to bind, which looks up both children in
 * order and throws naming the first absent one.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRoomEmojiBinding implements ViewBinding {
    public final RecyclerView rcyTitle;
    private final LinearLayout rootView;
    public final RtlViewPager viewPager;

    private DialogRoomEmojiBinding(LinearLayout rootView, RecyclerView rcyTitle, RtlViewPager viewPager) {
        this.rootView = rootView;
        this.rcyTitle = rcyTitle;
        this.viewPager = viewPager;
    }

    /**
     * i tracks the id being looked up, so if rcyTitle is found but viewPager is not, the message
     * names the viewPager id.
     */
    public static DialogRoomEmojiBinding bind(View view) {
        int i = R.id.rcyTitle;
        RecyclerView rcyTitle = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcyTitle);
        if (rcyTitle != null) {
            // The viewPager is found by a literal id that differs from the one used for viewPager
            // in the gift and rocket-info bindings, so these layouts do not share that id.
            i = 2131298023;
            RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(view, 2131298023);
            if (viewPager != null) {
                // The root is cast to LinearLayout only after both lookups succeed, so a root of
                // another type throws ClassCastException here.
                return new DialogRoomEmojiBinding((LinearLayout) view, rcyTitle, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogRoomEmojiBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, adds the view to viewGroup when attachToParent is true, then
     * binds; viewGroup must be non-null in that case.
     */
    public static DialogRoomEmojiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_room_emoji, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
