package live.dimo.iDimo.ui.circles.vm

import com.jess.arms.vm.BaseViewModel

/**
 * Reserved ViewModel for the main circles host page.
 */
class MainCirclesViewModel : BaseViewModel()
