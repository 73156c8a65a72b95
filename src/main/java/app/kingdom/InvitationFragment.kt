/*
 * Drives the invitation screen: it shows the user's invite code and QR code, loads invitation
 * data, and lets the user copy, share or save the invite. initView sets up the toolbar, radio
 * group and refresh layout, then posts InviteUiTask, which fills the code text, calls
 * loadInvitationData and checks the link option. loadInvitationData sends two repository requests
 * whose results go to InvitationConsumer objects built on the view model, and initObservers
 * watches three of the view model's LiveData sources. onViewClick branches on the clicked view id.
 * QR saving goes from saveQrCodeWithPermission to saveQrCode to QrCodeSaver, and all three share
 * the cached qrCodeUri.
 */
package app.kingdom

import android.Manifest
import android.net.Uri
import android.graphics.Color
import android.graphics.Rect
import android.content.Intent
import android.app.Activity
import android.view.View
import android.os.Build

import ui.theme.InvitationAdapter
import base.BaseBindingFragment
import app.callback.DelegatingConsumer
import utils.ActivityUtils
import lambdas.ForwardingConsumer
import app.dialog.ShareDialog
import dispatch.InvitationConsumer
import dispatch.InvitationFinally
import density.DensityUtils
import androidx.core.content.res.ResourcesCompat
import homepage.EventHandler
import app.callbacks.PermissionUtils
import app.callbacks.RadioCheckListener
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.repairToolbar
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityKdInvitationBinding
import live.dimo.iDimo.entity.common.ShareParams
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.kd.vm.KdInvitationViewModel
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.widget.center.CenterRadioButton
import app.circles.FunctionObserver
import com.tbruyelle.rxpermissions2.RxPermissions
import app.ui.theme.PrizeAdapter
import app.dialog.LoadingDialog
import app.ui.helper.FragmentLifecycle
import app.ui.helper.ResponseCallback
import stack.ActivityStack
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Observable
import strings.StringResUtils
import app.multi.MultiPurposeTask
import loading.DialogHolder
import web.WebNavigator
import java.util.ArrayList
import java.util.LinkedList

class InvitationFragment : BaseBindingFragment<ActivityKdInvitationBinding, KdInvitationViewModel>(), FragmentLifecycle {
    /**
     * Created on first use through the adapter getter below, so the adapter is not built until
     * something reads it.
     */
    val adapterLazy: Lazy<InvitationAdapter> = lazy { InvitationAdapter() }
    val itemListLazy: Lazy<PrizeAdapter> = lazy { PrizeAdapter() }
    /**
     * Paging state that InvitationScrollListener reads and advances; pageIndex is increased before
     * loadPage, so the first extra page requested is 1.
     */
    var canLoadMore = true
    var pageIndex = 0
    /**
     * Stays -1 when the fragment has no arguments or no pageType entry.
     */
    var pageType: Int = -1
    /**
     * Gallery Uri of the saved QR code, written by QrCodeSaver and reused so later saves or shares
     * do not write the image again.
     */
    var qrCodeUri: Uri? = null
    /**
     * Built lazily because only the pre-Android 10 path in saveQrCodeWithPermission asks for
     * permissions.
     */
    val permissionDialogLazy: Lazy<RxPermissions> = lazy { RxPermissions(this) }
    /**
     * When true, onDestroy clears the adapter's owner.
     */
    var clearUriOnDestroy = false
    var loadingDialog: LoadingDialog? = null

    /**
     * Each observer is bound to this fragment's lifecycle, so updates stop once it is destroyed.
     */
    override fun initObservers() {
        viewModel.getConfigLiveData().observe(this, FunctionObserver(9, ViewModelObserver(this, 5)))
        viewModel.invitationData.observe(this, FunctionObserver(9, ViewModelObserver(this, 6)))
        viewModel.pageDataLazy.value.observe(this, FunctionObserver(9, ViewModelObserver(this, 7)))
    }

