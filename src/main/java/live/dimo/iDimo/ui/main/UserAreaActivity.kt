/*
 * Lets the user pick an area from a list and sends the chosen area with the login request when
 * confirm is pressed. The list comes from GlobalParameter.areaList when that cache holds entries;
 * otherwise it is requested from the repository on the IO scheduler and delivered on the main
 * thread. Either way it lands in `areas`, which is observed with a UserAreaCallback. A pick goes
 * through selectArea, which records the area's id and dn, marks the row and enables the confirm
 * button. Going back reopens LoginBaseActivity with this screen's extras.
 */
package live.dimo.iDimo.ui.main

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch2.FinallyAction
import lambdas.UserAreaCallback
import areas.AreaAdapter
import callbacks.ApiErrorCallback
import com.jess.arms.base.BaseActivity
import decoration.GridSpacingDecoration
import dispatch.AdapterInitializer
import utils.addGridDecoration
import handler.ItemClickHandler
import lambdas.ForwardingConsumer
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityUserAreaBinding
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.ui.main.vm.UserAreaViewModel
import com.gyf.immersionbar.ImmersionBar
import utils.ActivityUtils

class UserAreaActivity : BaseActivity<ActivityUserAreaBinding, UserAreaViewModel>() {

    var loginRequest: LoginRequest? = null
    /**
     * Starts from the "inviterAreaId" extra, or -1 when that extra is missing, so -1 is what
     * confirm sends as invitedAreaId until selectArea overwrites it.
     */
    var inviterAreaId: Int? = null
    /**
     * Stays null until an area is picked; confirm then sends DEFAULT_VALUE, 0, as bindingAreaId.
     */
    var areaDn: Int? = null

    /**
     * Built once on first access; SYNCHRONIZED makes concurrent first accesses share one instance.
     */
    val adapter: AreaAdapter by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = AdapterInitializer(12),
    )

    override fun a() {
        val titleRoot = (c as ActivityUserAreaBinding).layoutTitle.root
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            titleBar(titleRoot)
            init()
        }
        loginRequest = intent?.getParcelableExtra("loginReq")
        inviterAreaId = intent?.getIntExtra("inviterAreaId", -1) ?: -1
        (c as ActivityUserAreaBinding).layoutTitle.apply {
            root.setBackgroundColor(Color.TRANSPARENT)
            commonTitle.text = resources.getString(R.string.select_area)
        }
        (c as ActivityUserAreaBinding).rcyView.apply {
            val layoutManager = LinearLayoutManager(context)
            setLayoutManager(layoutManager)
            this@UserAreaActivity.adapter.onSelect = UserAreaCallback(this@UserAreaActivity, 1)
            this@UserAreaActivity.adapter.setOnItemClickListener(ItemClickHandler(this@UserAreaActivity, 14))
            // Inside apply, a bare `adapter` is the RecyclerView's property, so the qualified name
            // is needed to reach the activity's adapter.
            adapter = this@UserAreaActivity.adapter
            val decorationContext = context
            // 20 dp, converted to pixels for this context, becomes both the column and the row
            // gap; side and edge gaps are zero.
            val spacing = ActivityUtils.dpToPx(decorationContext, 20)
            addGridDecoration(
                GridSpacingDecoration(layoutManager, decorationContext).apply {
                    sideSpacing = 0
                    edgeSpacing = 0
                    columnSpacing = spacing
                    rowSpacing = spacing
                },
                this,
            )
        }
        // Use the cached area list if there is one, otherwise load it
        val areaList = GlobalParameter.areaList
        // An empty cache counts as missing, so an empty list also triggers a fresh request.
        if (!areaList.isNullOrEmpty()) {
            d.areas.value = GlobalParameter.areaList
        } else {
            val observable = d.repository().areaList()
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(FinallyAction(5))
            d.e(
                observable.subscribe(
                    ForwardingConsumer(ApiErrorCallback(d, 6), 10),
                    d.repository().onError,
                )
            )
        }
    }

    override fun g() {
        d.areas.observe(this, Observer(UserAreaCallback(this, 0)))
    }

    /**
     * index must lie inside adapter.data; only the empty list is guarded here.
     */
    fun selectArea(index: Int) {
        if (adapter.data.isEmpty()) {
            return
        }
        inviterAreaId = adapter.data[index].id
        areaDn = adapter.data[index].dn
        adapter.selectedIndex = index
        (c as ActivityUserAreaBinding).btConfirm.apply {
            // The confirm button becomes selected and clickable only after a pick.
            isSelected = true
            isClickable = true
        }
        // Every row is rebound, so the previously marked row loses its highlight.
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val intent = intent
        // All extras of the incoming intent, such as "loginReq" and "inviterAreaId", are copied to
        // the login screen.
        val intent2 = Intent(this, LoginBaseActivity::class.java).apply {
            if (intent != null) {
                putExtras(intent)
            }
        }
        startActivity(intent2)
        ChangePageUtils.changeViewInAnim(this)
        finish()
    }

    @OnViewClick(R.id.ic_back, R.id.bt_confirm)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> onBackPressed()
            R.id.bt_confirm -> {
                // Null ids fall back to DEFAULT_VALUE; for example, with no selection and no extra
                // this sends invitedAreaId -1 and bindingAreaId 0.
                d.selectArea(
                    view = view,
                    loginRequest = loginRequest,
                    invitedAreaId = inviterAreaId ?: DEFAULT_VALUE,
                    bindingAreaId = areaDn ?: DEFAULT_VALUE,
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
