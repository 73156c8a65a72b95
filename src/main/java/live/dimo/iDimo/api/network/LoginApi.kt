/*
 * Builds request maps for SMS-code, password, Facebook and Google sign-in and forwards each to
 * LoginService through the repository manager, returning its Observable unchanged. The four calls
 * that return AppUserInfo pass their map through ApiRequestHelper.addLoginParams before sending.
 * The two state calls send an empty map.
 */
package live.dimo.iDimo.api.network

import com.jess.arms.integration.RepositoryManager

import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.LoginService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.user.AppUserInfo

import io.reactivex.Observable

class LoginApi : BaseRequestApi() {

    fun mobilePhone(mobile: String, smsCode: String): Observable<BaseResponseWrapper<AppUserInfo>> {
        val params = HashMap<String, Any>()
        params["mobile"] = mobile
        params["smsCode"] = smsCode
        // The login parameters are merged into the same map after the credentials, and that map is
        // what gets sent.
        ApiRequestHelper.addLoginParams(params)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(LoginService::class.java).mobilePhone(params)
    }

    fun mobileAndPassword(mobile: String, password: String): Observable<BaseResponseWrapper<AppUserInfo>> {
        val params = HashMap<String, Any>()
        params["mobile"] = mobile
        params["password"] = password
        ApiRequestHelper.addLoginParams(params)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(LoginService::class.java).mobileAndPassword(params)
    }

    fun getFacebookState(): Observable<BaseResponseWrapper<String>> {
        val params = HashMap<String, Any>()
        // No login parameters are added here; an empty map is sent, and the string result is
        // passed through unchanged.
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(LoginService::class.java).getFacebookState(params)
    }

    fun facebookLogin(token: String, state: String): Observable<BaseResponseWrapper<AppUserInfo>> {
        val params = HashMap<String, Any>()
        // The Facebook token is sent under the key code, the same key googleLogin uses for its
        // authorization code.
        params["code"] = token
        params["state"] = state
        ApiRequestHelper.addLoginParams(params)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(LoginService::class.java).facebookLogin(params)
    }

    fun getGoogleState(): Observable<BaseResponseWrapper<String>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(LoginService::class.java).getGoogleState(params)
    }

    fun googleLogin(authCode: String, state: String): Observable<BaseResponseWrapper<AppUserInfo>> {
        val params = HashMap<String, Any>()
        params["code"] = authCode
        params["state"] = state
        ApiRequestHelper.addLoginParams(params)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(LoginService::class.java).googleLogin(params)
    }
}
