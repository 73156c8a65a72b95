/*
 * Runs one of several deferred actions as a Callable: kind picks the action, and target is its
 * input, cast to the type that action expects. Kinds 0 to 4 return a helper's result; any other
 * kind acts on a TaskHolder and returns null.
 */
package app.firebase.tasks

import app.work.PostRunnable
import app.work.TaskHolder
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.Callables
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.installations.FirebaseInstallations
import java.util.concurrent.Callable

class DeferredCall(val target:Any?, val kind:Int) : Callable<Any?> {
    override fun call(): Any? {
        // A target of the wrong type for its kind fails with ClassCastException.
        return when(kind){
            0-> UserMetadata.a(target as UserMetadata)
            1 -> CampaignCacheClient.a(target as CampaignCacheClient)
            2 -> DisplayCallbacksImpl.e(target as TaskCompletionSource<*>)
            3 -> FirebaseInstallations.a(target as FirebaseInstallations)
            4 -> Callables.d(target)
            else -> {
                var taskHolder=target as TaskHolder
               try{
                   // If this check throws, call ends before the callback is posted.
                   taskHolder.monitor.check()
                   (taskHolder.callback as PostRunnable).post()
                   null
               }catch (th: Throwable) {
                   throw th
               }
            }
        }
    }
}
