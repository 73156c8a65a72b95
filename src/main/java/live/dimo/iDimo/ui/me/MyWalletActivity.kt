/*
 * Wallet screen that lists pay channels in a RecyclerView, reloads the balance through
 * UserDataApi.getAssert and reports Google Play purchase results. a() sets up the toolbar, the
 * list with its footer tip, and the optional exchange card, then requests the balance and the
 * country list. g() sends each LiveData result to a new MyWalletAction whose second argument picks
 * the handling, and registers this activity with GooglePlayHelper before querying purchase
 * history. The balance is reloaded from several places: a footer tap, request code 1004, a
 * rechargeSuccess event and a successful purchase. onDestroy unregisters the pay listener and asks
 * MainActivity to check pay again later.
 */
package live.dimo.iDimo.ui.me

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AssetAdapter
import app.dialog.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import decoration.GridSpacingDecoration
import app.decoration.GridSpacingDecoration2
import live.dimo.iDimo.R
import live.dimo.iDimo.api.google.GooglePlayHelper
import live.dimo.iDimo.api.google.OnGooglePayListener
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.repairToolbar
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityMyWalletBinding
import app.callbacks.MyWalletAction
import app.callbacks.WalletActionCallback
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.me.vm.MyWalletViewModel
import stack.ActivityStack
import org.simple.eventbus.Subscriber
import com.gyf.immersionbar.ImmersionBar
import app.ui.helper.ToolbarImmersionHelper
import density.DensityUtils
import java.util.concurrent.TimeUnit

/**
 * Implements OnGooglePayListener so GooglePlayHelper can report results through onBuyError and
 * onBuySuccess; the listener is added in g() and removed in onDestroy.
 */
class MyWalletActivity : BaseActivity<ActivityMyWalletBinding, MyWalletViewModel>(), OnGooglePayListener {

    companion object {
        const val DEFAULT_PAGE_TYPE = 0

        @JvmStatic
        fun open(activity: Activity) {
            // start simply delegates here, so both names open the same page with the same enter
            // animation.
            activity.startActivity(Intent(activity, MyWalletActivity::class.java))
            ChangePageUtils.changeViewInAnim(activity)
        }

        @JvmStatic
        fun start(activity: Activity) = open(activity)
    }

    /** The country whose pay channels are shown. */
    var currencyCode: String? = null

    /** The countries of the pay channels (common/cm/getCountries) live in the wallet's view model. */
    val countryViewModelLazy = lazy { d }
    /**
     * Resolves to d on first access through countryViewModelLazy, so country data and wallet data
     * come from the same object.
     */
    private val countryViewModel: MyWalletViewModel get() = countryViewModelLazy.value
    /** The pay channels shown (RechargeType) with the items of the opened ones. */
    val items = ArrayList<Any>()
    val adapter: AssetAdapter by lazy { AssetAdapter(R.layout.item_recharge_parent, items) }
    var firstLoad = true

    /** The country an order is created for. */
    val rechargeChannel: String? get() = currencyCode

    /**
     * DIAMOND_DETAIL is sent as the pageType extra when DiamondRecordActivity is opened.
     */
    private object PageType {
        const val DIAMOND_DETAIL = 1
    }

    override fun a() {
        val toolbar: Toolbar = c.includeBaseToolbar.toolbar
        repairToolbar(toolbar, this@MyWalletActivity)

        val immersionBar = ImmersionBar.with(this@MyWalletActivity)
        // Status bar color 0 is a fully transparent ARGB value; it is set before init so init
        // applies it together with dark font.
        immersionBar.barParams.statusBarColor = 0
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        // The exchange card appears only when isAgent accepts the identity; if there is no user
        // info, isAgent receives null.
        if (GlobalParameter.isAgent(UserDataCenter.getAppUserInfo()?.identity)) {
            c.clExchange.visibility = View.VISIBLE
            // Posted because ivTopBg has no height until laid out; e.g. a 400 px tall image gives
            // the exchange card a height of 320 px.
            c.ivTopBg.post {
                c.clExchange.layoutParams?.also { lp ->
                    lp.height = (c.ivTopBg.height * 0.8f).toInt()
                    c.clExchange.layoutParams = lp
                }
            }
        }

        c.includeBaseToolbar.commonTitleText.text = resources.getString(R.string.txt_my_wallet)
        ToolbarImmersionHelper(immersionBar, c.appBar, c.includeBaseToolbar.toolbar).apply {
            isDeferred = false
        }

        c.rcyView.apply {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            //列表上下左右间距 10dp
            val spacing = DensityUtils.dp2px(context, 10)
            // Only the column and row gaps get the 10 dp; side and edge spacing are zeroed, so
            // items touch the list's outer bounds.
            val builder = GridSpacingDecoration(manager, context)
            builder.sideSpacing = 0
            builder.edgeSpacing = 0
            builder.columnSpacing = spacing
            builder.rowSpacing = spacing
            addItemDecoration(GridSpacingDecoration2(builder))

            //底部提示文字
            val tipTextView = TextView(context)
            // 2 dp of top and bottom padding, converted to pixels for the screen density.
            val verticalPadding = DensityUtils.dp2px(tipTextView.context, 2.0f)
            tipTextView.setTextColor(tipTextView.context.resources.getColor(2131099717))
            tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
            tipTextView.setPadding(0, verticalPadding, 0, verticalPadding)
            tipTextView.gravity = Gravity.CENTER
            tipTextView.setTypeface(null, Typeface.BOLD_ITALIC)
            tipTextView.setText(2131821755)
            this@MyWalletActivity.adapter.setFooterView(tipTextView)
            // a product tapped creates its order
            this@MyWalletActivity.adapter.callback = { view, type, item -> WalletActionCallback(this@MyWalletActivity, 0).invoke(view, type, item) }
            adapter = this@MyWalletActivity.adapter
        }
        // The safe call skips the listener if the adapter has no footer layout; a tap on the
        // footer reloads the balance.
        adapter.footerLayout?.setOnClickListener {
            UserDataApi.getAssert()
        }

        //获取余额
        UserDataApi.getAssert()
        // The countries come first; the first answer picks the country and loads its pay channels.
        countryViewModel.loadCountries()

        // Measured widths are only known after layout, hence the post. The top image height is its
        // width divided by the image scale.
        window.decorView.post {
            // E.g. a 1080 px wide image with an image scale of 2 gets a height of 540 px; integer
            // division drops any remainder.
            val ivTopBgWith: Int = c.ivTopBg.measuredWidth
            c.ivTopBg.layoutParams = ConstraintLayout.LayoutParams(ivTopBgWith, ivTopBgWith / GlobalParameter.getImgScale())
        }
    }

