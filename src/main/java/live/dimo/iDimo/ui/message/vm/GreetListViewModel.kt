/*
 * Gives the greet list a UserApi instance, created on first access.
 */
package live.dimo.iDimo.ui.message.vm

import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.UserApi

class GreetListViewModel : BaseViewModel() {

    val greetRepo by lazy { UserApi() }
}
