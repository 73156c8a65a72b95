/*
 * Binds rc_extension_gift under a ConstraintLayout root. It holds an included gift-list section, a
 * MagicIndicator, a CustomSlidingTabLayout, a confirm TextView and a CenterTextView. The included
 * section is not a plain view field but a nested ItemGiftListVpBinding, so bind builds a second
 * binding inside this one before checking the rest. The other four views are looked up in order,
 * and the instance is built only once all of them are found.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;
import live.dimo.iDimo.widget.center.CenterTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;

public final class RcExtensionGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout. Reach its inner views through this object rather than
   * by looking up their IDs on the root.
   */
  @NonNull
  public final ItemGiftListVpBinding giftListVp;

  @NonNull
  public final MagicIndicator magicIndicatorParent;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final CenterTextView tvDiamondValue;

  private RcExtensionGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemGiftListVpBinding giftListVp, @NonNull MagicIndicator magicIndicatorParent,
      @NonNull CustomSlidingTabLayout tabLayout, @NonNull TextView tvConfirm,
      @NonNull CenterTextView tvDiamondValue) {
    this.rootView = rootView;
    this.giftListVp = giftListVp;
    this.magicIndicatorParent = magicIndicatorParent;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.tvDiamondValue = tvDiamondValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtensionGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_extension_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_list_vp;
      // The include is first found as a plain View. A missing include is therefore reported under
      // this binding's own gift_list_vp ID.
      View giftListVp = ViewBindings.findChildViewById(rootView, id);
      if (giftListVp == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception the nested bind raises about its own
      // children surfaces before any missing ID that would be checked later here.
      ItemGiftListVpBinding binding_giftListVp = ItemGiftListVpBinding.bind(giftListVp);

      id = R.id.magic_indicator_parent;
      MagicIndicator magicIndicatorParent = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_diamond_value;
      CenterTextView tvDiamondValue = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondValue == null) {
        break missingId;
      }

      return new RcExtensionGiftBinding((ConstraintLayout) rootView, binding_giftListVp,
          magicIndicatorParent, tabLayout, tvConfirm, tvDiamondValue);
    }
    // Reached only through a break, with id still set to the first missing ID among the five
    // checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
