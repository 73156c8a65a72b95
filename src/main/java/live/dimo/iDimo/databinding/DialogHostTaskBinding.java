/*
 * Gives typed, final access to the eleven child views of one dialog layout, so callers never look
 * them up by id themselves. The two inflate overloads build the view tree and pass its root to
 * bind, which can also take a root the caller already has. bind resolves each child in a fixed
 * order and stops at the first missing one with a NullPointerException that names its resource. A
 * binding object only exists once every lookup has succeeded.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.R;

import live.dimo.iDimo.widget.AudioWaveView;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogHostTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioWaveView audioWave;

  @NonNull
  public final View cardBg;

  @NonNull
  public final AppCompatImageView ivUserGender;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svGift;

  @NonNull
  public final SimpleDraweeView svUser;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final CenterTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View viewBg;

  /**
   * Only bind calls this, after it has found all eleven children, so no argument reaches it as
   * null.
   */
  private DialogHostTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioWaveView audioWave, @NonNull View cardBg,
      @NonNull AppCompatImageView ivUserGender, @NonNull SimpleDraweeView svBg,
      @NonNull SimpleDraweeView svGift, @NonNull SimpleDraweeView svUser,
      @NonNull AppCompatTextView tvConfirm, @NonNull CenterTextView tvContent,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.audioWave = audioWave;
    this.cardBg = cardBg;
    this.ivUserGender = ivUserGender;
    this.svBg = svBg;
    this.svGift = svGift;
    this.svUser = svUser;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(2131492981, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself; a
   * view of the wrong class fails its cast with ClassCastException rather than taking the
   * missing-view path.
   */
  @NonNull
  public static DialogHostTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296401;
      AudioWaveView audioWave = (AudioWaveView) ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      id = 2131296470;
      // cardBg is kept as a plain View, so any view type carrying this id passes without a cast.
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = 2131296903;
      AppCompatImageView ivUserGender = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = 2131297584;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = 2131297595;
      SimpleDraweeView svGift = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svGift == null) {
        break missingId;
      }

      id = 2131297638;
      SimpleDraweeView svUser = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svUser == null) {
        break missingId;
      }

      id = 2131297761;
      AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = 2131297763;
      CenterTextView tvContent = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297962;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = 2131298005;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens last, after all lookups.
      return new DialogHostTaskBinding((ConstraintLayout) rootView, audioWave, cardBg, ivUserGender,
          svBg, svGift, svUser, tvConfirm, tvContent, tvTitle, tvUserName, viewBg);
    }
    // id still holds the value set just before the failed lookup; if, say, svUser were absent, the
    // message names the svUser resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
