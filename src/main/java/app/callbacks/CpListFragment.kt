/*
 * Shows CP targets in a pull-to-refresh RecyclerView. Both the refresh gesture and the automatic
 * refresh at start call CPViewModel.loadCpInfo, and each value from the view model's LiveData is
 * passed to CpEventHandler with kind 0, 1 or 2. CpTargetAdapter draws each CpVO beside the
 * signed-in user and maps the pair's state to at most two buttons, whose taps go back to
 * CPViewModel.operateCp.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ImageLoader
import base.BaseBindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.cp.CpVO
import live.dimo.iDimo.ui.me.vm.CPViewModel

/**
 * The CP page of CPActivity: my CP slots (shown by the activity) and the users I can pair with, with the actions on
 * each (invite, accept / reject an invitation, unbind).
 */
class CpListFragment : BaseBindingFragment<CommonSmartRecyclerBinding, CPViewModel>() {

    val adapter by lazy { CpTargetAdapter() }

    override fun initView() {
        binding.rcyView.layoutManager = LinearLayoutManager(context)
        binding.rcyView.adapter = adapter
        adapter.onAction = { view, cp, actionType -> viewModel.operateCp(view, cp, actionType) }
        // Load more is off; each refresh loads the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refreshList() }
        // This triggers the refresh listener, so the first load also goes through refreshList.
        binding.refreshLayout.autoRefresh()
    }

    override fun observeViewModel() {
        // A new handler is created for each emitted value; no handler is kept between events.
        viewModel.loadFinished.observe(this, Observer { CpEventHandler(this, 0).invoke(it) })
        viewModel.cpInfo.value.observe(this, Observer { CpEventHandler(this, 1).invoke(it) })
        viewModel.operateResult.observe(this, Observer { CpEventHandler(this, 2).invoke(it) })
    }

    fun refreshList() {
        viewModel.loadCpInfo()
    }
}

/**
 * Rows of CP users: me and the other user, with the actions that fit the pair (CPViewModel.operateCp types: 1
 * unbind, 2 invite, 4 accept, 5 reject).
 */
class CpTargetAdapter : BaseQuickAdapter<CpVO, BaseViewHolder>(R.layout.item_cp_base) {
    var onAction: ((View, CpVO, Int) -> Unit)? = null
    val items: MutableList<CpVO> get() = data

    fun addAll(list: Collection<CpVO>) = addData(list)

    override fun convert(holder: BaseViewHolder, item: CpVO) {
        val me = UserDataCenter.getAppUserInfo()
        ImageLoader.loadAvatar(holder.getView<SimpleDraweeView>(R.id.sv_portrait0), me?.avatar)
        holder.setText(R.id.tv_user_name_a, me?.nickname)
        ImageLoader.loadAvatar(holder.getView<SimpleDraweeView>(R.id.sv_portrait1), item.avatar)
        holder.setText(R.id.tv_user_name_b, item.nickname)
        holder.setText(R.id.tv_cp_value, (item.cpValue ?: 0).toString())
        // Picks the action types for the two buttons: a bound pair shows only the second button
        // (1, unbind); inviteType 1 shows accept (4) and reject (5); any other pair shows only the
        // first button with invite (2).
        val (first, second) = when {
            item.bind == true -> null to 1
            item.inviteType == 1 -> 4 to 5
            else -> 2 to null
        }
        // The first button is always labelled confirm and the second cancel, whatever their action
        // types.
        bindAction(holder.getView(R.id.tv_action0), item, first, R.string.confirm)
        bindAction(holder.getView(R.id.tv_action1), item, second, R.string.cancel)
    }

    private fun bindAction(view: View, item: CpVO, actionType: Int?, label: Int) {
        view.visibility = if (actionType == null) View.GONE else View.VISIBLE
        // A shown button gets its listener again on every bind, because rows are recycled; a
        // hidden one is not rebound.
        if (actionType == null) return
        (view as android.widget.TextView).setText(label)
        view.setOnClickListener { onAction?.invoke(it, item, actionType) }
    }
}
