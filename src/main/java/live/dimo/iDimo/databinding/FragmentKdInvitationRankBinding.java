/*
 * Binds a ranking layout with a gradient content view, an included rank row, previous and next
 * arrows, a tab indicator, a pager, two lists, three text views and a plain indicator view.
 * inflate inflates the layout resource and passes the root to bind. bind resolves twelve required
 * children in a fixed order, wraps the include in its own binding and throws naming the first
 * absent id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.gradient.GradientSimpleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;

public final class FragmentKdInvitationRankBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final GradientSimpleView cvContent;

  /**
   * Nested binding for the included layout under R.id.includeItemMy.
   */
  public final ItemKdRankBinding includeItemMy;

  public final ImageView ivNext;

  public final ImageView ivPre;

  public final MagicIndicator magicIndicator;

  /**
   * Typed as a pager. bind casts the view under R.id.rcyViewPrize to RtlViewPager, not
   * RecyclerView.
   */
  public final RtlViewPager rcyViewPrize;

  public final RecyclerView rcyViewRank;

  public final RecyclerView rcyViewTop;

  public final AppCompatTextView tvNumber;

  public final AppCompatTextView tvTitle0;

  public final AppCompatTextView tvTitle1;

  /**
   * Kept as a plain View, so any view type under this id is accepted.
   */
  public final View viewIndicator;

  private FragmentKdInvitationRankBinding(ConstraintLayout rootView,
      GradientSimpleView cvContent, ItemKdRankBinding includeItemMy,
      ImageView ivNext, ImageView ivPre, MagicIndicator magicIndicator,
      RtlViewPager rcyViewPrize, RecyclerView rcyViewRank,
      RecyclerView rcyViewTop, AppCompatTextView tvNumber,
      AppCompatTextView tvTitle0, AppCompatTextView tvTitle1,
      View viewIndicator) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.includeItemMy = includeItemMy;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.magicIndicator = magicIndicator;
    this.rcyViewPrize = rcyViewPrize;
    this.rcyViewRank = rcyViewRank;
    this.rcyViewTop = rcyViewTop;
    this.tvNumber = tvNumber;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.viewIndicator = viewIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentKdInvitationRankBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentKdInvitationRankBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The attach below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_kd_invitation_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKdInvitationRankBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cvContent;
      GradientSimpleView cvContent = (GradientSimpleView) ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.includeItemMy;
      View includeItemMy = ViewBindings.findChildViewById(rootView, id);
      if (includeItemMy == null) {
        break missingId;
      }
      // Wrapped before the arrows are looked up, so anything the nested bind throws comes ahead of
      // a later missing id.
      ItemKdRankBinding binding_includeItemMy = ItemKdRankBinding.bind(includeItemMy);

      id = R.id.ivNext;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rcyViewPrize;
      RtlViewPager rcyViewPrize = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewPrize == null) {
        break missingId;
      }

      id = R.id.rcyViewRank;
      RecyclerView rcyViewRank = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewRank == null) {
        break missingId;
      }

      id = R.id.rcyViewTop;
      RecyclerView rcyViewTop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewTop == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle0;
      AppCompatTextView tvTitle0 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      // No cast here, so only a missing id can fail this step.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. Several adjacent parameters share a type
      // (two ImageViews, two RecyclerViews, three AppCompatTextViews), so argument order has to
      // match the constructor exactly.
      return new FragmentKdInvitationRankBinding((ConstraintLayout) rootView, cvContent,
          binding_includeItemMy, ivNext, ivPre, magicIndicator, rcyViewPrize, rcyViewRank,
          rcyViewTop, tvNumber, tvTitle0, tvTitle1, viewIndicator);
    }
    // For example, if ivPre is the first absent view, id is R.id.ivPre at the break and the
    // message names it, whatever is missing after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
