package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import live.dimo.iDimo.api.network.PrizeApi
import live.dimo.iDimo.databinding.DialogEggBinding
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The egg smash (on-seat lottery): a hammer hops over three eggs until one is tapped, the tap
 * draws once (EggHammerClickListener), and the dialog closes by itself after 10 seconds
 * (EggCountdownCallback).
 */
class EggDialog(val activity: Activity) : BaseDialog(activity) {

    lateinit var binding: DialogEggBinding

    /** Set while a draw runs, so that only one egg is smashed at a time. */
    val clicked = lazy { AtomicBoolean(false) }

    /** The same flag as [clicked]. */
    val drawingFlag: Lazy<AtomicBoolean> get() = clicked

    val prizeApi = lazy { PrizeApi() }

    var requestDisposable: Disposable? = null

    var drawCount = 0

    var hitCount = 0

    private val disposables = CompositeDisposable()

    fun disposables(): CompositeDisposable = disposables

    fun getDisposables(): CompositeDisposable = disposables

    override fun createContentView(): View {
        binding = DialogEggBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun populateViews() {
        setCanceledOnTouchOutside(false)
        binding.llClose.setOnClickListener(EggHammerClickListener(this, 0))
        binding.ivEgg0.setOnClickListener(EggHammerClickListener(this, 1))
        binding.ivEgg1.setOnClickListener(EggHammerClickListener(this, 1))
        binding.ivEgg2.setOnClickListener(EggHammerClickListener(this, 1))
        // the hammer moves to the next egg every half second
        disposables.add(
            Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { EggCountdownCallback(this, 1).invoke(it) }
        )
        // 10 s countdown: ticks 0..10, the last one closes the dialog
        disposables.add(
            Observable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { EggCountdownCallback(this, 2).invoke(it) }
        )
    }

    override fun dismiss() {
        disposables.dispose()
        super.dismiss()
    }
}
