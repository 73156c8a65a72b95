package live.dimo.iDimo.api.network

import com.jess.arms.base.App
import com.jess.arms.base.delegate.AppDelegate
import retrofit2.Retrofit

/**
 * Access to the app's one Retrofit (base URL APP_DOMAIN), for Retrofit service interfaces.
 */
object BaseApi {

    @JvmStatic
    fun getRetrofit(): Retrofit = (AppDelegate.getApplication() as App).appComponent.retrofit()
}
