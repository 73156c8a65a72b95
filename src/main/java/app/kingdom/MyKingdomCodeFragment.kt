/*
 * Kingdom invite code screen. initView starts the config load and styles the screen for
 * MainActivity or a standalone host. initObserver routes the config and accept results to
 * KingdomCodeCallback. onViewClick handles copy, share, invite and confirm. The config callback
 * decides which views show and fills etInput, which the click handlers then read, while userCode
 * and visibleToUser are the state that the callback and the task guide depend on.
 */
package app.kingdom

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.Size
import android.view.View
import base.BaseBindingFragment
import app.callback3.CallbackDispatcher
import app.dialog.ConfirmDialog
import app.dialog.ShareDialog
import app.task.GuideHelper
import app.ui.helper.EditorActionHandler
import app.ui.helper.FragmentLifecycle
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.glideload.GlideEngine
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityMyKingdomCodeBinding
import live.dimo.iDimo.entity.common.ShareParams
import live.dimo.iDimo.entity.common.TaskType
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.me.vm.MyKingdomViewModel
import density.DensityUtils
import strings.StringResUtils
import utils.ActivityUtils

class MyKingdomCodeFragment : BaseBindingFragment<ActivityMyKingdomCodeBinding, MyKingdomViewModel>(), FragmentLifecycle {

    /**
     * Updated only by onVisibleChanged; showTaskGuide does nothing while it is false.
     */
    var visibleToUser = false

    /**
     * Taken from the "userCode" argument; when it is above 0, the config callback prefills it and
     * locks the input.
     */
    var userCode=0

    override fun onVisibleChanged(visible: Boolean) {
        visibleToUser = visible
        if (visible) {
            // Each time the screen becomes visible, the guide attempt restarts with a fresh retry
            // count.
            showTaskGuide(0)
        }
    }

    override fun onLeave() {

    }

    override fun initObserver() {
        // The type 0 callback expects a KingdomConfigResp and the type 1 callback a Boolean, so
        // each is fed only its own stream.
        val configCallback = KingdomCodeCallback(this, 0)
        viewModel.kingdomConfig.value.observe(this) { configCallback(it) }
        val acceptCallback = KingdomCodeCallback(this, 1)
        viewModel.acceptResult.value.observe(this) { acceptCallback(it) }
    }

    override fun onEnter() {

    }

    override fun initView() {
        val statusBar = com.gyf.immersionbar.ImmersionBar.with(this)
        statusBar.statusBarDarkFont(true)
        statusBar.titleBar(binding.layoutTitle.root)
        statusBar.init()
        binding.layoutTitle.root.setBackgroundColor(Color.TRANSPARENT)
        binding.layoutTitle.commonTitle.text = resources.getString(R.string.TX_UI0645)
        // Read before the config load starts, so the config callback can see it.
        userCode=arguments?.getInt("userCode",0)?:0
        viewModel.loadKingdomConfig()
        binding.apply {
            btConfirm.isSelected = true
            etInput.setOnEditorActionListener(EditorActionHandler())
            val activity = activity
            // Hosted in MainActivity, the screen drops its own background and back button; a click
            // on ic_back then does nothing.
            if (activity != null && activity is MainActivity) {
                binding.rlRoot.setBackgroundColor(Color.TRANSPARENT)
                binding.svTopBg.visibility = View.GONE
                binding.layoutTitle.icBack.visibility = View.GONE
                binding.layoutTitle.root.findViewById<View>(R.id.ic_back_label).visibility = View.GONE
                binding.layoutTitle.commonTitle.setTextColor(Color.WHITE)
            }
        }
        // Shows the guide only if visibleToUser is already true.
        showTaskGuide(0)
    }

    fun showTaskGuide(delayedCount: Int) {
        // Stops when the task service has no pop status or the binding is gone.
        TaskService.getInstance().taskPopStatus ?: return
        val viewBinding = binding ?: return
        val viewInput = viewBinding.etInput
        if (visibleToUser && viewInput.visibility == View.VISIBLE) {
            val width = viewInput.measuredWidth
            val height = viewInput.measuredHeight
            // The measured size is 0 before the first layout. Calls with counts 0 through 7 each
            // post another try 300 ms later, and the call with count 8 stops, so there are at most
            // 8 retries, about 2.4 s in all.
            if (width == 0 || height == 0) {
                // Retry until the input has been laid out
                if (delayedCount > 7) return
                viewBinding.rlRoot.postDelayed({
                    showTaskGuide(delayedCount + 1)
                }, 300)
            } else {
                val activity = activity ?: return
                GuideHelper.show(viewInput, activity, TaskType.ACCEPT_KING, null)
            }
        }
    }

