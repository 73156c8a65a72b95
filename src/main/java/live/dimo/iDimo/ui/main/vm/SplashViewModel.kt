/*
 * Splash screen view model with no state or behaviour beyond BaseViewModel.
 */
package live.dimo.iDimo.ui.main.vm

import com.jess.arms.vm.BaseViewModel

class SplashViewModel : BaseViewModel()
