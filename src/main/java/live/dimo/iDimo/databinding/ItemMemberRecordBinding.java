/*
 * Binds the item_member_record layout, exposing a plain View, a SimpleDraweeView and three
 * AppCompatTextViews inside a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up line_bg, sv_head, tv_info, tv_title and tv_user_name in that order. It constructs the
 * binding only after all five are found. One of those ids is taken from the io.rong.imkit
 * library's R class, so the layout relies on that library's id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemMemberRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View; bind looks it up without a cast, so the layout may use any widget class
   * for line_bg.
   */
  @NonNull
  public final View lineBg;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemMemberRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBg,
      @NonNull SimpleDraweeView svHead, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.lineBg = lineBg;
    this.svHead = svHead;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root receive layout params that
    // match parent. The addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.item_member_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.line_bg;
      View lineBg = ViewBindings.findChildViewById(rootView, R.id.line_bg);
      if (lineBg == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_head);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      // tv_title resolves through io.rong.imkit.R rather than the app's R, so the child in this
      // layout must carry the id that constant names. If it does not, the lookup returns null and
      // bind throws with that id's name.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, io.rong.imkit.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemMemberRecordBinding((ConstraintLayout) rootView, lineBg, svHead, tvInfo,
          tvTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
