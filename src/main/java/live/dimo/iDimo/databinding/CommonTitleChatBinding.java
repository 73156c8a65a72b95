/*
 * Binds a chat title bar whose root is a ConstraintLayout, holding back and more icons, a follow
 * icon, a gender icon, a medals row, an avatar, name and info texts, a live marker view and an
 * included small-level layout. The inflate overloads end in bind, which searches for the ten
 * children in a fixed order, casts each to its declared type, and throws for the first one absent.
 * The included level layout is passed on to IncludeLevelSmallBinding.bind and kept as that binding
 * rather than as a raw view.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

public final class CommonTitleChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  /**
   * This field holds the binding of the included level layout, so that layout's children are
   * reached through it.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppCompatImageView ivUserGender;

  @NonNull
  public final LinearLayout llMedals;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final BoldTextView tvName;

  /**
   * This is kept as a plain View with no cast, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View viewLive;

  private CommonTitleChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBack,
      @NonNull IncludeLevelSmallBinding includeLevelSmall, @NonNull ImageView ivFollow,
      @NonNull ImageView ivMore, @NonNull AppCompatImageView ivUserGender,
      @NonNull LinearLayout llMedals, @NonNull SimpleDraweeView svHead, @NonNull TextView tvInfo,
      @NonNull BoldTextView tvName, @NonNull View viewLive) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.includeLevelSmall = includeLevelSmall;
    this.ivFollow = ivFollow;
    this.ivMore = ivMore;
    this.ivUserGender = ivUserGender;
    this.llMedals = llMedals;
    this.svHead = svHead;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.viewLive = viewLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at inflation. The root is added by hand below when
    // attachToParent is true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.common_title_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order. The first null leaves id at that view's id and breaks to the
    // throw after this block.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.include_levelSmall;
      View includeLevelSmall = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeLevelSmall == null) {
        break missingId;
      }
      // This call runs before the lookups below, so anything it throws comes ahead of a report of
      // a later missing child.
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      id = R.id.iv_follow;
      ImageView ivFollow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      AppCompatImageView ivUserGender = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.ll_medals;
      LinearLayout llMedals = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMedals == null) {
        break missingId;
      }

      id = R.id.sv_head;
      // svHead is cast to SimpleDraweeView, the Fresco image view, so a view of another type with
      // this id throws ClassCastException.
      SimpleDraweeView svHead = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_live;
      View viewLive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point. The cast of the root to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new CommonTitleChatBinding((ConstraintLayout) rootView, icBack,
          binding_includeLevelSmall, ivFollow, ivMore, ivUserGender, llMedals, svHead, tvInfo, tvName,
          viewLive);
    }
    // This turns the stored id into its full resource name, so a missing view_live is reported by
    // R.id.view_live's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
