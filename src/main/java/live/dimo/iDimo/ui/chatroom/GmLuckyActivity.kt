/*
 * Shows the lucky wheel pool. load() fetches it from RoomApi, stores it in luckyLiveData and hands
 * it to GmLuckyCallback. Each new value calls showRank. showRank labels the three period buttons
 * from dateList and lists rankList at typeIndex. Pull-to-refresh and a finished countdown call
 * load again, and countdownDisposable is disposed with the screen.
 */
package live.dimo.iDimo.ui.chatroom

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CountAdapter
import app.adapter.RankAdapter
import app.chatroom2.GmLuckyCallback
import app.chatroom2.LuckyTypeCheckTask
import com.jess.arms.base.BaseActivity
import io.reactivex.disposables.Disposable
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.databinding.ActivityGmLuckyBinding
import live.dimo.iDimo.ui.chatroom.vm.GmLuckyViewModel
import live.dimo.iDimo.widget.center.CenterRadioButton
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The lucky wheel's pool (game/luckyLottery): total diamonds, my chance, the top amounts, the
 * countdown to the draw and the rank of each period (rgType).
 */
class GmLuckyActivity : BaseActivity<ActivityGmLuckyBinding, GmLuckyViewModel>() {

    val binding: ActivityGmLuckyBinding
        get() = c

    val viewModel: GmLuckyViewModel
        get() = d

    val rankAdapter: Lazy<CountAdapter> = lazy { CountAdapter(R.layout.item_gm_count, ArrayList()) }
    private val periodRankAdapter = lazy { RankAdapter() }
    /**
     * Disposed in onDestroy, whatever countdown was assigned to it.
     */
    var countdownDisposable: Disposable? = null
    /**
     * Parses year-month-day text; the output format keeps only month/day, and Locale.US keeps the
     * digits Latin.
     */
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val outputDateFormat = SimpleDateFormat("MM/dd", Locale.US)

    /** Two digits of a countdown part, e.g. 5 -> "05". */
    val timeFormatter: Lazy<(Any?) -> Any?> = lazy { { value: Any? -> String.format(Locale.US, "%02d", value as Long) } }

    val typeButtons: List<CenterRadioButton> by lazy { listOf(binding.rb0, binding.rb1, binding.rb2) }
    /**
     * Indexes both typeButtons and rankList; it starts at 0, the first period.
     */
    var typeIndex = 0
    private var dataLoaded = false

    fun setDataLoaded(loaded: Boolean) {
        dataLoaded = loaded
    }

    override fun a() {
        binding.layoutTitle.icBack.setOnClickListener { finish() }
        binding.rcyDiamond.layoutManager = LinearLayoutManager(this)
        binding.rcyDiamond.adapter = rankAdapter.value
        binding.rcyRank.layoutManager = LinearLayoutManager(this)
        binding.rcyRank.adapter = periodRankAdapter.value
        binding.refreshLayout.setOnRefreshListener { load() }
        binding.rgType.setOnCheckedChangeListener { _, checkedId ->
            typeIndex = typeButtons.indexOfFirst { it.id == checkedId }.coerceAtLeast(0)
            showRank()
        }
        // post runs the task on the UI thread after the current pass, once the radio group is laid
        // out.
        binding.rgType.post(LuckyTypeCheckTask(this, 0))
    }

    override fun g() {
        viewModel.luckyLiveData.observe(this) { showRank() }
        load()
    }

    private fun load() {
        val api = RoomApi.instance
        viewModel.addDisposable(
            api.luckyLottery().compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { GmLuckyCallback(this, 0).invoke(null) }
                .subscribe({
                    // A response without success leaves the previous data on screen.
                    if (it.success) {
                        // Setting the value fires the observer registered in g(), which redraws
                        // the rank.
                        viewModel.luckyLiveData.value = it.data
                        GmLuckyCallback(this, 1).invoke(it.data)
                    }
                }, api.onError)
        )
    }

    /** The rank of the chosen period, labelled with its date. */
    private fun showRank() {
        // Nothing is drawn until the first load has succeeded.
        val lottery = viewModel.luckyLiveData.value ?: return
        // Dates beyond the three buttons are skipped by getOrNull.
        lottery.dateList?.forEachIndexed { index, date ->
            typeButtons.getOrNull(index)?.text = GmLuckyCallback(this, 2).invoke(date) as String
        }
        // A missing rankList, or one with no entry at typeIndex, shows an empty list.
        periodRankAdapter.value.setList(lottery.rankList?.getOrNull(typeIndex).orEmpty())
    }

    /** The draw time came: the pool of the next period is loaded. */
    fun onCountdownFinished() {
        load()
    }

    override fun onDestroy() {
        // The countdown is stopped so it cannot call load on a destroyed screen.
        countdownDisposable?.dispose()
        super.onDestroy()
    }
}
