/*
 * Binds the activity_user_detail layout, whose RelativeLayout root holds an app bar with a
 * collapsing toolbar, tabs, a pager, image and SVGA views, and several included sub-layouts. bind
 * resolves every child ID in a fixed order and turns each included layout into its own nested
 * binding. It calls the constructor only after all lookups have succeeded. The inflate overloads
 * produce the view tree and hand it to bind, and getRoot returns the same root that bind started
 * from.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.AudioWaveView;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * AudioWaveView is the app's own widget class, and bind requires the view under audio_wave to be
   * one.
   */
  @NonNull
  public final AudioWaveView audioWave;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Six fields, from includeBaseToolbar through layoutFollowGreet, are nested bindings built from
   * included layouts rather than views, and their inner views are reached through them.
   */
  @NonNull
  public final IncludeBaseToolbarBinding includeBaseToolbar;

  @NonNull
  public final IncludeFriendFollowFansBinding includeFriendFollowFans;

  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  /**
   * Bound from the item_cp_male view by ItemCpMaleBinding.bind, the same way as the include
   * fields.
   */
  @NonNull
  public final ItemCpMaleBinding itemCpMale;

  /**
   * Bound by IncludeFloatViewBallBinding from the view with ID layout_ball, so the field name
   * follows the ID rather than the binding type.
   */
  @NonNull
  public final IncludeFloatViewBallBinding layoutBall;

  @NonNull
  public final IncludeFollowGreetBinding layoutFollowGreet;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llMedals;

  @NonNull
  public final LinearLayout llRelationCount;

  /**
   * RecyclerView found under rcy_view_album; like every field here, it is final and assigned once
   * in the constructor.
   */
  @NonNull
  public final RecyclerView rcyViewAlbum;

  @NonNull
  public final SimpleDraweeView svArea;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final SVGAImageView svgaDressUp;

  @NonNull
  public final SVGAImageView svgaEntryCar;

  /**
   * tabLayout and viewPager are separate fields; nothing in this class links the tabs to the
   * pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvSignature;

  /**
   * Declared as AppCompatTextView, unlike tvAge and tvSignature, so the cast in bind requires the
   * view under tv_uid_cp to be of that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvUidCp;

  /**
   * BoldTextView is the app's own widget class, and the cast in bind needs tv_user_name to be one.
   */
  @NonNull
  public final BoldTextView tvUserName;

  /**
   * Kept as a plain View: bind applies no cast, so any view class under view_on_room is accepted.
   */
  @NonNull
  public final View viewOnRoom;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Takes every looked-up view and nested binding in the order bind passes them; because it is
   * private, instances come only from bind.
   */
  private ActivityUserDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AudioWaveView audioWave, @NonNull Banner banner,
      @NonNull ConstraintLayout clHead, @NonNull IncludeBaseToolbarBinding includeBaseToolbar,
      @NonNull IncludeFriendFollowFansBinding includeFriendFollowFans,
      @NonNull IncludeLevelSmallBinding includeLevelSmall, @NonNull ItemCpMaleBinding itemCpMale,
      @NonNull IncludeFloatViewBallBinding layoutBall,
      @NonNull IncludeFollowGreetBinding layoutFollowGreet, @NonNull LinearLayout llControl,
      @NonNull LinearLayout llMedals, @NonNull LinearLayout llRelationCount,
      @NonNull RecyclerView rcyViewAlbum, @NonNull SimpleDraweeView svArea,
      @NonNull SimpleDraweeView svHead, @NonNull SVGAImageView svgaDressUp,
      @NonNull SVGAImageView svgaEntryCar, @NonNull TabLayout tabLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAge,
      @NonNull TextView tvSignature, @NonNull AppCompatTextView tvUidCp,
      @NonNull BoldTextView tvUserName, @NonNull View viewOnRoom,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.audioWave = audioWave;
    this.banner = banner;
    this.clHead = clHead;
    this.includeBaseToolbar = includeBaseToolbar;
    this.includeFriendFollowFans = includeFriendFollowFans;
    this.includeLevelSmall = includeLevelSmall;
    this.itemCpMale = itemCpMale;
    this.layoutBall = layoutBall;
    this.layoutFollowGreet = layoutFollowGreet;
    this.llControl = llControl;
    this.llMedals = llMedals;
    this.llRelationCount = llRelationCount;
    this.rcyViewAlbum = rcyViewAlbum;
    this.svArea = svArea;
    this.svHead = svHead;
    this.svgaDressUp = svgaDressUp;
    this.svgaEntryCar = svgaEntryCar;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvAge = tvAge;
    this.tvSignature = tvSignature;
    this.tvUidCp = tvUidCp;
    this.tvUserName = tvUserName;
    this.viewOnRoom = viewOnRoom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, which is the view inflate created when built
    // through inflate.
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no LayoutParams are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root; a non-null
    // parent still supplies LayoutParams, and attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind only locates views; it sets no text, images, adapters or listeners on any of them.
   */
  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and each miss breaks out with its ID, so only the first absent
    // view is reported. For example, a layout lacking both banner and tv_age fails naming banner,
    // because banner is checked earlier.
    missingId: {
      // findChildViewById searches the root's child subtrees, not the root itself, and returns
      // null for an absent ID. The cast also requires app_bar to be an AppBarLayout, or a
      // ClassCastException is thrown.
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        id = R.id.app_bar;
        break missingId;
      }

      AudioWaveView audioWave = (AudioWaveView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.audio_wave);
      if (audioWave == null) {
        id = R.id.audio_wave;
        break missingId;
      }

      Banner banner = (Banner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        id = R.id.banner;
        break missingId;
      }

      ConstraintLayout clHead = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cl_head);
      if (clHead == null) {
        id = R.id.cl_head;
        break missingId;
      }

      // The included view is found like any other and then wrapped by
      // IncludeBaseToolbarBinding.bind; any exception from that call leaves this method before the
      // later lookups run.
      View includeBaseToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.include_base_toolbar);
      if (includeBaseToolbar == null) {
        id = R.id.include_base_toolbar;
        break missingId;
      }
      IncludeBaseToolbarBinding binding_includeBaseToolbar = IncludeBaseToolbarBinding.bind(includeBaseToolbar);

      View includeFriendFollowFans = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.include_friend_follow_fans);
      if (includeFriendFollowFans == null) {
        id = R.id.include_friend_follow_fans;
        break missingId;
      }
      IncludeFriendFollowFansBinding binding_includeFriendFollowFans = IncludeFriendFollowFansBinding.bind(includeFriendFollowFans);

      View includeLevelSmall = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.include_level_small);
      if (includeLevelSmall == null) {
        id = R.id.include_level_small;
        break missingId;
      }
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      View itemCpMale = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.item_cp_male);
      if (itemCpMale == null) {
        id = R.id.item_cp_male;
        break missingId;
      }
      ItemCpMaleBinding binding_itemCpMale = ItemCpMaleBinding.bind(itemCpMale);

      View layoutBall = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_ball);
      if (layoutBall == null) {
        id = R.id.layout_ball;
        break missingId;
      }
      IncludeFloatViewBallBinding binding_layoutBall = IncludeFloatViewBallBinding.bind(layoutBall);

      View layoutFollowGreet = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_follow_greet);
      if (layoutFollowGreet == null) {
        id = R.id.layout_follow_greet;
        break missingId;
      }
      IncludeFollowGreetBinding binding_layoutFollowGreet = IncludeFollowGreetBinding.bind(layoutFollowGreet);

      LinearLayout llControl = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_control);
      if (llControl == null) {
        id = R.id.ll_control;
        break missingId;
      }

      LinearLayout llMedals = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_medals);
      if (llMedals == null) {
        id = R.id.ll_medals;
        break missingId;
      }

      LinearLayout llRelationCount = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_relation_count);
      if (llRelationCount == null) {
        id = R.id.ll_relation_count;
        break missingId;
      }

      RecyclerView rcyViewAlbum = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rcy_view_album);
      if (rcyViewAlbum == null) {
        id = R.id.rcy_view_album;
        break missingId;
      }

      SimpleDraweeView svArea = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sv_area);
      if (svArea == null) {
        id = R.id.sv_area;
        break missingId;
      }

      SimpleDraweeView svHead = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sv_head);
      if (svHead == null) {
        id = R.id.sv_head;
        break missingId;
      }

      SVGAImageView svgaDressUp = (SVGAImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.svga_dress_up);
      if (svgaDressUp == null) {
        id = R.id.svga_dress_up;
        break missingId;
      }

      SVGAImageView svgaEntryCar = (SVGAImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.svga_entry_car);
      if (svgaEntryCar == null) {
        id = R.id.svga_entry_car;
        break missingId;
      }

      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
        id = R.id.toolbar_layout;
        break missingId;
      }

      TextView tvAge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_age);
      if (tvAge == null) {
        id = R.id.tv_age;
        break missingId;
      }

      TextView tvSignature = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_signature);
      if (tvSignature == null) {
        id = R.id.tv_signature;
        break missingId;
      }

      AppCompatTextView tvUidCp = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_uid_cp);
      if (tvUidCp == null) {
        id = R.id.tv_uid_cp;
        break missingId;
      }

      BoldTextView tvUserName = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }

      // No cast here, matching the View-typed field; only presence under view_on_room is checked.
      View viewOnRoom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_on_room);
      if (viewOnRoom == null) {
        id = R.id.view_on_room;
        break missingId;
      }

      RtlViewPager viewPager = (RtlViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      // Every argument reaching this call has passed its null check, which is what makes the
      // @NonNull fields hold; the root must be a RelativeLayout for the cast.
      return new ActivityUserDetailBinding((RelativeLayout) rootView, appBar, audioWave, banner,
          clHead, binding_includeBaseToolbar, binding_includeFriendFollowFans,
          binding_includeLevelSmall, binding_itemCpMale, binding_layoutBall,
          binding_layoutFollowGreet, llControl, llMedals, llRelationCount, rcyViewAlbum, svArea,
          svHead, svgaDressUp, svgaEntryCar, tabLayout, toolbarLayout, tvAge, tvSignature, tvUidCp,
          tvUserName, viewOnRoom, viewPager);
    }
    // getResourceName converts the stored numeric ID into a name of the form package:id/banner, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
