/*
 * Dispatches on `type` to drive `MyWalletActivity`. Type 0 rebuilds the payment channel list, type
 * 1 starts payment for a created order, and types 2 and 3 show a country, with type 3 also
 * switching the currency. Type 4 handles the country list, and any other type shows asset
 * balances. Type 4 creates further instances itself: a type 2 action to show the resolved country
 * and a type 3 action for the picker dialog's selection. Types 3 and 4 set `activity.currencyCode`
 * before calling `loadByCurrency` with it, and `activity.firstLoad` tells type 4's first delivery
 * apart from later ones.
 */
package app.callbacks

import android.content.Intent
import app.chat.ui.PostRunnable
import app.dialog.DialogItem
import app.dialog.ListSelectDialog
import format.NumberFormatUtils
import app.image.ImageLoader
import json.JsonUtils
import io.reactivex.Observable
import lambdas.ForwardingConsumer
import live.dimo.iDimo.R
import live.dimo.iDimo.api.google.GooglePlayHelper
import live.dimo.iDimo.api.google.PayParams
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.recharge.CreateOrderResp
import live.dimo.iDimo.entity.recharge.PayChannelAggregate
import live.dimo.iDimo.entity.recharge.PayType
import live.dimo.iDimo.entity.recharge.ThirdPayResult
import live.dimo.iDimo.entity.user.AppUserAssert
import live.dimo.iDimo.ui.main.WebViewActivity
import live.dimo.iDimo.ui.me.MyWalletActivity

class MyWalletAction(val activity: MyWalletActivity, val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // Both lists are cleared even when the response is null, so a null response leaves
                // the channel list empty.
                val response: PayChannelAggregate? = it as PayChannelAggregate?

                activity.items.clear()
                activity.adapter.data.clear()

                // Entries from `f1` are always added, and entries from `f2` to `f4` only when
                // `UserDataCenter.isMode()` is true.
                response?.let {
                    activity.items.run {
                        it.f1?.forEach { data ->
                            add(data)
                        }

                        if (UserDataCenter.isMode()) {
                            it.f2?.forEach { data ->
                                add(data)
                            }
                            it.f3?.forEach { data ->
                                add(data)
                            }
                            it.f4?.forEach { data ->
                                add(data)
                            }
                        }
                    }
                }
                // A full refresh is needed because the list may have been replaced entirely.
                activity.adapter.notifyDataSetChanged()
            }

            1 -> {
                //处理跳转逻辑
                val resp = it as CreateOrderResp?
                resp?.let {
                    // Google orders go to `GooglePlayHelper` with the order number and product id,
                    // and PAYERMAX orders open a web page. Any other pay type does nothing.
                    if (it.payType == PayType.GOOGLE.payType) {
                        val params = PayParams().apply {
                            orderNo = it.orderNo
                            productId = it.productId
                        }
                        GooglePlayHelper.getInstance().startPay(params)

                    } else if (it.payType == PayType.PAYERMAX.payType) {
                        // `return@let` leaves only this `let` block, so a PAYERMAX order without
                        // `payResult` is ignored.
                        if (it.payResult == null) return@let

                        // Serializing and reparsing converts `payResult`, whatever its runtime
                        // type, into `ThirdPayResult`, and a null parse skips the launch.
                        val json = JsonUtils.toJson(it.payResult)
                        val thirdPayResult =
                            JsonUtils.fromJson(json, ThirdPayResult::class.java) as ThirdPayResult?
                        thirdPayResult?.run {
                            // The result returns to the activity under request code 1004.
                            activity.startActivityForResult(
                                Intent(
                                    activity,
                                    WebViewActivity::class.java
                                ).also {
                                    it.putExtra("url", this.redirectUrl)
                                    // `loadCurrentPage` is added as true alongside the redirect
                                    // url.
                                    it.putExtras(Intent().also { i ->
                                        i.putExtra("loadCurrentPage", true)
                                    })
                                },
                                1004,
                            )
                            ChangePageUtils.changeViewInAnim(activity)
                        }
                    }
                }
            }

            2 -> {
                // A null country clears the icon and name to empty strings.
                val country = it as Country?
                ImageLoader.load(activity.binding.svArea, country?.icon ?: "")
                activity.binding.tvAreaName.text = country?.name ?: ""
            }

            3 -> {
                val selectItem = it as DialogItem?
                selectItem?.run {
                    ImageLoader.load(activity.binding.svArea, selectItem.imgUrl)
                    activity.binding.tvAreaName.text = selectItem.msg
                    // `as?` yields null when `selValue` is not a String, and `loadByCurrency` then
                    // receives null.
                    activity.currencyCode = selectItem.selValue as? String
                    activity.viewModel.loadByCurrency(activity.currencyCode)
                }
            }

            4 -> {
                // With a null or empty list, the first delivery only clears `firstLoad`, and later
                // deliveries show a toast.
                val countryList = it as List<Country>?
                if (activity.firstLoad) {
                    activity.firstLoad = false
                    if (!countryList.isNullOrEmpty()) {
                        // A single country supplies its own code; otherwise the user's country
                        // code is used, which may be null.
                        activity.currencyCode = when {
                            countryList.size == 1 -> countryList[0].code
                            else -> UserDataCenter.getAppUserInfo()?.countryCode
                        }
                        activity.viewModel.apply {
                            // The `PostRunnable` work runs under `rxSchedulerIoToMain` and its
                            // result goes to a type 2 action, and the subscription's Disposable is
                            // passed to `viewModel.e`.
                            this.e(
                                Observable.create<Country>(
                                    PostRunnable(5, countryList, activity)
                                ).compose(RxUtils.rxSchedulerIoToMain())
                                    .subscribe(ForwardingConsumer(MyWalletAction(activity, 2), 16))
                            )
                        }
                        // The currency load starts at once and does not wait for that Observable.
                        activity.viewModel.loadByCurrency(activity.currencyCode)
                    }
                } else {
                    if (!countryList.isNullOrEmpty()) {
                        // The dialog is built from `countryLiveData`'s current value, not from
                        // `countryList`, and a null value shows no dialog.
                        activity.countryViewModelLazy.value.countryLiveData.value?.let { pageList ->
                            val items = ArrayList<DialogItem>()
                            pageList.forEach {
                                items.add(DialogItem(it.name, it.code, it.icon, 0))
                            }
                            ListSelectDialog(
                                activity,
                                items
                            ).apply {
                                // The current currency is preselected, and the chosen item comes
                                // back through a type 3 action.
                                this.selectedItem = this@MyWalletAction.activity.currencyCode
                                onItemSelected = MyWalletAction(this@MyWalletAction.activity, 3)
                            }.show()
                        }

                    } else {
                        showToast(R.string.toast_change_country_list_empty)
                    }
                }
            }

            else -> {
                // Null balances count as 0.0, so diamond 100.0 and `agentDiamond` 25.5 give a
                // total of 125.5 before formatting.
                val asset = it as AppUserAssert?
                asset?.let {
                    activity.binding.tvDiamondValue.text =
                        NumberFormatUtils.format(2, (it.diamond ?: 0.0) + (it.agentDiamond ?: 0.0))
                    activity.binding.tvDiamondValue1.text =
                        NumberFormatUtils.format(2, it.diamond ?: 0.0)
                    activity.binding.tvWalletValue.text =
                        NumberFormatUtils.format(2, it.agentDiamond ?: 0.0)
                }
            }
        }
    }
}
