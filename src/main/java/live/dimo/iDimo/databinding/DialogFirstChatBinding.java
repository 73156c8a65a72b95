/*
 * Binds the dialog_first_chat layout to typed fields: two RecyclerViews, a background image, a
 * content view, two text views and a close image. The inflate overloads produce the root from the
 * layout and pass it to bind. bind searches for each of the seven children by id and returns a new
 * binding when all exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import live.dimo.iDimo.R;
import androidx.viewbinding.ViewBindings;

public final class DialogFirstChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcyView;

  /**
   * A second, separate RecyclerView. bind checks rcyView before this one, so if both are missing
   * only rcyView is reported.
   */
  @NonNull
  public final RecyclerView rcyViewReward;

  @NonNull
  public final SimpleDraweeView svBg;

  /**
   * Declared as a plain View, not a drawee, because bind stores it without a cast.
   */
  @NonNull
  public final View svContent;

  @NonNull
  public final AppCompatTextView tvSayHi;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Private constructor; instances exist only once bind has confirmed every child.
   */
  private DialogFirstChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcyView, @NonNull RecyclerView rcyViewReward,
      @NonNull SimpleDraweeView svBg, @NonNull View svContent, @NonNull AppCompatTextView tvSayHi,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcyView = rcyView;
    this.rcyViewReward = rcyViewReward;
    this.svBg = svBg;
    this.svContent = svContent;
    this.tvSayHi = tvSayHi;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, and the parent only informs the
    // root's layout params. Requesting attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_first_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit; id is updated before each search so it
    // records which lookup failed.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcyView;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.rcyViewReward;
      RecyclerView rcyViewReward = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewReward == null) {
        break missingId;
      }

      id = R.id.svBg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.svContent;
      // Kept as a plain View, matching the field type.
      View svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvSayHi;
      AppCompatTextView tvSayHi =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after the child lookups. A wrong root type
      // therefore surfaces as ClassCastException rather than as the missing-view error.
      return new DialogFirstChatBinding((ConstraintLayout) rootView, ivClose, rcyView,
          rcyViewReward, svBg, svContent, tvSayHi, tvSubTitle);
    }
    // The name from getResourceName makes the exception say which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
