package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.jess.arms.vm.BaseViewModel
import com.jess.arms.vm.NoViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import live.dimo.iDimo.common.view.ViewUtils
import org.simple.eventbus.EventBus
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Base of the app's fragments. From its two type arguments it inflates the view binding
 * ([binding], also [mBinding]) and gets the view model ([viewModel], also [vm]; a plain
 * NoViewModel where the fragment names no other, since callers hand it on), which observes the
 * fragment's lifecycle. It registers the fragment's EventBus subscribers, then calls the view
 * set-up (initView / initViews / initArguments), the observers (observeViewModel / observeData /
 * initObserver / initObservers) and loadConfig, as the fragment overrides them.
 * Subscriptions given to [addDisposable] are disposed with the fragment.
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    private var _binding: VB? = null
    private var _viewModel: VM? = null
    private var disposables: CompositeDisposable? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding is only valid between onCreateView and onDestroyView")

    val mBinding: VB
        get() = binding

    val viewModel: VM
        get() = _viewModel ?: throw IllegalStateException("no view model for ${javaClass.simpleName}")

    val vm: VM
        get() = viewModel

    open fun initView() {}

    open fun initViews() {}

    open fun initArguments() {}

    open fun observeViewModel() {}

    open fun observeData() {}

    open fun initObserver() {}

    open fun initObservers() {}

    /** Loads the page's data, once its observers are in place. */
    open fun loadConfig() {}

    fun addDisposable(disposable: Disposable) {
        (disposables ?: CompositeDisposable().also { disposables = it }).add(disposable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val types = typeArguments()
        val bindingClass = rawClass(types[0])
        _binding = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        val viewModelClass = rawClass(types[1]).takeIf { it != BaseViewModel::class.java } ?: NoViewModel::class.java
        if (_viewModel == null) {
            _viewModel = ViewModelProvider(this).get(viewModelClass as Class<VM>).also { lifecycle.addObserver(it) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        initViews()
        initArguments()
        observeViewModel()
        observeData()
        initObserver()
        initObservers()
        loadConfig()
        // @OnViewClick methods, as ActivityLifecycleCallbacksImpl binds them for activities
        ViewUtils.bindOnClickListener(this, view)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        disposables?.dispose()
        disposables = null
        _viewModel?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }

    private fun typeArguments(): Array<Type> {
        var type: Type? = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == BaseBindingFragment::class.java)) {
            type = rawClass(type!!).genericSuperclass
        }
        return type.actualTypeArguments
    }

    private fun rawClass(type: Type): Class<*> =
        if (type is ParameterizedType) type.rawType as Class<*> else type as Class<*>
}
