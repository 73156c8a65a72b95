/*
 * Holds typed references to the views of the activity_chatroom layout, so callers can reach each
 * view without their own findViewById calls. An instance comes from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or from bind called directly on a
 * root that is already inflated. bind looks up each required child by ID in a fixed order, wraps
 * included sub-layouts in their own binding types, and throws on the first ID it cannot find, so
 * any binding it returns has every field set. The root must be a RelativeLayout; getRoot returns
 * it, and the public rootLayout field holds the same object.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.MyTextView;
import live.dimo.iDimo.widget.WrapContentRecyclerView;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityChatroomBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout clRoomInfo;
   @NonNull
   public final ConstraintLayout clToolbar;
   @NonNull
   public final FrameLayout flInput;
   @NonNull
   public final FrameLayout flLoading;
   /**
    * Binding for an included sub-layout, built by passing the view found under item_level_place to
    * ItemLevelPlaceBinding.bind. Views inside that include are reached through this object, not
    * through fields of this class.
    */
   @NonNull
   public final ItemLevelPlaceBinding itemLevelPlace;
   @NonNull
   public final ImageView ivCollect;
   @NonNull
   public final ImageView ivLock;
   @NonNull
   public final ImageView ivOnline;
   @NonNull
   public final ImageView ivRoomMore;
   @NonNull
   public final ImageView ivShare;
   /**
    * Wraps the included layout found under layout_ball; any exception thrown by
    * IncludeFloatViewBallBinding.bind passes straight out of this class's bind.
    */
   @NonNull
   public final IncludeFloatViewBallBinding layoutBall;
   /**
    * Wraps the included layout found under layout_input, bound through LayoutSendCommentBinding.
    */
   @NonNull
   public final LayoutSendCommentBinding layoutInput;
   /**
    * Wraps the included layout found under left_side_gift, bound through
    * IncludeChatroomLayoutSideGiftBinding.
    */
   @NonNull
   public final IncludeChatroomLayoutSideGiftBinding leftSideGift;
   /**
    * Typed as the binding of an included layout rather than as a LinearLayout; its child views are
    * reached through this object.
    */
   @NonNull
   public final IncludeChatroomBottomControlBinding llBottomControl;
   @NonNull
   public final LinearLayout llOnlineUser;
   @NonNull
   public final LinearLayout llWealth;
   /**
    * Cast to the app's WrapContentRecyclerView, so the view under rcy_horizontal must be that
    * class or a subclass of it, or bind throws ClassCastException.
    */
   @NonNull
   public final WrapContentRecyclerView rcyHorizontal;
   @NonNull
   public final RelativeLayout rlEntryNameCard;
   @NonNull
   public final RelativeLayout rlMessage;
   @NonNull
   public final RelativeLayout rlSeats;
   @NonNull
   public final RelativeLayout rlTopGift;
   @NonNull
   public final RelativeLayout rlWeb;
   /**
    * The same object as rootView: bind passes the cast root for both parameters, so this is the
    * public handle on the view that getRoot returns.
    */
   @NonNull
   public final RelativeLayout rootLayout;
   /**
    * Backing field for getRoot. It is private, but the same view is exposed publicly as
    * rootLayout.
    */
   private final RelativeLayout rootView;
   @NonNull
   public final RecyclerView rvMessage;
   @NonNull
   public final RelativeLayout slideRoot;
   @NonNull
   public final SimpleDraweeView svBanner0;
   @NonNull
   public final SimpleDraweeView svBanner1;
   @NonNull
   public final SimpleDraweeView svBg;
   @NonNull
   public final SimpleDraweeView svHold;
   /**
    * The three SVGAImageView fields are separate views under three different IDs, and each must be
    * found for bind to succeed.
    */
   @NonNull
   public final SVGAImageView svgaEntryCar;
   @NonNull
   public final SVGAImageView svgaEntryNameCard;
   @NonNull
   public final SVGAImageView svgaGift;
   @NonNull
   public final CenterTextView tvAllUsers;
   @NonNull
   public final TextView tvRoomId;
   /**
    * Cast to the app's MyTextView, so a plain TextView under tv_room_name would make bind throw
    * ClassCastException.
    */
   @NonNull
   public final MyTextView tvRoomName;
   @NonNull
   public final TextView tvUnread;
   /**
    * AnimView from the animplayer library; bind looks it up last, so it is checked only after
    * every other ID has been found.
    */
   @NonNull
   public final AnimView vapGift;

   /**
    * Private, so instances come only from bind, which has already checked every argument for null.
    * Each argument is stored unchanged in its matching field, and rootView receives the same
    * object as rootLayout.
    */
   private ActivityChatroomBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clRoomInfo, @NonNull ConstraintLayout clToolbar, @NonNull FrameLayout flInput, @NonNull FrameLayout flLoading, @NonNull ItemLevelPlaceBinding itemLevelPlace, @NonNull ImageView ivCollect, @NonNull ImageView ivLock, @NonNull ImageView ivOnline, @NonNull ImageView ivRoomMore, @NonNull ImageView ivShare, @NonNull IncludeFloatViewBallBinding layoutBall, @NonNull LayoutSendCommentBinding layoutInput, @NonNull IncludeChatroomLayoutSideGiftBinding leftSideGift, @NonNull IncludeChatroomBottomControlBinding llBottomControl, @NonNull LinearLayout llOnlineUser, @NonNull LinearLayout llWealth, @NonNull WrapContentRecyclerView rcyHorizontal, @NonNull RelativeLayout rlEntryNameCard, @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlSeats, @NonNull RelativeLayout rlTopGift, @NonNull RelativeLayout rlWeb, @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvMessage, @NonNull RelativeLayout slideRoot, @NonNull SimpleDraweeView svBanner0, @NonNull SimpleDraweeView svBanner1, @NonNull SimpleDraweeView svBg, @NonNull SimpleDraweeView svHold, @NonNull SVGAImageView svgaEntryCar, @NonNull SVGAImageView svgaEntryNameCard, @NonNull SVGAImageView svgaGift, @NonNull CenterTextView tvAllUsers, @NonNull TextView tvRoomId, @NonNull MyTextView tvRoomName, @NonNull TextView tvUnread, @NonNull AnimView vapGift) {
      this.rootView = rootView;
      this.clRoomInfo = clRoomInfo;
      this.clToolbar = clToolbar;
      this.flInput = flInput;
      this.flLoading = flLoading;
      this.itemLevelPlace = itemLevelPlace;
      this.ivCollect = ivCollect;
      this.ivLock = ivLock;
      this.ivOnline = ivOnline;
      this.ivRoomMore = ivRoomMore;
      this.ivShare = ivShare;
      this.layoutBall = layoutBall;
      this.layoutInput = layoutInput;
      this.leftSideGift = leftSideGift;
      this.llBottomControl = llBottomControl;
      this.llOnlineUser = llOnlineUser;
      this.llWealth = llWealth;
      this.rcyHorizontal = rcyHorizontal;
      this.rlEntryNameCard = rlEntryNameCard;
      this.rlMessage = rlMessage;
      this.rlSeats = rlSeats;
      this.rlTopGift = rlTopGift;
      this.rlWeb = rlWeb;
      this.rootLayout = rootLayout;
      this.rvMessage = rvMessage;
      this.slideRoot = slideRoot;
      this.svBanner0 = svBanner0;
      this.svBanner1 = svBanner1;
      this.svBg = svBg;
      this.svHold = svHold;
      this.svgaEntryCar = svgaEntryCar;
      this.svgaEntryNameCard = svgaEntryNameCard;
      this.svgaGift = svgaGift;
      this.tvAllUsers = tvAllUsers;
      this.tvRoomId = tvRoomId;
      this.tvRoomName = tvRoomName;
      this.tvUnread = tvUnread;
      this.vapGift = vapGift;
   }

   /**
    * Meets the ViewBinding contract by returning the layout root. The return type is narrowed to
    * RelativeLayout, so callers get the concrete type without casting.
    */
   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /**
    * Resolves every required view by ID and stops at the first one not found. The local i is
    * reassigned just before each lookup, so when a check fails, control falls out of all the
    * nested ifs with i still holding the missing ID, and the exception at the end names it. For
    * example, if cl_room_info and cl_toolbar are found but fl_input is not, i equals R.id.fl_input
    * when the throw runs. Each cast throws ClassCastException if the view under an ID has an
    * incompatible class.
    */
   @NonNull
   public static ActivityChatroomBinding bind(@NonNull View view) {
      // findChildViewById searches the descendants of view, not view itself, and returns null when
      // view is not a ViewGroup. If two descendants share an ID, the one under the earliest direct
      // child wins.
      int i = R.id.cl_room_info;
      ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
      if (constraintLayout != null) {
         i = R.id.cl_toolbar;
         ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
         if (constraintLayout2 != null) {
            i = R.id.fl_input;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
               i = R.id.fl_loading;
               FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
               if (frameLayout2 != null) {
                  i = R.id.item_level_place;
                  // Included layouts are fetched as plain View and then handed to their own
                  // binding's bind. Nothing here catches exceptions, so a failure inside that call
                  // passes out of this bind.
                  View itemLevelPlaceView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                  if (itemLevelPlaceView != null) {
                     ItemLevelPlaceBinding itemLevelPlace = ItemLevelPlaceBinding.bind(itemLevelPlaceView);
                     i = R.id.iv_collect;
                     ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                     if (imageView != null) {
                        i = R.id.iv_lock;
                        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                           i = R.id.iv_online;
                           ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                           if (imageView3 != null) {
                              i = R.id.iv_room_more;
                              ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                              if (imageView4 != null) {
                                 i = R.id.iv_share;
                                 ImageView imageView5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                 if (imageView5 != null) {
                                    i = R.id.layout_ball;
                                    // Lookup continues only after the ID before it resolved, so a
                                    // missing iv_share, for example, means layout_ball and every
                                    // later ID are never checked.
                                    View layoutBallView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (layoutBallView != null) {
                                       IncludeFloatViewBallBinding layoutBall = IncludeFloatViewBallBinding.bind(layoutBallView);
                                       i = R.id.layout_input;
                                       View layoutInputView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                       if (layoutInputView != null) {
                                          LayoutSendCommentBinding layoutInput = LayoutSendCommentBinding.bind(layoutInputView);
                                          i = R.id.left_side_gift;
                                          View leftSideGiftView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                          if (leftSideGiftView != null) {
                                             IncludeChatroomLayoutSideGiftBinding leftSideGift = IncludeChatroomLayoutSideGiftBinding.bind(leftSideGiftView);
                                             i = R.id.ll_bottom_control;
                                             View llBottomControlView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                             if (llBottomControlView != null) {
                                                IncludeChatroomBottomControlBinding llBottomControl = IncludeChatroomBottomControlBinding.bind(llBottomControlView);
                                                i = R.id.ll_online_user;
                                                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (linearLayout != null) {
                                                   i = R.id.ll_wealth;
                                                   LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                   if (linearLayout2 != null) {
                                                      i = R.id.rcy_horizontal;
                                                      WrapContentRecyclerView wrapContentRecyclerView = (WrapContentRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                      if (wrapContentRecyclerView != null) {
                                                         i = R.id.rl_entry_name_card;
                                                         RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                         if (relativeLayout != null) {
                                                            i = R.id.rl_message;
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (relativeLayout2 != null) {
                                                               i = R.id.rl_seats;
                                                               RelativeLayout relativeLayout3 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                               if (relativeLayout3 != null) {
                                                                  i = R.id.rl_top_gift;
                                                                  RelativeLayout relativeLayout4 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                  if (relativeLayout4 != null) {
                                                                     i = R.id.rl_web;
                                                                     RelativeLayout relativeLayout5 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                     if (relativeLayout5 != null) {
                                                                        // The root is cast here, not looked up. A root that
                                                                        // is not a RelativeLayout throws ClassCastException
                                                                        // at this point, and only after all earlier lookups
                                                                        // have succeeded.
                                                                        RelativeLayout relativeLayout6 = (RelativeLayout) view;
                                                                        i = R.id.rv_message;
                                                                        // i moves on from rl_web to rv_message, skipping the
                                                                        // root, because the root needs no lookup and so can
                                                                        // never be the missing ID reported below.
                                                                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (recyclerView != null) {
                                                                           i = R.id.slide_root;
                                                                           RelativeLayout relativeLayout7 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                           if (relativeLayout7 != null) {
                                                                              i = R.id.sv_banner0;
                                                                              SimpleDraweeView simpleDraweeView = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                              if (simpleDraweeView != null) {
                                                                                 i = R.id.sv_banner1;
                                                                                 SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                 if (simpleDraweeView2 != null) {
                                                                                    i = R.id.sv_bg;
                                                                                    SimpleDraweeView simpleDraweeView3 = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                    if (simpleDraweeView3 != null) {
                                                                                       i = R.id.sv_hold;
                                                                                       SimpleDraweeView simpleDraweeView4 = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                       if (simpleDraweeView4 != null) {
                                                                                          i = R.id.svga_entry_car;
                                                                                          SVGAImageView sVGAImageView = (SVGAImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                          if (sVGAImageView != null) {
                                                                                             i = R.id.svga_entry_name_card;
                                                                                             SVGAImageView sVGAImageView2 = (SVGAImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                             if (sVGAImageView2 != null) {
                                                                                                i = R.id.svga_gift;
                                                                                                SVGAImageView sVGAImageView3 = (SVGAImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                if (sVGAImageView3 != null) {
                                                                                                   i = R.id.tv_all_users;
                                                                                                   CenterTextView centerTextView = (CenterTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                   if (centerTextView != null) {
                                                                                                      i = R.id.tv_room_id;
                                                                                                      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                      if (textView != null) {
                                                                                                         i = R.id.tv_room_name;
                                                                                                         MyTextView myTextView = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                         if (myTextView != null) {
                                                                                                            i = R.id.tv_unread;
                                                                                                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView2 != null) {
                                                                                                               i = R.id.vap_gift;
                                                                                                               AnimView animView = (AnimView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                               if (animView != null) {
                                                                                                                  // Reached only when all 36 ID lookups returned
                                                                                                                  // non-null. relativeLayout6 appears twice, once as
                                                                                                                  // the private rootView and once as the public
                                                                                                                  // rootLayout.
                                                                                                                  return new ActivityChatroomBinding(relativeLayout6, constraintLayout, constraintLayout2, frameLayout, frameLayout2, itemLevelPlace, imageView, imageView2, imageView3, imageView4, imageView5, layoutBall, layoutInput, leftSideGift, llBottomControl, linearLayout, linearLayout2, wrapContentRecyclerView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, recyclerView, relativeLayout7, simpleDraweeView, simpleDraweeView2, simpleDraweeView3, simpleDraweeView4, sVGAImageView, sVGAImageView2, sVGAImageView3, centerTextView, textView, myTextView, textView2, animView);
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when some lookup returned null. getResourceName turns the numeric ID left in
      // i into its resource name for the message. Despite the exception type, the cause is a
      // layout that lacks a required ID, not a null argument to this method.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   @NonNull
   public static ActivityChatroomBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // Inflates with no parent and no attaching. With no parent, the root's layout attributes
      // have nothing to build LayoutParams from, so the caller must supply params when it adds the
      // view.
      return inflate(layoutInflater, null, false);
   }

   /**
    * z decides whether the new root is added to viewGroup; viewGroup, when given, also supplies
    * the LayoutParams type for the root.
    */
   @NonNull
   public static ActivityChatroomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
      // attachToRoot is passed as false so that LayoutInflater returns the inflated root rather
      // than the parent, which is what bind needs. A non-null viewGroup still supplies
      // LayoutParams.
      View inflate = layoutInflater.inflate(R.layout.activity_chatroom, viewGroup, false);
      // The view is attached by hand when z is true. viewGroup must then be non-null, because
      // addView is called on it directly.
      if (z) {
         viewGroup.addView(inflate);
      }
      // bind runs after any attach, so when a required view is missing, the exception is thrown
      // with the view already added to viewGroup.
      return bind(inflate);
   }
}
