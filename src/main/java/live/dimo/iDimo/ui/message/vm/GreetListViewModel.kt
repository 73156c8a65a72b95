package live.dimo.iDimo.ui.message.vm

import com.jess.arms.vm.BaseViewModel

class GreetListViewModel : BaseViewModel() {

    /**
     * Created on first access only.
     */
    private val greetRepo by lazy { GreetListRepository() }
}
