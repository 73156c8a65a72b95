/*
 * Holds typed references to the views of the activity_circles_detail layout, whose root must be a
 * ConstraintLayout. The inflate overloads inflate the layout and delegate to bind, which checks
 * each required ID in order, wraps included layouts in their own binding types, and throws naming
 * the first ID it cannot find.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCirclesDetailBinding implements ViewBinding {
   /**
    * The same object as the private rootView: bind passes the cast root for both parameters.
    */
   @NonNull
   public final ConstraintLayout clRoot;
   @NonNull
   public final TextView editInput;
   @NonNull
   public final FrameLayout flInput;
   /**
    * Binding for the include under layout_content, built through CommonSmartRecyclerBinding.bind;
    * its inner views are reached through this object.
    */
   @NonNull
   public final CommonSmartRecyclerBinding layoutContent;
   @NonNull
   public final LayoutSendCommentBinding layoutInput;
   @NonNull
   public final LinearLayout llInput;
   private final ConstraintLayout rootView;
   @NonNull
   public final TextView tvSend;
   /**
    * Typed as a plain View, so any view class under view_line is accepted without a cast.
    */
   @NonNull
   public final View viewLine;

   private ActivityCirclesDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull TextView editInput, @NonNull FrameLayout flInput, @NonNull CommonSmartRecyclerBinding layoutContent, @NonNull LayoutSendCommentBinding layoutInput, @NonNull LinearLayout llInput, @NonNull TextView tvSend, @NonNull View viewLine) {
      this.rootView = rootView;
      this.clRoot = clRoot;
      this.editInput = editInput;
      this.flInput = flInput;
      this.layoutContent = layoutContent;
      this.layoutInput = layoutInput;
      this.llInput = llInput;
      this.tvSend = tvSend;
      this.viewLine = viewLine;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityCirclesDetailBinding bind(@NonNull View view) {
      // The root is cast before any lookup, so a root of the wrong class fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) view;
      int i = R.id.edit_input;
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
      if (textView != null) {
         i = R.id.fl_input;
         FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
         if (frameLayout != null) {
            i = R.id.layout_content;
            View layoutContentView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (layoutContentView != null) {
               CommonSmartRecyclerBinding layoutContent = CommonSmartRecyclerBinding.bind(layoutContentView);
               i = R.id.layout_input;
               View layoutInputView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
               if (layoutInputView != null) {
                  LayoutSendCommentBinding layoutInput = LayoutSendCommentBinding.bind(layoutInputView);
                  i = R.id.ll_input;
                  LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                  if (linearLayout != null) {
                     i = R.id.tv_send;
                     TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                     if (textView2 != null) {
                        i = R.id.view_line;
                        View viewLine = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (viewLine != null) {
                           // Reached only when every lookup succeeded; constraintLayout fills both
                           // rootView and clRoot.
                           return new ActivityCirclesDetailBinding(constraintLayout, constraintLayout, textView, frameLayout, layoutContent, layoutInput, linearLayout, textView2, viewLine);
                        }
                     }
                  }
               }
            }
         }
      }
      // i still holds the last ID tried, which is the missing one, so the message names it by
      // resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   @NonNull
   public static ActivityCirclesDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   @NonNull
   public static ActivityCirclesDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
      // Inflated without attaching so the root itself is returned. If z is true, viewGroup must be
      // non-null for the addView below.
      View inflate = layoutInflater.inflate(R.layout.activity_circles_detail, viewGroup, false);
      if (z) {
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }
}
