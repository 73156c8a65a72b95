/*
 * Binds the prize-result dialog layout, whose root is a CardView. It gathers an inner
 * ConstraintLayout, an included two-button sub-layout with its own nested binding, two image
 * views, three labels and a bottom view. bind finds each in order and wraps the include through
 * IncludeBtnTwoBinding.bind. The first absent child stops the process with an exception naming its
 * resource.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogUserPrizeResultBinding implements ViewBinding {
  /**
   * rootView and cardRoot end up as the same CardView object, so getRoot and cardRoot can be used
   * interchangeably.
   */
  private final CardView rootView;

  public final CardView cardRoot;

  public final ConstraintLayout clRoot;

  public final IncludeBtnTwoBinding includeBtnTwo;

  public final SimpleDraweeView svBg;

  public final SimpleDraweeView svIcon;

  public final AppCompatTextView tvInfo;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvUserName;

  public final View viewBottom;

  private DialogUserPrizeResultBinding(CardView rootView, CardView cardRoot,
      ConstraintLayout clRoot, IncludeBtnTwoBinding includeBtnTwo,
      SimpleDraweeView svBg, SimpleDraweeView svIcon,
      AppCompatTextView tvInfo, AppCompatTextView tvTitle,
      AppCompatTextView tvUserName, View viewBottom) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.clRoot = clRoot;
    this.includeBtnTwo = includeBtnTwo;
    this.svBg = svBg;
    this.svIcon = svIcon;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewBottom = viewBottom;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DialogUserPrizeResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUserPrizeResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_prize_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUserPrizeResultBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast happens before any lookup, inside the block, so a root that is not a CardView
      // throws a ClassCastException immediately, before the missing-view check can run.
      CardView cardRoot = (CardView) rootView;

      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.include_btn_two;
      // Only the include's root is located here; its inner buttons are resolved by
      // IncludeBtnTwoBinding.bind and reached through includeBtnTwo.
      View includeBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnTwo == null) {
        break missingId;
      }
      IncludeBtnTwoBinding binding_includeBtnTwo = IncludeBtnTwoBinding.bind(includeBtnTwo);

      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The title id is the one from the io.rong.imkit package rather than this module's, so the
      // layout's title must use that id for the search to succeed.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // viewBottom is kept as a plain View with no cast, so any view type carrying view_bottom
      // satisfies this lookup.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogUserPrizeResultBinding((CardView) rootView, cardRoot, clRoot,
          binding_includeBtnTwo, svBg, svIcon, tvInfo, tvTitle, tvUserName, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
