/*
 * Wraps an inflated rc_extension_input_panel layout and exposes its twenty-one named child views
 * as final fields, so callers reach them without repeated lookups. Either inflate overload creates
 * the view tree and hands it to bind. Bind looks up every child by id and throws at the first one
 * that is absent. Otherwise it passes all of them, with the root, to the private constructor. The
 * resulting object only holds references: it keeps no other state and never looks the views up
 * again after construction.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.widget.RongEditText;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances exist
 * only through bind, because the constructor is private.
 */
public final class RcExtensionInputPanelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the view it receives
   * to that class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that positions sibling views rather than drawing
   * content, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clMyInput;

  @NonNull
  public final ConstraintLayout clPhrase;

  @NonNull
  public final ConstraintLayout clQuote;

  /**
   * Typed as RongEditText from the imkit library; bind casts the found view to that class, so the
   * layout must declare that type or a subclass of it.
   */
  @NonNull
  public final RongEditText editBtn;

  @NonNull
  public final ImageView inputPanelAddBtn;

  @NonNull
  public final ConstraintLayout inputPanelAddOrSend;

  @NonNull
  public final ImageView inputPanelCall;

  @NonNull
  public final ImageView inputPanelEmoji;

  @NonNull
  public final ImageView inputPanelEmojiBtn;

  @NonNull
  public final ImageView inputPanelGift;

  @NonNull
  public final ImageView inputPanelPicture;

  @NonNull
  public final Button inputPanelSendBtn;

  @NonNull
  public final Button inputPanelSendBtnSelf;

  @NonNull
  public final ImageView inputPanelVoice;

  @NonNull
  public final ImageView inputPanelVoiceToggle;

  @NonNull
  public final ImageView ivAddPhrase;

  @NonNull
  public final ImageView ivCloseQuote;

  @NonNull
  public final TextView pressToSpeechBtn;

  @NonNull
  public final AppCompatTextView tvPhrase;

  @NonNull
  public final AppCompatTextView tvQuote;

  /**
   * Private so that every instance comes from bind with all references already checked non-null;
   * it only stores its arguments.
   */
  private RcExtensionInputPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clMyInput, @NonNull ConstraintLayout clPhrase,
      @NonNull ConstraintLayout clQuote, @NonNull RongEditText editBtn,
      @NonNull ImageView inputPanelAddBtn, @NonNull ConstraintLayout inputPanelAddOrSend,
      @NonNull ImageView inputPanelCall, @NonNull ImageView inputPanelEmoji,
      @NonNull ImageView inputPanelEmojiBtn, @NonNull ImageView inputPanelGift,
      @NonNull ImageView inputPanelPicture, @NonNull Button inputPanelSendBtn,
      @NonNull Button inputPanelSendBtnSelf, @NonNull ImageView inputPanelVoice,
      @NonNull ImageView inputPanelVoiceToggle, @NonNull ImageView ivAddPhrase,
      @NonNull ImageView ivCloseQuote, @NonNull TextView pressToSpeechBtn,
      @NonNull AppCompatTextView tvPhrase, @NonNull AppCompatTextView tvQuote) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clMyInput = clMyInput;
    this.clPhrase = clPhrase;
    this.clQuote = clQuote;
    this.editBtn = editBtn;
    this.inputPanelAddBtn = inputPanelAddBtn;
    this.inputPanelAddOrSend = inputPanelAddOrSend;
    this.inputPanelCall = inputPanelCall;
    this.inputPanelEmoji = inputPanelEmoji;
    this.inputPanelEmojiBtn = inputPanelEmojiBtn;
    this.inputPanelGift = inputPanelGift;
    this.inputPanelPicture = inputPanelPicture;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.inputPanelSendBtnSelf = inputPanelSendBtnSelf;
    this.inputPanelVoice = inputPanelVoice;
    this.inputPanelVoiceToggle = inputPanelVoiceToggle;
    this.ivAddPhrase = ivAddPhrase;
    this.ivCloseQuote = ivCloseQuote;
    this.pressToSpeechBtn = pressToSpeechBtn;
    this.tvPhrase = tvPhrase;
    this.tvQuote = tvQuote;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; callers must add it to a hierarchy
   * themselves when they inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so that the root's layout params are built for that
   * container, always with attach set to false. The root is added by hand when attachToParent is
   * true, which requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_extension_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the addView above, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated root. The root must be a ConstraintLayout, but that cast happens
   * only after all child lookups succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static RcExtensionInputPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the id just tried.
    // Control reaches the throw only on a miss, and the success path returns from inside the
    // block.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is named. For example, if both cl_phrase and tv_quote are absent, the error
      // names cl_phrase.
      id = R.id.barrier;
      // The cast requires the view with this id to be a Barrier; a view of another class with the
      // same id raises ClassCastException instead of the missing-view error.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_my_input;
      ConstraintLayout clMyInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyInput == null) {
        break missingId;
      }

      id = R.id.cl_phrase;
      ConstraintLayout clPhrase = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPhrase == null) {
        break missingId;
      }

      id = R.id.cl_quote;
      ConstraintLayout clQuote = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clQuote == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      RongEditText editBtn = (RongEditText) ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_add_btn;
      ImageView inputPanelAddBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAddBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_add_or_send;
      ConstraintLayout inputPanelAddOrSend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAddOrSend == null) {
        break missingId;
      }

      id = R.id.input_panel_call;
      ImageView inputPanelCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelCall == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji;
      ImageView inputPanelEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelEmoji == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji_btn;
      ImageView inputPanelEmojiBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelEmojiBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_gift;
      ImageView inputPanelGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelGift == null) {
        break missingId;
      }

      id = R.id.input_panel_picture;
      ImageView inputPanelPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelPicture == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      Button inputPanelSendBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn_self;
      Button inputPanelSendBtnSelf = (Button) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtnSelf == null) {
        break missingId;
      }

      id = R.id.input_panel_voice;
      ImageView inputPanelVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelVoice == null) {
        break missingId;
      }

      id = R.id.input_panel_voice_toggle;
      ImageView inputPanelVoiceToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelVoiceToggle == null) {
        break missingId;
      }

      id = R.id.iv_add_phrase;
      ImageView ivAddPhrase = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhrase == null) {
        break missingId;
      }

      id = R.id.iv_close_quote;
      ImageView ivCloseQuote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseQuote == null) {
        break missingId;
      }

      id = R.id.press_to_speech_btn;
      TextView pressToSpeechBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pressToSpeechBtn == null) {
        break missingId;
      }

      id = R.id.tv_phrase;
      AppCompatTextView tvPhrase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      AppCompatTextView tvQuote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, which is what lets every field
      // carry NonNull.
      return new RcExtensionInputPanelBinding((ConstraintLayout) rootView, barrier, clMyInput,
          clPhrase, clQuote, editBtn, inputPanelAddBtn, inputPanelAddOrSend, inputPanelCall,
          inputPanelEmoji, inputPanelEmojiBtn, inputPanelGift, inputPanelPicture, inputPanelSendBtn,
          inputPanelSendBtnSelf, inputPanelVoice, inputPanelVoiceToggle, ivAddPhrase, ivCloseQuote,
          pressToSpeechBtn, tvPhrase, tvQuote);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
