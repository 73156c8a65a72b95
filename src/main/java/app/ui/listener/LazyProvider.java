/*
 * Supplies one value on demand for the target object given at construction, with mode selecting
 * both the cast of the target and what is built. Most modes create something from the target:
 * ViewModels through ViewModelProvider, pager adapters, ButtonBarHolders, inflaters, a binding or
 * a pixel size converted from dp. Mode 3 instead stops the update notification and download
 * listening of an ApkUpdater, and mode 4 sizes and wires a ball panel view. Each case casts the
 * target directly, so it must be of the type its mode expects.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.jess.arms.base.BaseActivity;

import app.adapter.RankAdapter;
import app.callbacks.CoinWithdrawFragment;
import app.callbacks.HomeMeFragment;
import app.chatroom2.GmLuckyCallback;
import app.click.LevelPagerAdapter;
import app.click.LevelVipAdapter;
import app.click.LevelVipPagerAdapter;
import app.click.PhotoAlbumAdapter;
import adapter.HorizontalAdapter;
import nk.MessageViewModelHolder;
import app.record.ButtonBarHolder;
import app.ui.extension.BallPanelHelper;
import app.ui.helper.UnitCallback;
import appupdate.AppUpdateHelper;
import app.update.ApkUpdater;
import density.DensityUtils;

import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.app.live.rong.RongRoomMessage;
import live.dimo.iDimo.app.service.LoadFileService;
import live.dimo.iDimo.common.webControl.SuperJSApi;
import live.dimo.iDimo.databinding.ActivityWebViewBinding;
import live.dimo.iDimo.databinding.IncludeRecordCategoryBinding;
import live.dimo.iDimo.ui.base.CountryViewModel;
import live.dimo.iDimo.ui.base.DescListViewModel;
import live.dimo.iDimo.ui.chatroom.CreateChatRoomActivity;
import live.dimo.iDimo.ui.chatroom.GmLuckyActivity;
import live.dimo.iDimo.ui.main.RegisterInfoActivity;
import live.dimo.iDimo.ui.main.WebViewActivity;
import live.dimo.iDimo.ui.me.DiamondRecordActivity;
import live.dimo.iDimo.ui.me.DressUpActivity;
import live.dimo.iDimo.ui.me.LevelCharmActivity;
import live.dimo.iDimo.ui.me.LevelGiftTaskActivity;
import live.dimo.iDimo.ui.me.LevelRichActivity;
import live.dimo.iDimo.ui.me.LevelVIPActivity;
import live.dimo.iDimo.ui.me.MemberRecordActivity;
import live.dimo.iDimo.ui.message.GreetListActivity;
import live.dimo.iDimo.ui.message.NoticeActivity;

public final class LazyProvider implements Function0 {
    public final int mode;
    public final Object target;

    @Override
    public final Object invoke() {
        Object obj;
        switch (mode) {
            case 0:
                obj = this.target;
                // ViewModelProvider keeps the ViewModel in the owner's store, so calls for the
                // same RegisterInfoActivity return the same CountryViewModel; the other ViewModel
                // modes work the same way for their owners.
                return new ViewModelProvider((RegisterInfoActivity) obj).get(CountryViewModel.class);
            case 1:
                obj = this.target;
                BaseActivity activity;
                // The WebView passed to SuperJSApi comes from the activity's c field cast to
                // ActivityWebViewBinding.
                return new SuperJSApi(
                    activity = (WebViewActivity) obj, ((ActivityWebViewBinding) activity.c).webView);
            case 2:
                obj = this.target;
                // Creates a Play Core AppUpdateManager for the activity held by the
                // AppUpdateHelper.
                return AppUpdateManagerFactory.create(((AppUpdateHelper) obj).getActivity());
            case 3:
                obj = this.target;
                // Notification 10973 is cancelled only when the updater has built a notification;
                // the LoadFileService call below runs either way.
                if (((ApkUpdater) obj).notificationBuilder != null) {
                    ((ApkUpdater) obj).getNotificationManager().cancel(10973);
                }
                // Passes false and the updater's downloadListener to the LoadFileService
                // singleton, then returns Unit, since this mode runs only for its effects.
                LoadFileService.Companion.getInstance().updateListener(false, ((ApkUpdater) obj).downloadListener);
                return Unit.INSTANCE;
            case 4:
                obj = this.target;
                // Mode 4 also attaches the helper's voiceTouchListener to the ivVoice view before
                // returning the root.
                View root = ((BallPanelHelper) obj).getBinding().getRoot();
                // The wrap height is then replaced by a fixed dimension resource in pixels.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.height = root.getContext().getResources().getDimensionPixelSize(2131165819);
                // Replacing the params discards any width, height or margins the root had before.
                root.setLayoutParams(params);
                ((BallPanelHelper) obj).getBinding().ivVoice.setOnTouchListener(((BallPanelHelper) obj).voiceTouchListener);
                return root;
            case 5:
                obj = this.target;
                return new ViewModelProvider((CoinWithdrawFragment) obj).get(DescListViewModel.class);
            case 6:
                obj = this.target;
                // ButtonBarHolder gets the activity and its page type as read at call time; mode
                // 13 passes a fixed 4 instead.
                return new ButtonBarHolder(
                    (DiamondRecordActivity) obj,
                    ((DiamondRecordActivity) obj).getPageType());
            case 7:
                obj = this.target;
                return new ViewModelProvider((DressUpActivity) obj).get(DescListViewModel.class);
            case 8:
                obj = this.target;
                // The first LevelPagerAdapter argument differs per screen: 1 for the charm
                // activity, 2 for the gift task activity and 0 for the rich activity.
                return new LevelPagerAdapter(1, (LevelCharmActivity) obj);
            case 9:
                obj = this.target;
                return new LevelPagerAdapter(2, (LevelGiftTaskActivity) obj);
            case 10:
                obj = this.target;
                return new LevelPagerAdapter(0, (LevelRichActivity) obj);
            case 11:
                obj = this.target;
                return new LevelVipPagerAdapter((LevelVIPActivity) obj);
            case 12:
                obj = this.target;
                // Pixel sizes are computed from the target's context at each call: 10 dp here, and
                // 6, 10, 1.5 and 24 dp in modes 15, 17, 24 and 27.
                return DensityUtils
                    .dp2px(((HomeMeFragment) obj).requireContext(), 10.0f);
            case 13:
                obj = this.target;
                return new ButtonBarHolder((MemberRecordActivity) obj, 4);
            case 14:
                obj = this.target;
                return LayoutInflater.from(((LevelVipPagerAdapter) obj).getContext());
            case 15:
                obj = this.target;
                return DensityUtils.dp2px(((PhotoAlbumAdapter) obj).getContext(), 6.0f);
            case 16:
                obj = this.target;
                return LayoutInflater.from(((LevelPagerAdapter) obj).getContext());
            case 17:
                obj = this.target;
                return DensityUtils.dp2px(((LevelVipAdapter) obj).getContext(), 10.0f);
            case 18:
                // Delegates to the static RongRoomMessage.createMsgControl with the target
                // message.
                obj = this.target;
                return RongRoomMessage.createMsgControl(
                    (RongRoomMessage) obj);
            case 19:
                obj = this.target;
                // Inflates the record category binding with the inflater of the activity held by
                // the ButtonBarHolder, without a parent view.
                return IncludeRecordCategoryBinding.inflate(
                    ((ButtonBarHolder) obj).activity.getLayoutInflater());
            case 21:
                obj = this.target;
                // The target is invoked as a Function0 and its result is returned unchanged.
                return ((Function0) (UnitCallback) obj).invoke();
            case 22:
                obj = this.target;
                return new ViewModelProvider((CreateChatRoomActivity) obj)
                        .get(CountryViewModel.class);
            case 23:
                obj = this.target;
                // Builds a GmLuckyCallback for the activity with its mode 2.
                return new GmLuckyCallback((GmLuckyActivity) obj, 2);
            case 24:
                obj = this.target;
                return DensityUtils.dp2px(((RankAdapter) obj).getContext(), 1.5f);
            case 25:
                obj = this.target;
                return new ViewModelProvider((GreetListActivity) obj).get(MessageViewModelHolder.class);
            case 26:
                obj = this.target;
                return new ViewModelProvider((NoticeActivity) obj).get(MessageViewModel.class);
            case 27:
                obj = this.target;
                return DensityUtils
                    .dp2px(((HorizontalAdapter) obj).getContext(), 24.0f);
            // Every mode above 28 ends here: the log tag of a DataClientHandler target.
            default:
                // Mode 20 has no case, so it lands here too, as do 28 and any negative mode, each
                // returning the target's simple class name.
                obj = this.target;
                return obj.getClass().getSimpleName();
        }
    }

    /**
     * The target comes first and the mode second; both are final, so an instance always yields the
     * same kind of value.
     */
    public LazyProvider(Object context, int i) {
        mode = i;
        target = context;
    }
}
