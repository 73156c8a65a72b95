/*
 * Function1 callback bound to a MyKingdomFragment whose type decides how an incoming value updates
 * the fragment. Type 0 ends pull-to-refresh. Type 1 opens the policy page or a detail screen from
 * a config. Type 2 stores per-key values and redraws them. Type 3 fills the ad banner. Any other
 * type makes the type radio group fire again. Each branch returns Unit.
 */
package app.kingdom;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;

import app.circles.AdvBannerAdapter;
import density.DensityUtils;
import loading.DialogHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import live.dimo.iDimo.R;
import live.dimo.iDimo.databinding.ItemHomeRecommendBannerBinding;
import live.dimo.iDimo.entity.kingdom.KingdomConfigResp;
import com.youth.banner.indicator.CircleIndicator;
import model.ValueTriple;
import router.CircleRouter;
import strings.StringResUtils;
import web.WebNavigator;

public final class MyKingdomObserver implements Function1 {
    public final int type;
    public final MyKingdomFragment fragment;

    public MyKingdomObserver(MyKingdomFragment myKingdomFragment, int type) {
        this.type = type;
        this.fragment = myKingdomFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        MyKingdomFragment myKingdomFragment = this.fragment;
        switch (this.type) {
            case 0:
                // The Boolean itself is ignored; the refresh ends whatever its value.
                Boolean result = (Boolean) p0;
                // Any exception while finishing the refresh is printed and swallowed, so the
                // callback still returns Unit.
                try {
                    myKingdomFragment.getBinding().refreshLayout.finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            case 1:
                KingdomConfigResp kingdomConfigResp = (KingdomConfigResp) p0;
                // A null config does nothing.
                if (kingdomConfigResp == null) {
                    return unit;
                }
                FragmentActivity activity = myKingdomFragment.getActivity();
                // Without an attached activity, nothing is opened.
                if (activity != null) {
                    String policyUrl = kingdomConfigResp.getPolicyUrl();
                    // A non-empty policy URL wins and opens as a web page. Otherwise the inviter
                    // image, if present, opens a detail screen with the image and a title passed
                    // as extras.
                    if (policyUrl != null && policyUrl.length() != 0) {
                        WebNavigator.navigate(activity, policyUrl, null, 28);
                    } else {
                        String inviterImg = kingdomConfigResp.getInviterImg();
                        if (inviterImg != null) {
                            Intent intent = new Intent();
                            intent.putExtra("bgUrl", inviterImg);
                            intent.putExtra("title", StringResUtils.getString(R.string.kingdom_item_detail));
                            DialogHolder.startActivity(activity, intent);
                        }
                    }
                }
                return unit;
            case 2:
                ValueTriple valueTriple = (ValueTriple) p0;
                Number number = (Number) valueTriple.getFirst();
                // The first element is the map key. Example: (3, d, m, dd, u) stores d under 3 in
                // diamond values, m in member values, dd in diamond detail values and u in unread
                // counts. A null key changes no map.
                if (number != null) {
                    int intValue = number.intValue();
                    ((HashMap) myKingdomFragment.getDiamondValues()).put(Integer.valueOf(intValue), valueTriple.getSecond());
                    ((HashMap) myKingdomFragment.getMemberValues()).put(Integer.valueOf(intValue), valueTriple.getThird());
                    ((HashMap) myKingdomFragment.getUnReadCounts()).put(Integer.valueOf(intValue), valueTriple.getFifth());
                    ((HashMap) myKingdomFragment.getDiamondDetailValues()).put(Integer.valueOf(intValue), valueTriple.getFourth());
                }
                // Runs even when the key was null, so the display is redrawn from the current
                // maps.
                myKingdomFragment.updateDisplayedValues();
                return unit;
            case 3:
                List list = (List) p0;
                // A null or empty list leaves the banner's visibility as it was.
                if (list != null && !list.isEmpty()) {
                    ItemHomeRecommendBannerBinding itemHomeRecommendBannerBinding = myKingdomFragment.getBinding().includeBanner;
                    Banner banner = itemHomeRecommendBannerBinding.banner;
                    itemHomeRecommendBannerBinding.getRoot().setVisibility(View.VISIBLE);
                    // The banner follows the activity's lifecycle and has 10dp rounded corners and
                    // a circle indicator. Clicks go to a WebNavigator listener.
                    banner.setAdapter(new AdvBannerAdapter(list, 2)).addBannerLifecycleObserver(myKingdomFragment.requireActivity()).setIntercept(false).setBannerRound(DensityUtils.dpToPx(banner.getContext(), 10.0f)).setIndicator(new CircleIndicator(banner.getContext())).setOnBannerListener(new navigator.WebNavigator(21));
                }
                return unit;
            default:
                // The config's contents are not read here; only its arrival matters.
                KingdomConfigResp changedConfig = (KingdomConfigResp) p0;
                RadioGroup radioGroup = myKingdomFragment.getBinding().rgType;
                // Re-checks the current button so its listener fires again
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                // Clearing first is needed because RadioGroup ignores check on an id that is
                // already checked, which would fire no listener. If nothing was checked, the id is
                // -1 and the group stays cleared.
                radioGroup.clearCheck();
                radioGroup.check(checkedRadioButtonId);
                return unit;
        }
    }
}
