/*
 * Binds an editor layout holding a confirm button, a nickname input, an included title bar, a
 * progress bar, four row containers, an image view and three value text views. inflate inflates
 * the layout resource and passes the root to bind. bind resolves twelve required children in a
 * fixed order and throws naming the first absent one. The constructor is private, so bind is the
 * only way to build an instance, and every field is non-null afterward.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentInformationEditorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btConfirm;

  public final EditText editNickName;

  /**
   * Nested binding for the title bar include found under R.id.layoutTitle.
   */
  public final CommonTitleBinding layoutTitle;

  public final ProgressBar pbProgress;

  public final LinearLayout rlBirthdays;

  public final LinearLayout rlCountry;

  public final LinearLayout rlGender;

  public final LinearLayout rlNickName;

  public final SimpleDraweeView svHead;

  public final TextView tvBirthdays;

  public final TextView tvCountry;

  public final TextView tvGenderValue;

  private FragmentInformationEditorBinding(RelativeLayout rootView,
      Button btConfirm, EditText editNickName,
      CommonTitleBinding layoutTitle, ProgressBar pbProgress,
      LinearLayout rlBirthdays, LinearLayout rlCountry,
      LinearLayout rlGender, LinearLayout rlNickName,
      SimpleDraweeView svHead, TextView tvBirthdays,
      TextView tvCountry, TextView tvGenderValue) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.editNickName = editNickName;
    this.layoutTitle = layoutTitle;
    this.pbProgress = pbProgress;
    this.rlBirthdays = rlBirthdays;
    this.rlCountry = rlCountry;
    this.rlGender = rlGender;
    this.rlNickName = rlNickName;
    this.svHead = svHead;
    this.tvBirthdays = tvBirthdays;
    this.tvCountry = tvCountry;
    this.tvGenderValue = tvGenderValue;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentInformationEditorBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FragmentInformationEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_information_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInformationEditorBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btConfirm;
      // A view of another type under this id fails the cast with ClassCastException, not with the
      // missing-view message.
      Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.editNickName;
      EditText editNickName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is wrapped before pbProgress is looked up, so an exception from the nested
      // bind comes ahead of any later missing id.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.pbProgress;
      ProgressBar pbProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rlBirthdays;
      LinearLayout rlBirthdays = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBirthdays == null) {
        break missingId;
      }

      id = R.id.rlCountry;
      LinearLayout rlCountry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rlGender;
      LinearLayout rlGender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rlNickName;
      LinearLayout rlNickName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.svHead;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tvBirthdays;
      TextView tvBirthdays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdays == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvGenderValue;
      TextView tvGenderValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderValue == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. Argument order must match the private
      // constructor, where adjacent parameters share types (four LinearLayouts, three TextViews),
      // so swapping two would still compile but bind the wrong views.
      return new FragmentInformationEditorBinding((RelativeLayout) rootView, btConfirm,
          editNickName, binding_layoutTitle, pbProgress, rlBirthdays, rlCountry, rlGender,
          rlNickName, svHead, tvBirthdays, tvCountry, tvGenderValue);
    }
    // id holds the first missing id. For example, with the button, input and title present but
    // pbProgress absent, the message names R.id.pbProgress even if later rows are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