    override fun initView() {
        val toolbar = binding.includeBaseToolbar.toolbar
        repairToolbar(toolbar, null, this)
        binding.includeBaseToolbar.commonTitleText.text =
            resources.getString(R.string.kd_invitation)
        // Makes the status bar transparent with dark icons over the page.
        ImmersionBar.with(this).run {
            barParams.apply { this.statusBarColor = Color.TRANSPARENT }
            statusBarDarkFont(true)
            init()
        }
        pageType = arguments?.getInt("pageType", -1) ?: -1
        binding.rgType.setOnCheckedChangeListener(RadioCheckListener(this, 4))
        binding.refreshLayout.run {
            // Load-more is switched off, so the layout only reports pull-to-refresh, which
            // InvitationRefreshListener.onRefresh turns into loadInvitationData.
            setEnableLoadMore(false)
            setOnRefreshLoadMoreListener(InvitationRefreshListener(this@InvitationFragment))
        }

        // Posting defers InviteUiTask to a later pass of the main thread queue, after this method
        // returns. By then the radio listener above is in place, which is why the task re-checks
        // that the fragment is still attached.
        requireActivity().window.decorView.post(InviteUiTask(this, 0))

        // 60 dp is converted to pixels, so at a density of 3 the bottom padding is 180 px.
        val paddingBottom = DensityUtils.dp2px(requireContext(), 60f)
        binding.refreshLayout.setPaddingRelative(0, 0, 0, paddingBottom)
        binding.tvInvitationPage.visibility = View.VISIBLE

    }

    /**
     * Uses picId when rbt is the button whose id equals rbId and picIdTarget otherwise, and sets
     * it only as the start drawable. For example, rbt.id 5 with rbId 5 gets picId.
     */
    fun updateRadioIcon(rbt: CenterRadioButton, rbId: Int, picId: Int, picIdTarget: Int) {
        val res = resources
        val iconId = if (rbt.id != rbId) picIdTarget else picId
        rbt.setCompoundDrawablesValue(
            ResourcesCompat.getDrawable(res, iconId, null),
            null,
            null,
            null,
            false
        )
    }

    /** The daily countdown reached 00:30 (Asia/Riyadh): the invitation data is fetched again. */
    fun onCountdownEnd() = loadInvitationData()

    /**
     * Called from InviteUiTask, from pull-to-refresh and from onCountdownEnd. The two requests run
     * independently, and each disposable is registered with the view model. Errors from both go to
     * the repository's onError, and only the invitationConfig chain has a doFinally step.
     */
    fun loadInvitationData() {
        viewModel.apply {
            addDisposable(getRepository().getConfig().compose(RxUtils.rxSchedulerIoToMain()).subscribe(DelegatingConsumer(InvitationConsumer(this, 1), 2), getRepository().onError))
            addDisposable(
                getRepository().invitationConfig()
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(InvitationFinally(this, 0))
                .subscribe(DelegatingConsumer(InvitationConsumer(this, 0), 1),
                getRepository().onError))
        }
    }

    /** 适配器 */
    val adapter: InvitationAdapter get() = adapterLazy.value

    /** 适配器 */
    val itemList: PrizeAdapter get() = itemListLazy.value

    /**
     * Observable.create defers QrCodeSaver until subscription. The emitted Uri goes to
     * ResponseCallback together with targetPage, and errors go to EventHandler. targetPage is 0
     * from the download button and 1 from the QR share option.
     */
    fun saveQrCode(targetPage: Int) {
        viewModel.addDisposable(Observable.create(QrCodeSaver(this))
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe(ForwardingConsumer(ResponseCallback(targetPage, this, 8), 28), ForwardingConsumer(
                EventHandler(4), 29)))
    }

