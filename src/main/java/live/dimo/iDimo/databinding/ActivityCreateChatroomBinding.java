/*
 * Wraps an inflated create-chatroom layout and holds direct, typed references to its sixteen named
 * parts, one of them a nested title binding. Callers either call inflate, which builds the view
 * tree and hands it to bind, or call bind on a view tree they already have. bind looks up every
 * required child by id and only builds an instance when all are present. If any child is absent,
 * it throws instead. Callers then reach views through the public fields and attach getRoot to the
 * screen.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCreateChatroomBinding implements ViewBinding {
  /**
   * Holds the exact view bind received; getRoot returns it, and rlRoot points at the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etRoomName;

  /**
   * This is a binding for the included title layout, not a view itself; its own child views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llDelRoom;

  @NonNull
  public final RecyclerView rcyViewGames;

  @NonNull
  public final RecyclerView rcyViewSeat;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot are the same
   * view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SwitchCompat switchMusic;

  @NonNull
  public final SwitchCompat switchStar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvSchema;

  @NonNull
  public final TextView tvSeat12;

  @NonNull
  public final TextView tvSeat5;

  @NonNull
  public final TextView tvSeat9;

  @NonNull
  public final TextView tvSeatCharmCount;

  /**
   * Private, so bind is the only way to get an instance, and bind has already found every argument
   * as non-null.
   */
  private ActivityCreateChatroomBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
      @NonNull EditText etRoomName, @NonNull CommonTitleBinding layoutTitle,
      @NonNull LinearLayout llDelRoom, @NonNull RecyclerView rcyViewGames,
      @NonNull RecyclerView rcyViewSeat, @NonNull RelativeLayout rlRoot,
      @NonNull SwitchCompat switchMusic, @NonNull SwitchCompat switchStar,
      @NonNull TextView tvCountry, @NonNull TextView tvGameTitle, @NonNull TextView tvSchema,
      @NonNull TextView tvSeat12, @NonNull TextView tvSeat5, @NonNull TextView tvSeat9,
      @NonNull TextView tvSeatCharmCount) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etRoomName = etRoomName;
    this.layoutTitle = layoutTitle;
    this.llDelRoom = llDelRoom;
    this.rcyViewGames = rcyViewGames;
    this.rcyViewSeat = rcyViewSeat;
    this.rlRoot = rlRoot;
    this.switchMusic = switchMusic;
    this.switchStar = switchStar;
    this.tvCountry = tvCountry;
    this.tvGameTitle = tvGameTitle;
    this.tvSchema = tvSchema;
    this.tvSeat12 = tvSeat12;
    this.tvSeat5 = tvSeat5;
    this.tvSeat9 = tvSeat9;
    this.tvSeatCharmCount = tvSeatCharmCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot into a window
   * or container itself.
   */
  @NonNull
  public static ActivityCreateChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so it can still supply layout
    // params; addView then attaches only when asked. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_create_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's children for each required id, in the order of the fields. It stops at the
   * first one it cannot find.
   */
  @NonNull
  public static ActivityCreateChatroomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from anywhere in this block skips the return and falls through to the throw, with id
    // still set to the id that failed. For example, if tv_country is absent, the exception names
    // the tv_country resource.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_room_name;
      EditText etRoomName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because the included layout's own views are bound by
      // CommonTitleBinding.bind on the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.ll_del_room;
      LinearLayout llDelRoom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDelRoom == null) {
        break missingId;
      }

      id = R.id.rcy_view_games;
      RecyclerView rcyViewGames = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewGames == null) {
        break missingId;
      }

      id = R.id.rcy_view_seat;
      RecyclerView rcyViewSeat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewSeat == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, before switch_music and the later ids are ever checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.switch_music;
      SwitchCompat switchMusic = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.switch_star;
      SwitchCompat switchStar = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchStar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_schema;
      TextView tvSchema = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchema == null) {
        break missingId;
      }

      id = R.id.tv_seat12;
      TextView tvSeat12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeat12 == null) {
        break missingId;
      }

      id = R.id.tv_seat5;
      TextView tvSeat5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeat5 == null) {
        break missingId;
      }

      id = R.id.tv_seat9;
      TextView tvSeat9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeat9 == null) {
        break missingId;
      }

      id = R.id.tv_seat_charm_count;
      TextView tvSeatCharmCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeatCharmCount == null) {
        break missingId;
      }

      return new ActivityCreateChatroomBinding((RelativeLayout) rootView, btConfirm, etRoomName,
          binding_layoutTitle, llDelRoom, rcyViewGames, rcyViewSeat, rlRoot, switchMusic,
          switchStar, tvCountry, tvGameTitle, tvSchema, tvSeat12, tvSeat5, tvSeat9,
          tvSeatCharmCount);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
