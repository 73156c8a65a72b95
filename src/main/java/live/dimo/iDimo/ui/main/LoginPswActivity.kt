/*
 * Drives a phone-and-password login screen. Setup in a() logs the user out, clears device info,
 * wires text watchers, an editor-action handler and one shared touch listener, and may request
 * start settings. The confirm button's selected and clickable state follows updateConfirmButton,
 * which requires both fields to be non-empty. Clicks arrive through onViewClick, which gates login
 * on the privacy checkbox and validates trimmed input. It then either hands off to the view
 * model's verifyThenLogin or subscribes to a login request itself, choosing the SMS or password
 * variant from ActivityUtils.isSmsLoginEnabled().
 */
package live.dimo.iDimo.ui.main

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import app.ui.listener.PasswordTextWatcher
import app.ui.listener.TouchListener

import app.ui.helper.EditorActionHandler

import com.jess.arms.base.BaseActivity

import dispatch.DoFinallyAction

import app.callback.DelegatingConsumer

import loading.DialogHolder

import lambdas.ViewModelAction

import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityLoginPswBinding
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel

import web.WebNavigator

import effects.ViewAnimUtils

import ok.PrefsManager

import strings.StringResUtils

import utils.ActivityUtils

import com.gyf.immersionbar.ImmersionBar

class LoginPswActivity :BaseActivity<ActivityLoginPswBinding,LoginBaseViewModel>() {

    /**
     * Screen setup: the status bar is configured first, and init() is called only after dark font
     * and title bar are set, so those options take effect.
     */
    override fun a() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(c.layoutTitle.root)
        immersionBar.init()
        c.layoutTitle.commonTitle.text = resources.getString(R.string.login_password)

        // The two watchers differ only by their second argument: 0 for the account field and 1 for
        // the password field.
        c.etAccount.addTextChangedListener(

            PasswordTextWatcher(this,0)
        )
        c.edtPswCode.addTextChangedListener(

            PasswordTextWatcher(this,1)
        )
        c.edtPswCode.setOnEditorActionListener(
            EditorActionHandler()
        )

        //退出登录状态
        UserDataCenter.logout()
        // Posted rather than called directly, so it runs from the message queue after setup
        // finishes; the button stays unselected and unclickable unless both fields already hold
        // text.
        c.btConfirm.post { updateConfirmButton() }
        // Start settings are fetched only when signPath is null or empty; otherwise the existing
        // value is kept.
        if (GlobalParameter.signPath==null|| GlobalParameter.signPath!!.isEmpty()){
            ConfigService.getInstance().getStartSetting(2,false,null)
        }
        GlobalParameter.devInfo=null

