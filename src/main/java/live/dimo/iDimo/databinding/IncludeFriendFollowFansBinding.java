/*
 * Binds a counts layout whose LinearLayout root holds three LinearLayout containers and three
 * TextViews for fans, follow and friends. inflate builds the tree and passes the root to bind.
 * bind looks up all six children, the containers first and then the text views, and returns the
 * holder, or throws NullPointerException naming the first id that was not found.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import live.dimo.iDimo.R;
import androidx.viewbinding.ViewBindings;

public final class IncludeFriendFollowFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The containers and their TextViews are separate fields, each found by its own id, so any of
   * the six can be the one reported missing.
   */
  @NonNull
  public final LinearLayout llFansCount;

  @NonNull
  public final LinearLayout llFollowCount;

  @NonNull
  public final LinearLayout llFriendsCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFriendsCount;

  private IncludeFriendFollowFansBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFansCount, @NonNull LinearLayout llFollowCount,
      @NonNull LinearLayout llFriendsCount, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvFriendsCount) {
    this.rootView = rootView;
    this.llFansCount = llFansCount;
    this.llFollowCount = llFollowCount;
    this.llFriendsCount = llFriendsCount;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvFriendsCount = tvFriendsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFriendFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFriendFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent while still
    // returning the inflated LinearLayout.
    View root = inflater.inflate(R.layout.include_friend_follow_fans, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFriendFollowFansBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // The lookups run in a fixed order. For example, if ll_friends_count and tv_fans_count are
    // both missing, the break happens at ll_friends_count, and only that id is named.
    missingId: {
      id = R.id.ll_fans_count;
      LinearLayout llFansCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFansCount == null) {
        break missingId;
      }

      id = R.id.ll_follow_count;
      LinearLayout llFollowCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFollowCount == null) {
        break missingId;
      }

      id = R.id.ll_friends_count;
      LinearLayout llFriendsCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFriendsCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all six children were found.
      id = R.id.tv_friends_count;
      TextView tvFriendsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsCount == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException at this step.
      return new IncludeFriendFollowFansBinding((LinearLayout) rootView, llFansCount, llFollowCount,
          llFriendsCount, tvFansCount, tvFollowCount, tvFriendsCount);
    }
    // getResourceName converts the id left by the failed lookup into its name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
