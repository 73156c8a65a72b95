/*
 * Gives coins to a user found by UID. A search action on the UID field asks CoinMerchantViewModel
 * for users; the first match becomes selectedUser and reveals the result row and the count field.
 * The confirm button then opens a dialog, and confirming it calls giveOutCoins.
 * updateConfirmButton is the only place the button is switched on or off, and it runs again after
 * each change to the count, the search result or selectedUser. A successful give-out clears both
 * fields and the selection, while a fragment-scoped DescListViewModel supplies the description
 * text.
 */
package app.callbacks

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.adapter.UserItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import utils.ActivityUtils
import base.BaseBindingFragment
import app.dialog.ConfirmDialog
import format.NumberFormatUtils
import strings.StringResUtils
import app.ui.helper.DigitInputFilter
import io.rong.imkit.R
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.entity.common.SearchUserOrRoomResp
import live.dimo.iDimo.databinding.FragmentCoinGiveOutBinding
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.ui.base.DescListViewModel
import live.dimo.iDimo.ui.me.vm.CoinMerchantViewModel

class CoinGiveOutFragment :
    BaseBindingFragment<FragmentCoinGiveOutBinding, CoinMerchantViewModel>() {

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    private val descViewModel: DescListViewModel by lazy {
        ViewModelProvider(this)[DescListViewModel::class.java]
    }

    /**
     * The user a give-out goes to. It is set only from the first search match and set back to null
     * on an empty result, a cleared or emptied UID, and after a successful give-out; the confirm
     * button stays disabled while it is null.
     */
    var selectedUser: AppUserInfoDetail? = null

    /** Binds the found user into the includeSearchUser row (see SearchResultHandler). */
    @Suppress("UNCHECKED_CAST")
    val searchViewModel = lazy(LazyViewFactory(this, 1)) as Lazy<UserItemBinder>
    /**
     * Built on first access by LazyViewFactory with kind 2; the unchecked cast only changes the
     * static type, so a mismatched value fails where it is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    val pageLoader = lazy(LazyViewFactory(this, 2)) as Lazy<BaseViewHolder>

    override fun observeData() {
        // 监听搜索结果
        viewModel.searchResult.observe(this) {
            // Null and empty lists are handled alike: the result row and count field are hidden
            // and the selection is dropped.
            if (it.isNullOrEmpty()) {
                binding.rlSearchResult.visibility = View.GONE
                binding.etCount.visibility = View.GONE
                // 没找到匹配用户，禁用发放按钮
                selectedUser = null
                updateConfirmButton()
            } else {
                // Only the first match is used, even when the list holds several users.
                selectedUser = it[0]
                binding.rlSearchResult.visibility = View.VISIBLE
                binding.etCount.visibility = View.VISIBLE
                updateConfirmButton()
            }
            // Runs for both branches; ::ArrayList copies a non-null list into an ArrayList and
            // null stays null, so the handler gets users = null for a null result and an empty
            // list for an empty one.
            SearchResultHandler(this, 0)(SearchUserOrRoomResp(users = it?.let(::ArrayList)))
        }

        // 监听发放结果
        viewModel.giveOutResult.observe(this) {
            // A null value carries no result and leaves the form untouched.
            if (it == null) return@observe
            SearchResultHandler(this, 1)(true)
            // Clearing the UID also fires its doAfterTextChanged listener, whose empty-text branch
            // hides the row; clearing the count fires updateConfirmButton through its own
            // listener.
            binding.etUid.setText(null)
            binding.etCount.setText(null)
            binding.rlSearchResult.visibility = View.GONE
            selectedUser = null
            updateConfirmButton()
        }

        // 监听描述文本刷新
        binding.tvDesc.text = ""
        // An empty description shows the no-description word (SearchResultHandler).
        descViewModel.descListLiveData.observe(this) { SearchResultHandler(this, 2)(it) }
    }

    override fun initViews() {
        // UID输入框变化监听
        binding.etUid.doAfterTextChanged { s ->
            val query = s.toString().trim()
            // Only an emptied field is handled here; other edits keep the shown result and
            // selection, and a new lookup waits for the search key.
            if (query.isEmpty()) {
                binding.rlSearchResult.visibility = View.GONE
                selectedUser = null
                updateConfirmButton()
                return@doAfterTextChanged
            }
        }

        // UID输入框回车键搜索监听
        binding.etUid.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank query is ignored, but the search action is still reported as consumed.
                val query = binding.etUid.text?.toString()?.trim() ?: ""
                if (query.isNotEmpty()) {
                    viewModel.searchUsers(query)
                }
                true
            } else {
                // Other IME actions are not consumed and fall through to the default handling.
                false
            }
        }

        // 数量输入框变化监听
        binding.etCount.doAfterTextChanged {
            updateConfirmButton()
        }

        // 初始化确认按钮状态
        binding.btConfirm.setText(2131821810)
        // Posted so the first check runs on a later main-thread pass, after the setup in this
        // method has finished.
        binding.btConfirm.post {
            updateConfirmButton()
        }

        // 设置输入过滤器
        binding.etCount.filters = arrayOf(DigitInputFilter())

        // 初始化描述文本
        lifecycle.addObserver(descViewModel)
        // The descriptions come back through descListLiveData, which is observed in observeData.
        descViewModel.loadDescriptions(null, "RechargeAgency")
    }

    /**
     * The button is enabled only when the count field has text, the result row is visible and
     * selectedUser is set. For example, a typed count with no search match leaves it disabled.
     */
    fun updateConfirmButton() {
        val countText = binding.etCount.text?.toString() ?: ""

        // 三个条件都满足时按钮可点击
        if (countText.isNotEmpty() && binding.rlSearchResult.visibility == View.VISIBLE && selectedUser != null) {
            binding.btConfirm.isSelected = true
            binding.btConfirm.isClickable = true
        } else {
            binding.btConfirm.isSelected = false
            binding.btConfirm.isClickable = false
        }
    }

    override fun onDestroy() {
        // Undoes the addObserver from initViews before the base class tears down.
        lifecycle.removeObserver(descViewModel)
        super.onDestroy()
    }

    @OnViewClick(R.id.iv_clear, R.id.ll_content, R.id.bt_confirm)
    fun onViewClick(view: View) {
        when (view.id) {
            // Tapping the background drops focus from both fields and hides the keyboard.
            R.id.ll_content -> {
                binding.etUid.clearFocus()
                binding.etCount.clearFocus()
                ActivityUtils.hideSoftInput(
                    activity
                )
            }

            // Setting null here also triggers the UID empty-text listener, which repeats the reset
            // below; the count field keeps its text and stays visible.
            R.id.iv_clear -> {
                binding.etUid.setText(null)
                binding.rlSearchResult.visibility = View.GONE
                selectedUser = null
                updateConfirmButton()
            }

            R.id.bt_confirm -> {
                // Commas are stripped before parsing, so "1,000" becomes "1000" and amount 1000;
                // if toPlainNumber returns null, amount falls back to 0.
                val num = binding.etCount.text?.toString()?.replace(",", "")?.trim()
                val amount = NumberFormatUtils.toPlainNumber(num)?.toLong() ?: 0L
                // Without a selection the tap does nothing and shows no message, unlike the
                // zero-amount check below.
                if (this.selectedUser == null) {
                    return
                }

                if (amount == 0L) {
                    showToast(2131820909)
                    return
                }

                // 弹出确认发放dialog
                val confirmDialog = ConfirmDialog(requireActivity())
                val uname = this.selectedUser!!.nickname.toString()
                // uid holds the trimmed count text as typed, commas included; it is what the
                // dialog shows and highlights, while amount is what gets sent.
                val uid = binding.etCount.text?.toString()?.trim() ?: ""
                val text =
                    StringResUtils.format(requireContext(), 2131821811, uname, uid)
                // 设置高亮颜色
                val spannableString = SpannableStringBuilder(text)
                val pinkColor = resources.getColor(2131099712)
                // 设置用户名颜色
                val unameStart = text!!.indexOf(uname)
                // Highlights the first occurrence of the nickname in the formatted text.
                spannableString.setSpan(
                    ForegroundColorSpan(pinkColor),
                    unameStart,
                    unameStart + uname.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 设置数量颜色
                val textWithoutCount = StringResUtils.format(requireContext(), 2131821811, uname, "")
                // Formatting the same template with an empty count and taking the common prefix
                // finds where the count starts. For P+"500"+S against P+S the shared prefix is P,
                // so the span runs from P.length to P.length+3.
                val countStart = text.commonPrefixWith(textWithoutCount).length
                spannableString.setSpan(
                    ForegroundColorSpan(pinkColor),
                    countStart,
                    countStart + uid.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                confirmDialog.content = spannableString
                // The lambda reads selectedUser when the dialog is confirmed, whereas amount was
                // fixed when the dialog opened.
                confirmDialog.onConfirm = {
                    viewModel.giveOutCoins(this.selectedUser?.userCode!!, amount)
                }
                confirmDialog.show()
            }
        }
    }
}