        // One TouchListener instance is shared by the root layout, the confirm button and the
        // privacy checkbox.
        val handler = TouchListener(1)
        c.llRoot.setOnTouchListener(handler)
        c.btConfirm.setOnTouchListener(handler)
        c.cbPrivacy.setOnTouchListener(handler)

    }


    fun updateConfirmButton(){
        // Checks untrimmed text, so a field holding only spaces counts as filled here, while
        // onViewClick trims it and rejects it as empty.
        if (c.etAccount.text.toString().isNotEmpty()&&c.edtPswCode.text.toString().isNotEmpty()){
            c.btConfirm.isSelected=true
            c.btConfirm.isClickable=true
        }else{
            c.btConfirm.isSelected=false
            c.btConfirm.isClickable=false
        }
    }

    @OnViewClick(R.id.ic_back,R.id.tvUserAgreement,R.id.tvPrivacyPolicy,R.id.btConfirm,R.id.cbPrivacy)
    fun onViewClick(view: View){
        // Checking the privacy box stores the copied invite code under "inviteCode" only when it
        // is positive; unchecking stores nothing, and the when below has no branch for this view.
        if (view.id == R.id.cbPrivacy){
            val ckb: CheckBox =view as CheckBox
            if (ckb.isChecked){
                val inviteCode =GlobalParameter.getCopyCode(this)
                if (inviteCode>0){
                   PrefsManager.getInstance().saveLong(inviteCode,"inviteCode")
                }

            }
        }
        // Confirm with the privacy box unchecked only shakes the privacy row and returns, before
        // any field is validated.
        if (view.id == R.id.btConfirm&&!c.cbPrivacy.isChecked){
            ViewAnimUtils.shake(c.llPrivacyPolicy)
            return
        }
        when(view.id){
            R.id.ic_back->{
                finish()
            }
            R.id.tvUserAgreement->{
                WebNavigator.openWeb(this,"https://www.app.example/web/aragreement.html")
            }
            R.id.tvPrivacyPolicy->{
                WebNavigator.openWeb(this, "https://www.app.example/web/arpolicy.html")
            }
            R.id.btConfirm->{
                // Input is trimmed, so " 138 " becomes "138", and all-space input is treated as
                // empty and shakes the account field.
                val phone: String =c.etAccount.text.toString().trim()
                if (phone.isEmpty()){
                    ViewAnimUtils.shake(c.etAccount)
                    showToast(R.string.empty_Account)
                    return
                }
                val code: String =c.edtPswCode.text.toString().trim()
                if (code.isEmpty()){
                    ViewAnimUtils.shake(c.edtPswCode)
                    showToast(R.string.psw_is_empty)
                    return
                }

                // Both branches share one shape; they differ only in the type string passed to
                // verifyThenLogin, the API method, and the numeric arguments to DoFinallyAction,
                // ViewModelAction and DelegatingConsumer.
                if (ActivityUtils.isSmsLoginEnabled()){
                    val vm: LoginBaseViewModel =d
                    // When needVerify is set, the request is left entirely to verifyThenLogin;
                    // otherwise it is built here.
                    if (vm.needVerify){
                        vm.verifyThenLogin(view,phone,"MOBILE_SMS",code)
                    }else{
                        // show the progress text in the loading dialog while the request runs
                        val msg: String =StringResUtils.getStrByResId(R.string.logging_in)
                        // The label is updated only when a loading dialog already exists and the
                        // message is non-empty; the cast assumes tv_load_info is a TextView inside
                        // that dialog.
                        if (DialogHolder.loadingDialog!=null&&!TextUtils.isEmpty(msg)){
                            val dialog: Dialog =DialogHolder.loadingDialog!!
                            (dialog.findViewById(R.id.tv_load_info) as TextView).text=msg
                        }
                        // The button is disabled before subscribing so repeat taps cannot start a
                        // second request; the same view is passed to the doFinally action.
                        view.isClickable=false
                        view.isSelected=false
                        val request =vm.loginApi.mobilePhone(phone,code).compose(RxUtils.rxSchedulerIoToMain())
                            .doFinally(DoFinallyAction(1,view))
                        val onSuccess =DelegatingConsumer(ViewModelAction(vm,1),21)
                        val onError =ViewModelAction(vm,2)
                        // The subscription is registered on the view model through addDisposable;
                        // success and error each go through a DelegatingConsumer wrapping a
                        // ViewModelAction.
                        vm.addDisposable(request.subscribe(onSuccess,DelegatingConsumer(onError,22)))
                    }
                }else{
                    val vm: LoginBaseViewModel =d
                    if (vm.needVerify){
                        // Same hand-off as the SMS branch, but with the "MOBILE_PWD" type.
                        vm.verifyThenLogin(view,phone,"MOBILE_PWD",code)
                    }else{
                        // show the progress text in the loading dialog while the request runs
                        val msg: String =StringResUtils.getStrByResId(R.string.logging_in)
                        if (DialogHolder.loadingDialog!=null&&!TextUtils.isEmpty(msg)){
                            val dialog: Dialog =DialogHolder.loadingDialog!!
                            (dialog.findViewById(R.id.tv_load_info) as TextView).text=msg
                        }
                        view.isClickable=false
                        view.isSelected=false
                        // Mirrors the SMS request but calls mobileAndPassword and uses the next
                        // set of numeric arguments.
                        val request =vm.loginApi.mobileAndPassword(phone,code).compose(RxUtils.rxSchedulerIoToMain())
                            .doFinally(DoFinallyAction(2,view))
                        val onSuccess =DelegatingConsumer(ViewModelAction(vm,3),23)
                        val onError =ViewModelAction(vm,4)
                        vm.addDisposable(request.subscribe(onSuccess,DelegatingConsumer(onError,24)))
                    }
                }

            }
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
