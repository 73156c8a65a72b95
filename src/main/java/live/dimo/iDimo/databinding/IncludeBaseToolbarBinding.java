/*
 * Binds the include_base_toolbar layout, whose root is a Toolbar containing a title text, back and
 * more icons and a RelativeLayout header. The inflate overloads lead to bind. bind checks
 * common_title_text, ic_back, iv_more and title_head in order, and throws a NullPointerException
 * naming the first missing one. The root is exposed both through getRoot and as the toolbar field.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView commonTitleText;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout titleHead;

  /**
   * Not looked up by id; bind fills it by casting the root view.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reached only from bind once every child is found.
   */
  private IncludeBaseToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView commonTitleText,
      @NonNull ImageView icBack, @NonNull ImageView ivMore, @NonNull RelativeLayout titleHead,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commonTitleText = commonTitleText;
    this.icBack = icBack;
    this.ivMore = ivMore;
    this.titleHead = titleHead;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. attachToParent then adds it manually, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBaseToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each one sets id first, so a break reports the first
      // missing view.
      id = R.id.common_title_text;
      TextView commonTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commonTitleText == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.title_head;
      RelativeLayout titleHead = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }

      // The root doubles as the toolbar. The cast throws ClassCastException if the root is not a
      // Toolbar, before the binding is built.
      Toolbar toolbar = (Toolbar) rootView;

      return new IncludeBaseToolbarBinding((Toolbar) rootView, commonTitleText, icBack, ivMore,
          titleHead, toolbar);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
