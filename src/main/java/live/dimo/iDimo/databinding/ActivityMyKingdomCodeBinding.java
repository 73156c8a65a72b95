/*
 * Binds the activity_my_kingdom_code layout to typed final fields, including a nested
 * CommonTitleBinding for the included title bar. Both inflate overloads inflate the layout
 * unattached, optionally add it to the given parent and hand the root to bind. bind looks up each
 * required id in a fixed order and breaks out of a labeled block at the first one that is absent,
 * then throws a NullPointerException naming that resource. Otherwise it constructs the binding
 * with the root as both rootView and rlRoot.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyKingdomCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for this field and rlRoot, so both refer
   * to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final EditText etInput;

  /**
   * Nested binding over the included title layout, built by CommonTitleBinding.bind, so the
   * title's own views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final NestedScrollView scLayout;

  @NonNull
  public final SimpleDraweeView svLogo;

  @NonNull
  public final SimpleDraweeView svTopBg;

  @NonNull
  public final CenterTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final AppCompatTextView tvInviteDesc;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleReward;

  /**
   * Private, so instances come only from bind, which has already checked each argument; the
   * constructor only stores references.
   */
  private ActivityMyKingdomCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btConfirm, @NonNull ConstraintLayout clReward, @NonNull EditText etInput,
      @NonNull CommonTitleBinding layoutTitle, @NonNull RecyclerView rcyView,
      @NonNull RelativeLayout rlRoot, @NonNull NestedScrollView scLayout,
      @NonNull SimpleDraweeView svLogo, @NonNull SimpleDraweeView svTopBg,
      @NonNull CenterTextView tvCopy, @NonNull AppCompatTextView tvInfo, @NonNull TextView tvInvite,
      @NonNull AppCompatTextView tvInviteDesc, @NonNull TextView tvShare,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleReward) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.clReward = clReward;
    this.etInput = etInput;
    this.layoutTitle = layoutTitle;
    this.rcyView = rcyView;
    this.rlRoot = rlRoot;
    this.scLayout = scLayout;
    this.svLogo = svLogo;
    this.svTopBg = svTopBg;
    this.tvCopy = tvCopy;
    this.tvInfo = tvInfo;
    this.tvInvite = tvInvite;
    this.tvInviteDesc = tvInviteDesc;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvTitleReward = tvTitleReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the result is unattached, and its root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityMyKingdomCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyKingdomCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters. Attaching, when
    // asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_kingdom_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast for both rootView and rlRoot. A view
   * found under an id but of another type fails its cast with a ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static ActivityMyKingdomCodeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cl_reward;
      ConstraintLayout clReward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Kept as a plain View and wrapped by CommonTitleBinding.bind, which may throw if a required
      // view is missing inside the title layout.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.rcy_view;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps its previous value here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sc_layout;
      NestedScrollView scLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.sv_logo;
      SimpleDraweeView svLogo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svLogo == null) {
        break missingId;
      }

      id = R.id.sv_top_bg;
      SimpleDraweeView svTopBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTopBg == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      CenterTextView tvCopy = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_desc;
      AppCompatTextView tvInviteDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // This id comes from the io.rong.imkit resource class rather than the app's R. The lookup
      // matches the layout view that carries that library id, and a failure message would report
      // that library's resource name.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_reward;
      AppCompatTextView tvTitleReward = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReward == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the root is cast once more for the
      // private rootView field.
      return new ActivityMyKingdomCodeBinding((RelativeLayout) rootView, btConfirm, clReward, etInput,
          binding_layoutTitle, rcyView, rlRoot, scLayout, svLogo, svTopBg, tvCopy, tvInfo, tvInvite,
          tvInviteDesc, tvShare, tvTitle, tvTitleReward);
    }
    // Reached only via a break. id still holds the lookup that failed, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