    /**
     * Action codes: 4 countries, 5 balance, 0 wallet data, 1 order result. All observers are tied
     * to this activity's lifecycle, and walletLiveData and createOrderResult are read from d cast
     * to MyWalletViewModel.
     */
    override fun g() {
        // The first country list picks the country; later ones (a tap on the area) open the picker.
        countryViewModel.countryLiveData.observe(this) { MyWalletAction(this, 4).invoke(it) }

        // Every getAssert call ends up here, whether triggered by a purchase, a country change or
        // a tap.
        UserDataApi.userAssert.observe(this) { MyWalletAction(this, 5).invoke(it) }

        (d as MyWalletViewModel).walletLiveData.observe(this) { MyWalletAction(this, 0).invoke(it) }
        (d as MyWalletViewModel).createOrderResult.observe(this) { MyWalletAction(this, 1).invoke(it) }

        //查询google历史订单
        GooglePlayHelper.getInstance().apply {
            // The listener is added before the history query, so results from that query can reach
            // onBuySuccess or onBuyError here.
            addPayListener(this@MyWalletActivity)
            startQueryHistory()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request code 1004 reloads the balance, whatever resultCode holds.
        if (requestCode == 1004) {
            UserDataApi.getAssert()
        }
    }

    /**
     * Handles events tagged rechargeSuccess; the Boolean is never read, so a false value also
     * reloads the balance.
     */
    @Subscriber(tag = "rechargeSuccess")
    fun rechargeSuccess(result: Boolean) {//表明充值成功，重新获取余额
        UserDataApi.getAssert()
    }

    override fun onDestroy() {
        // Removed first so GooglePlayHelper stops reporting to this activity once it is destroyed.
        GooglePlayHelper.getInstance().removePayListener(this)
        // Only the first MainActivity found in the stack gets CHECK_GOOGLE_PAY, delayed by 10 000
        // ms; if the stack holds none, nothing is sent.
        for (act in ActivityStack.getInstance().getActivities()) {
            if (act is MainActivity) {
                act.getHandler().sendEmptyMessageDelayed(GlobalParameter.CHECK_GOOGLE_PAY, 10000L)// 已退出当前页面，发消息给主界面查询订单
                break
            }
        }
        //清空livedata的所有观察者内容
        UserDataApi.userAssert.removeObservers(this)
        super.onDestroy()
    }

    /**
     * Only these four ids are bound, so the empty else branch receives nothing in practice.
     */
    @OnViewClick(R.id.ic_back, R.id.ivRecord, R.id.clArea, R.id.clExchange)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.clArea -> {
                val viewModel = countryViewModel
                // Reassigning the existing value makes observers run again without a new request.
                // Otherwise the area stays disabled until the request completes or fails.
                if (viewModel.countryLiveData.value != null) {
                    //已有数据时直接重新分发
                    viewModel.countryLiveData.value = viewModel.countryLiveData.value
                } else {
                    view.isClickable = false
                    // The request runs on io and delivers on main; doFinally makes the area
                    // clickable again after success or error, and the subscription is handed to
                    // the view model's addDisposable.
                    val observable = viewModel.commonApi.getCountriesByCm()
                        .compose(RxUtils.rxSchedulerIoToMain())
                        .doFinally { view.isClickable = true }
                    viewModel.addDisposable(
                        observable.subscribe({ viewModel.countryLiveData.value = it.data }, viewModel.commonApi.onError)
                    )
                }
            }
            R.id.ic_back -> finish()
            // Each tap creates a new BottomSheetDialog.
            R.id.clExchange -> BottomSheetDialog(this, 1).show()
            R.id.ivRecord -> {
                //跳转至钻石详情页
                val pageType: Int? = PageType.DIAMOND_DETAIL
                val intent = Intent(this, DiamondRecordActivity::class.java)
                intent.putExtra("pageType", pageType)
                startActivity(intent)
                ChangePageUtils.changeViewInAnim(this)
            }
            else -> {
            }
        }
    }

    /**
     * A null or empty message falls back to the generic order-error string.
     */
    override fun onBuyError(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            showToast(msg)
        } else {
            showToast(R.string.txt_order_error)
        }
    }

    /**
     * realTime is not read. A finishing activity skips both the balance reload and the toast.
     */
    override fun onBuySuccess(realTime: Boolean) {

        if (isFinishing) {
            return
        }

        UserDataApi.getAssert()
        showToast(R.string.txt_pay_done)
    }

}
