/*
 * Handles IME actions for several input fields, and the branch number decides which owner type the
 * target is cast to. Branches 0, 2, 3 and the default react to a search action or an Enter
 * key-down and hide the soft keyboard. Branch 0 and the default then start a user search, branch 2
 * clicks a confirm button, and branch 3 reads the search text. Branch 1 reacts to send or done
 * instead and passes the text, minus its prefix, to the owner's onSubmit. Returning true marks the
 * event as consumed, and false lets the TextView fall back to its default handling.
 */
package app.callbacks

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.databinding.ActivitySearchBinding
import live.dimo.iDimo.ui.homepage.SearchActivity
import live.dimo.iDimo.ui.homepage.vm.SearchViewModel
import app.ui.helper.PrefixSearchInput
import app.dialog.ListSelectDialog
import app.dialog.ResultConsumer
import app.callback4.CoinMerchantResultHandler
import app.dispatch2.FinallyAction
import app.record.ButtonBarHolder
import app.search.SearchCallback
import format.NumberFormatUtils

/** 多个页面输入框的 onEditorAction 回调，按 branch 分发. */
class SearchEditorActionListener(private val target: Any, private val branch: Int) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        when (branch) {
            0 -> {
                // The cast runs before the action check, so a target of the wrong type fails on
                // every editor action, not only on searches.
                val this_ = target as CoinGiveOutFragment

                // Matching only ACTION_DOWN stops a single hardware Enter press from running the
                // search twice, because the key-up event carries the same key code.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode && keyEvent.action == KeyEvent.ACTION_DOWN)
                ) {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // 关闭软键盘
                    if (imm.isActive) {
                        // isActive gates the call, so nothing is hidden when no input method is
                        // active.
                        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                    }

                    val keywork = this_.binding.etUid.text?.toString()?.trim()
                    // The trimmed text goes through formatKeyword. A null or empty result skips
                    // the request but still returns true, so the key press is consumed without a
                    // search.
                    val validKeywork = NumberFormatUtils.formatKeyword(keywork)
                    val viewModel = this_.viewModel
                    val ivClear = this_.binding.ivClear
                    if (!validKeywork.isNullOrEmpty()) {
                        // The clear icon stays unclickable while the request runs, and doFinally
                        // hands it to FinallyAction once the stream completes, errors or is
                        // disposed.
                        ivClear.isClickable = false
                        val commonApi = viewModel.commonApi
                        // The second argument "USER" is passed to search here, while the default
                        // branch calls search with the keyword alone.
                        val observable = commonApi.value.search(validKeywork, "USER")
                            .compose(RxUtils.rxSchedulerIoToMain()).doFinally(FinallyAction(4, ivClear))
                        val callback = CoinMerchantResultHandler(viewModel, 1)
                        // The subscription is added to the view model's disposables. Results reach
                        // CoinMerchantResultHandler branch 1 through ResultConsumer, and errors go
                        // to the API's onError.
                        viewModel.addDisposable(observable.subscribe(ResultConsumer(callback, 22), commonApi.value.onError))
                    }
                    return true
                }
                return false
            }
            1 -> {
                val this_ = target as PrefixSearchInput

                // This branch ignores keyEvent, so a hardware Enter without a send or done action
                // returns false.
                if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_DONE) {
                    try {
                        var content = this_.editText.text?.toString()
                        if (!content.isNullOrEmpty()) {
                            if (!this_.prefix.isNullOrEmpty()) {
                                // The prefix length is cut from the front without checking that
                                // the text still starts with it. For example, prefix "@" and text
                                // "@bob hi" submit "bob hi", and any exception thrown here is
                                // caught below.
                                content = content.substring(this_.prefix?.length ?: 0, content.length)
                            }
                            // Only a true result from onSubmit resets the input and clears the
                            // field. A false result or a null onSubmit leaves the text in place.
                            if (this_.onSubmit?.invoke(this_.target, content.trim()) == true) {
                                this_.reset()
                                this_.editText.setText("")
                            }
                        }
                    } catch (e: Exception) {
                        // The exception is printed and swallowed, and the action is still reported
                        // as handled.
                        e.printStackTrace()
                    }
                    return true
                }
                return false
            }
            2 -> {
                val this_ = target as ButtonBarHolder

                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode && keyEvent.action == KeyEvent.ACTION_DOWN)
                ) {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // 关闭软键盘
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                    }
                    // Enter acts as a tap on the confirm button, so that button's click listener
                    // does the actual work.
                    this_.binding.includeBtnTwo.tvConfirm.performClick()
                    return true
                }
                return false
            }
            3 -> {
                val this_ = target as ListSelectDialog

                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode && keyEvent.action == KeyEvent.ACTION_DOWN)
                ) {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // 关闭软键盘
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                    }
                    this_.binding.editSearch.text?.toString()?.trim()
                    return true
                }
                return false
            }
            else -> {
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode && keyEvent.action == KeyEvent.ACTION_DOWN)
                ) {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // 关闭软键盘
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                    }

                    // Here the cast comes after the action check, so it runs only for a search
                    // action or an Enter key-down.
                    val this_ = target as SearchActivity
                    val binding = this_.c as ActivitySearchBinding
                    val keywork = binding.editSearch.text?.toString()?.trim()
                    val validKeywork = NumberFormatUtils.formatKeyword(keywork)
                    val viewModel = this_.d as SearchViewModel
                    val ivClear = binding.ivClear
                    if (!validKeywork.isNullOrEmpty()) {
                        ivClear.isClickable = false
                        val commonApi = viewModel.commonApi
                        // From here the flow matches branch 0, except that search gets no type
                        // argument and results go to SearchCallback branch 3.
                        val observable = commonApi.value.search(validKeywork)
                            .compose(RxUtils.rxSchedulerIoToMain()).doFinally(FinallyAction(4, ivClear))
                        val callback = SearchCallback(viewModel, 3)
                        viewModel.addDisposable(observable.subscribe(ResultConsumer(callback, 22), commonApi.value.onError))
                    }
                    return true
                }
                return false
            }
        }
    }
}