    /**
     * 加载 图片
     */
    fun loadLogo(mUrl: String?) {
        if (mUrl == null) return
        val size = StringResUtils.getImageSize(mUrl) ?: IMAGE_LOGO_SIZE
        val activity = requireActivity()
        val layoutParams = binding.svLogo.layoutParams
        val maxWidth = DensityUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 32f)
        // Fits the logo to the screen width minus 32 dp while keeping the image's aspect ratio:
        // with the 375×390 fallback and a 1048 px width, the height is 390 × 1048 / 375 = 1089.92,
        // truncated to 1089 px.
        layoutParams.height = (size.height * maxWidth * 1f / size.width).toInt()
        GlideEngine.createGlideEngine().loadImage(activity, ImageUrlConfig.getGlobalUrl(mUrl), binding.svLogo)
    }

    @OnViewClick(R.id.ic_back, R.id.tv_copy, R.id.tv_share, R.id.tv_invite, R.id.bt_confirm)
    fun onViewClick(view: View) {
        val id = view.id
        when (id) {
            R.id.ic_back -> {
                if (activity !is MainActivity) {
                    activity?.finish()
                }
            }

            R.id.tv_copy -> {
                // Copies whatever etInput shows, which in the kingdom view is the user's own code.
                val inviteCode = binding.etInput.text.toString().trim()
                if (ActivityUtils.copyText(requireActivity(), inviteCode)) {
                    showToast(R.string.TX_UI0874)
                }
            }

            R.id.tv_invite -> {
                // No dialog opens when no user info is loaded; a missing code, avatar or nickname
                // falls back to 0 or an empty string.
                UserDataCenter.getAppUserInfo()?.let {
                    val activity = requireActivity()
                    ShareDialog().apply {
                        hostActivity = activity
                        params = ShareParams(2, it.userCode?:0, it.avatar?:"", it.nickname?:"")
                        show(this@MyKingdomCodeFragment.childFragmentManager, null)
                    }
                }
            }

            R.id.tv_share -> {
                // Uses the config last delivered to the observer; nothing happens if it or its
                // share block is absent.
                val pagerData = viewModel.kingdomConfig.value.value
                val share = pagerData?.share
                if (share != null) {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        // The same resolved link goes into both the plain and HTML text extras.
                        val globalUrl = ImageUrlConfig.getGlobalUrl(share.link)
                        putExtra(Intent.EXTRA_TEXT,  globalUrl)
                        putExtra(Intent.EXTRA_TITLE, share.title)
                        putExtra(Intent.EXTRA_SUBJECT, share.content)
                        putExtra(Intent.EXTRA_HTML_TEXT, globalUrl)
                    }
                    startActivity(Intent.createChooser(sendIntent, StringResUtils.getString(R.string.TX_UI0695)))
                }
            }

            R.id.bt_confirm -> {
                val code = binding.etInput.text?.toString()?.trim().normalize()
                // An empty code hides the keyboard and ends with a toast, so no dialog opens.
                if (code.isNullOrEmpty()) {
                    ActivityUtils.hideKeyboard(activity, binding.etInput)
                    showToast(R.string.TX_UI0656)
                    return
                }
                val activity = requireActivity()
                ConfirmDialog(activity).apply {
                    message = SpannableStringBuilder(StringResUtils.getString(R.string.TX_UI0999))
                    // The dialog's callback carries the fragment, the clicked view and the
                    // normalized code.
                    callback = CallbackDispatcher(this@MyKingdomCodeFragment, 16, view, code)
                    show()
                }
            }

            else -> {

            }
        }
    }

    companion object {
        /**
         * Width and height that loadLogo uses when StringResUtils.getImageSize returns null.
         */
        private val IMAGE_LOGO_SIZE = Size(375, 390)
    }
}

/** The typed code in Unicode compatibility form (NFKC), so full-width digits become plain ones. */
private fun String?.normalize(): String? = this?.let { java.text.Normalizer.normalize(it, java.text.Normalizer.Form.NFKC) }
