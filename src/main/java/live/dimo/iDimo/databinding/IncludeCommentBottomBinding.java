/*
 * Binds a bottom bar layout whose LinearLayout root holds three TextViews: tvComment, tvGreet and
 * tvPraise. inflate produces the tree and hands the root to bind. bind finds each TextView by id,
 * in that order, and constructs the holder, or throws NullPointerException naming the first
 * missing id.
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

public final class IncludeCommentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGreet;

  @NonNull
  public final TextView tvPraise;

  private IncludeCommentBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComment, @NonNull TextView tvGreet, @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvGreet = tvGreet;
    this.tvPraise = tvPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent but returns
    // the inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.include_comment_bottom, parent, false);
    // parent must be non-null whenever this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommentBottomBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // If tv_greet and tv_praise are both absent, the loop stops at tv_greet, and only that id is
    // named, because tv_praise is never searched.
    missingId: {
      id = R.id.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_greet;
      TextView tvGreet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGreet == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      // The root is cast after all three lookups, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new IncludeCommentBottomBinding((LinearLayout) rootView, tvComment, tvGreet,
          tvPraise);
    }
    // id still holds the id of the lookup that returned null when the break jumps here.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
