/*
 * Binds a ConstraintLayout root with five children: a LinearLayout llContent, a SimpleDraweeView
 * svTop, two AppCompatTextViews (tvTitle0 and tvTitle1) and a plain View viewBg. inflate creates
 * the tree and passes it to bind. bind finds each child by ID in order and builds the binding only
 * when all five exist. One ID comes from a library's R class rather than the app's own, so that
 * lookup depends on the library's value matching the ID in the layout.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInvitationBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SimpleDraweeView svTop;

  @NonNull
  public final AppCompatTextView tvTitle0;

  @NonNull
  public final AppCompatTextView tvTitle1;

  /**
   * Typed as plain View, so no cast is applied and any view class with this ID satisfies bind.
   */
  @NonNull
  public final View viewBg;

  private ItemInvitationBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull SimpleDraweeView svTop,
      @NonNull AppCompatTextView tvTitle0, @NonNull AppCompatTextView tvTitle1,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.svTop = svTop;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching happens only through the manual addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493117, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This ID is read from io.rong.imkit.R, not from the app's R. The lookup succeeds only if
      // the layout's ll_content carries the same numeric ID as that constant.
      id = io.rong.imkit.R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sv_top;
      SimpleDraweeView svTop = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tv_title0;
      AppCompatTextView tvTitle0 =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      // tvTitle0 and tvTitle1 share a type; their order in the constructor call below decides
      // which field gets which view.
      AppCompatTextView tvTitle1 =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // No cast is needed here, so this lookup can fail only when no descendant has the view_bg
      // ID.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemInvitationBaseBinding((ConstraintLayout) rootView, llContent, svTop, tvTitle0,
          tvTitle1, viewBg);
    }
    // For example, a missing sv_top gives a message ending in :id/sv_top, and the later title and
    // background lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
