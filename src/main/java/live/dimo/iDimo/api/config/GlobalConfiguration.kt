/*
 * Sets up the shared app component when the app starts. applyOptions sets the base URL, the HTTP
 * hook and the error listener, then adjusts the OkHttp builder; the two inject methods add one app
 * and one activity lifecycle callback to the lists they are given.
 */
package live.dimo.iDimo.api.config

import android.app.Application
import android.content.Context
import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.ConfigModule
import live.dimo.iDimo.api.APP_DOMAIN
import live.dimo.iDimo.app.lifecycle.ActivityLifecycleCallbacksImpl
import live.dimo.iDimo.app.lifecycle.AppLifecyclesImpl
import okhttp3.OkHttpClient
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The app's network set-up (base URL, request/response hooks, error listener, certificates) and
 * the lifecycles the AppDelegate registers.
 */
class GlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: AppComponent.Builder) {
        builder.baseUrl(APP_DOMAIN)
            .globalHttpHandler(GlobalHttpHandlerImpl(context))
            .responseErrorListener(ResponseErrorListenerImpl())
        // OkHttp retries a request after a connection problem instead of failing at once.
        builder.okHttpBuilder().retryOnConnectionFailure(true)
        setCertificates(builder.okHttpBuilder())
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        lifecycles.add(AppLifecyclesImpl())
    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: MutableList<Application.ActivityLifecycleCallbacks>
    ) {
        lifecycles.add(ActivityLifecycleCallbacksImpl())
    }

    companion object {
        /**
         * TLS of a client: the certificates of the system's trust store.
         */
        @JvmStatic
        fun setCertificates(builder: OkHttpClient.Builder) {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the system's default trust store.
            factory.init(null as KeyStore?)
            // first throws NoSuchElementException if there is no X509TrustManager. The same
            // manager goes into the SSLContext and into sslSocketFactory, as that OkHttp overload
            // expects.
            val trustManager = factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers offer no client certificate, and a null SecureRandom uses the
            // default source.
            sslContext.init(null, arrayOf(trustManager), null)
            builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        }
    }
}