    fun saveQrCodeWithPermission(targetPage: Int) {
        // From Android 10 the code saves without asking for storage permissions. Older versions
        // request read and write storage first, and MultiPurposeTask carries targetPage into the
        // later save.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveQrCode(targetPage)
        } else {
            PermissionUtils.request(MultiPurposeTask(this, targetPage, 13), permissionDialogLazy.value, viewModel.getRepository().rxErrorHandler, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (clearUriOnDestroy) {
            adapter.owner = null
        }
    }

    @OnViewClick(R.id.ic_back, R.id.tv_invitation, R.id.tv_down_copy, R.id.tv_share, R.id.tv_down_agreement, R.id.iv_ar, R.id.tv_invitation_page)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> {
                requireActivity().finish()
            }
            R.id.iv_ar -> {
                // Ignores rapid repeated taps so only one preview opens.
                if (DialogHolder.isFastClick()) return
                // The QR view's on-screen bounds are passed to the preview as its start position,
                // and the list holds one URL even when the config is still null.
                val rect = Rect()
                binding.svQrCode.getGlobalVisibleRect(rect)
                val imgUrls: MutableList<String> = ArrayList()
                val config = viewModel.getConfigLiveData().value
                imgUrls.add(ImageUrlConfig.getGlobalUrl(config?.qrCode))
                BaseRouter.startPreview(requireActivity(), rect, 0, imgUrls)
            }
            R.id.tv_invitation -> {
                // Copies the user code, or "0" when there is no user or code; the toast shows only
                // if the copy reports success.
                if (ActivityUtils.copyText(
                        requireActivity(),
                        "${UserDataCenter.appUserInfo?.userCode ?: 0}"
                    )
                ) {
                    showToast(R.string.copy_success)
                }
            }
            R.id.tv_share -> {
                // Branches on the selected share type; when no radio button is checked the id is
                // -1 and nothing happens.
                val flags = binding.rgType.checkedRadioButtonId
                if (flags == binding.rbLink.id) { // 分享链接
                    // Sharing the link needs both the config and its share block; if either is
                    // missing the tap does nothing.
                    val config = viewModel.getConfigLiveData().value ?: return
                    val share = config.share ?: return
                    // A plain-text send intent that carries the link in both EXTRA_TEXT and
                    // EXTRA_HTML_TEXT, with title and subject from the share block.
                    val shareParams = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, ImageUrlConfig.getGlobalUrl(share.link))
                        putExtra(Intent.EXTRA_TITLE, share.title)
                        putExtra(Intent.EXTRA_SUBJECT, share.content)
                        putExtra(Intent.EXTRA_HTML_TEXT, ImageUrlConfig.getGlobalUrl(share.link))
                    }
                    startActivity(Intent.createChooser(shareParams, StringResUtils.getString(R.string.share)))
                } else if (flags == binding.rbQrCode.id) { // 分享二维码
                    saveQrCodeWithPermission(1)
                } else if (flags == binding.rbFriend.id) { // 分享好友
                    // The friend share runs only when user info exists, with a missing code,
                    // avatar or nickname sent as 0 or an empty string.
                    UserDataCenter.appUserInfo?.let { user ->
                        val activity = requireActivity()
                        ShareDialog().run {
                            hostActivity = activity
                            shareParams = ShareParams(
                                2,
                                user.userCode ?: 0,
                                user.avatar ?: "",
                                user.nickname ?: ""
                            )
                            // Shown through childFragmentManager so the dialog belongs to this
                            // fragment.
                            show(this@InvitationFragment.childFragmentManager, null)
                        }
                    }
                }
            }
            R.id.tv_down_copy -> {
                if (DialogHolder.isFastClick()) return
                // The tag on tvDownCopy decides the action, either copying the link or saving the
                // QR code; any other tag value does nothing.
                if (binding.tvDownCopy.tag == R.id.ic_viewer_link) { // 复制邀请链接
                    val config = viewModel.getConfigLiveData().value
                    // An empty string is copied when the link is missing.
                    val iurl = config?.share?.link
                    if (ActivityUtils.copyText(
                            requireActivity(),
                            iurl ?: ""
                        )
                    ) {
                        showToast(R.string.copy_success)
                    }
                } else if (binding.tvDownCopy.tag == R.id.ic_viewer_download) { // 保存二维码
                    saveQrCodeWithPermission(0)
                }
            }
            R.id.tv_down_agreement -> {
                // Returns when the fragment is no longer attached to an activity.
                val activity = activity ?: return
                val config = viewModel.getConfigLiveData().value
                val url = config?.policyUrl

                // A non-empty policy URL opens in a web page. Otherwise inviterImg is used as the
                // background of a rule page, and when both are missing nothing opens.
                if (url?.isNotEmpty() == true) {
                    WebNavigator.open(activity, url, null, 28)
                } else {
                    viewModel.getConfigLiveData().value
                        ?.let { it.inviterImg }
                        ?.let {
                            val intent = Intent()
                            intent.putExtra("bgUrl", it)
                            intent.putExtra("title", StringResUtils.getString(R.string.invite_rule))
                            intent.putExtra("actionBack", true)
                            DialogHolder.launch(activity, intent)
                        }
                }
            }
            R.id.tv_invitation_page -> {
                // Walks the activity stack from the last entry to the first. MainActivity gets
                // scheduleAction(true), ChatroomActivity gets a back press and every other
                // activity is finished. For example, [Main, Chatroom, X] finishes X, backs out of
                // Chatroom and then schedules the action on Main. The cast requires getActivities
                // to return a LinkedList.
                val list = ActivityStack.getInstance().getActivities() as LinkedList<*>
                for (i in list.size - 1 downTo 0) {
                    val hAc = list[i] as Activity
                    if (hAc is MainActivity) {
                        hAc.scheduleAction(true)
                    } else if (hAc is ChatroomActivity) {
                        hAc.handleBackPress()
                    } else hAc.finish()
                }
            }
        }
    }

    /**
     * These FragmentLifecycle callbacks have no work to do on this screen.
     */
    override fun onShow() {

    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onHide() {
    }
}
