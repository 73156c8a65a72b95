/*
 * Builds and maintains a paged gift picker. Gifts in giftList are split into pages of pageSize,
 * and each page is a four-column RecyclerView with its own GiftAdapter inside a ViewPager; a
 * circle indicator appears when there is more than one page. initArguments reads pageType and
 * fromType, attaches the LiveData observer and calls loadGifts, whose subscriptions report through
 * GiftListResultHandler. refreshPager builds the pages while pageAdapters is empty and afterwards
 * only clears selections and rebinds. onRewardSent deducts sent quantities from adapter items in
 * place, and getSelectedGift and highlightGift scan pageAdapters page by page.
 */
package app.chatroom2

import app.adapter.GiftAdapter
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseBindingFragment
import callbacks.ApiErrorCallback
import app.chat.ui.PostRunnable
import app.decoration.GridSpacingDecoration2
import decoration.GridSpacingDecoration
import density.DensityUtils
import emitter.PageTypeEmitter
import format.NumberFormatUtils
import nk.RxConsumer
import giftlist.GiftListResultHandler
import io.reactivex.schedulers.Schedulers
import kotlin.math.ceil
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.ItemGiftListVpBinding
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.gift.RewardWrap
import live.dimo.iDimo.ui.chatroom.vm.GiftListViewModel
import live.dimo.iDimo.widget.navigation.ScaleCircleNavigator
import app.multi.MultiPurposeTask
import io.reactivex.ObservableSource
import io.reactivex.Observable
import app.ui.listener.LiveDataObserverWrapper
import app.ui.extension.IndicatorPageListener
import app.ui.extension.MagicIndicatorPageListener
import androidx.core.content.res.ResourcesCompat
import strings.StringResUtils
import utils.ActivityUtils
import viewpager.Adapter

class GiftTabFragment : BaseBindingFragment<ItemGiftListVpBinding, GiftListViewModel>() {

    /**
     * Once pageAdapters holds anything, this method only clears every selection and rebinds each
     * page; it does not re-split giftList.
     */
    fun refreshPager() {
        if (pageAdapters.isNotEmpty()) {
            for (adapter in pageAdapters) {
                adapter.selectedPosition = RecyclerView.NO_POSITION
                // The rebind count includes the footer row when there is one, so 8 gifts plus a
                // footer notify 9 positions.
                adapter.notifyItemRangeChanged(0, adapter.data.size + if (adapter.hasFooterLayout()) 1 else 0)
            }
        } else {
            val viewDataBinding = binding
            // The page count rounds up: 17 gifts give ceil(2.125) = 3 pages and 8 gifts give 1
            // page. An empty list gives 0 pages, which leaves pageAdapters empty, so a later call
            // builds again.
            val viewPagerCount = ceil(giftList.size.toDouble() / pageSize).toInt()
            viewDataBinding.magicIndicator.setVisibility(if (viewPagerCount <= 1) View.GONE else View.VISIBLE)
            if (viewPagerCount > 1) {
                // Listeners are cleared first so only one indicator listener stays attached. This
                // happens only when there are several pages.
                binding.viewPager.clearOnPageChangeListeners()
                val navigator = ScaleCircleNavigator(context)
                navigator.setCircleCount(viewPagerCount)
                // fromType 10 uses its own indicator colours. The same check below also changes
                // the gift name colour, the diamond colour and the image size.
                if (fromType == 10) {
                    navigator.setNormalCircleColor(navigator.resources.getColor(R.color.bg_white))
                    navigator.setSelectedCircleColor(navigator.resources.getColor(R.color.bg_gold))
                } else {
                    navigator.setNormalCircleColor(navigator.resources.getColor(R.color.gray_333))
                    navigator.setSelectedCircleColor(navigator.resources.getColor(R.color.color_dimo))
                }
                binding.magicIndicator.setNavigator(navigator)
                val magicIndicatorPageListener = MagicIndicatorPageListener(binding.magicIndicator, 1)
                binding.viewPager.addOnPageChangeListener(magicIndicatorPageListener)
            }
            val pageViews = ArrayList<View>()
            // splitList returns consecutive chunks in page order, so giftPages[i] is the chunk
            // shown on page i.
            val giftPages: List<List<GiftConfigAppResp>> = StringResUtils.splitList(pageSize, giftList)
            val context = layoutInflater.context
            for (i in 0 until viewPagerCount) {
                val recyclerView = RecyclerView(context)
                // Four columns with a pageSize of 8 give two rows per full page.
                val gridLayoutManager = GridLayoutManager(context, 4)
                recyclerView.layoutManager = gridLayoutManager
                // Each adapter gets its own mutable copy of its chunk, separate from giftList.
                val giftAdapter = GiftAdapter(pageType, fromType, giftPages[i].toMutableList())
                if (fromType == 10) {
                    giftAdapter.nameColor = ResourcesCompat.getColor(
                        context.resources,
                        R.color.color_eedfbc, null
                    )
                    giftAdapter.diamondColor = ResourcesCompat.getColor(
                        context.resources,
                        R.color.color_feeeb4, null
                    )
                    val imageSize = DensityUtils.dp2px(context, 56f)
                    giftAdapter.imageSize = Size(imageSize, imageSize)
                }
                giftAdapter.setOnItemClickListener(PostRunnable(
                    23, giftAdapter, this
                ))
                // 指定默认礼物
                if (viewPagerCount == 1 && selectedGiftId != -1 && pageType == 9) {
                    var j = 0
                    for (giftConfig in giftList) {
                        if (giftConfig.giftId == selectedGiftId) {
                            giftAdapter.selectedPosition = j
                            break
                        }
                        j++
                    }
                }
                // pageAdapters keeps page order, which sets the first-match order used by
                // getSelectedGift, onRewardSent and highlightGift.
                pageAdapters.add(giftAdapter)
                recyclerView.adapter = giftAdapter
                val decorationContext = recyclerView.context
                // Columns and rows are 4 dp apart, with no spacing at the grid's outer sides or
                // edges.
                val spacing = ActivityUtils.dp2pxInt(decorationContext, 4)
                val spacingConfig = GridSpacingDecoration(gridLayoutManager, decorationContext)
                spacingConfig.sideSpacing = 0
                spacingConfig.edgeSpacing = 0
                spacingConfig.columnSpacing = spacing
                spacingConfig.rowSpacing = spacing
                recyclerView.addItemDecoration(GridSpacingDecoration2(spacingConfig))
                // With change animations off, notifyItemChanged and notifyItemRangeChanged rebind
                // the cell in place instead of cross-fading it.
                if (recyclerView.itemAnimator is SimpleItemAnimator) {
                    (recyclerView.itemAnimator as SimpleItemAnimator)
                        .supportsChangeAnimations = false
                }
                pageViews.add(recyclerView)
            }
            // The adapter receives the prebuilt page views, so page i shows the RecyclerView built
            // for giftPages[i].
            binding.viewPager.adapter = Adapter(pageViews)
            val indicatorPageListener = IndicatorPageListener(this, 2)
            binding.viewPager.addOnPageChangeListener(indicatorPageListener)
        }
    }

    /**
     * Starts up to two requests, depending on tabMode and pageType. Each subscription is
     * registered with the view model through addDisposable, and errors go to the model's
     * getOnError handler.
     */
    fun loadGifts() {
        var result2: Observable<BaseResponseWrapper<List<GiftConfigAppResp>>>? = null
        val kind = tabMode
        // tabMode 0 also fetches the sack promotion list and clears the previous
        // sackPromotionResult first. The request type is 2 for fromType 10 and 1 otherwise.
        if (kind == 0) {
            val type =
                if (fromType == 10) 2 else 1
            val promotionViewModel = viewModel
            promotionViewModel.sackPromotionResult = null
            val result3 = promotionViewModel.getModel().getSackPromotionGiftList(type)
                .compose(RxUtils.rxSchedulerIoToMain())
            promotionViewModel.addDisposable(
                result3.subscribe(
                    RxConsumer(12, GiftListResultHandler(promotionViewModel, 1)),
                    promotionViewModel.getModel().getOnError()
                )
            )
        }
        val listViewModel = viewModel
        val pageType = pageType
        // pageType 9 loads by tab and is subscribed below through result2. Other page types build
        // their list with PageTypeEmitter on the io scheduler and flatMap it into the response.
        if (pageType == 9) {
            result2 = listViewModel.getModel().giftListByTab(pageType, false)
        } else {
            val allGifts = Observable.create(PageTypeEmitter(pageType, 5))
                .subscribeOn(Schedulers.io())
                .flatMap(MultiPurposeTask(listViewModel, pageType, 11) as io.reactivex.functions.Function<List<GiftConfigAppResp>, ObservableSource<BaseResponseWrapper<List<GiftConfigAppResp>>>>)
                .compose(RxUtils.rxSchedulerIoToMain())
            listViewModel.addDisposable(
                allGifts.subscribe(
                    RxConsumer(11, GiftListResultHandler(listViewModel, 0)),
                    listViewModel.getModel().getOnError()
                )
            )
        }
        // result2 is assigned only in the pageType 9 branch, so this is the tab subscription; its
        // handler uses kind 2, while the other branch uses kind 0.
        if (result2 != null) {
            val tabGifts = result2.compose(RxUtils.rxSchedulerIoToMain())
            listViewModel.addDisposable(
                tabGifts.subscribe(
                    RxConsumer(13, GiftListResultHandler(listViewModel, 2)),
                    listViewModel.getModel().getOnError()
                )
            )
        }
    }

    /**
     * Always the same list instance from giftListLazy. refreshPager reads it, so an empty list at
     * build time yields no pages.
     */
    val giftList: ArrayList<GiftConfigAppResp>
        get() = giftListLazy.value

    /**
     * Returns the item at the selected position of the first page adapter that has a selection, or
     * null when no page has one.
     */
    fun getSelectedGift(): GiftConfigAppResp? {
        for (adapter in pageAdapters) {
            val selectedPosition = adapter.selectedPosition
            if (selectedPosition != RecyclerView.NO_POSITION) {
                return adapter.data.get(selectedPosition)
            }
        }
        return null
    }

    /**
     * Both arguments must be present. If either is missing, a toast is shown and nothing is
     * observed or loaded.
     */
    override fun initArguments() {
        val args = arguments
        pageType = args?.getInt("pageType", -1) ?: -1
        fromType = arguments?.getInt("fromType", -1) ?: -1
        if (pageType == -1 || fromType == -1) {
            showToast(R.string.params_invalid)
            return
        }
        // fromType 10 removes the indicator's bottom margin.
        if (fromType == 10) {
            val layoutParams = binding.magicIndicator.getLayoutParams() as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = 0
        }
        viewModel.giftListLiveData
            .observe(this, LiveDataObserverWrapper(ApiErrorCallback(this, 25), 0.toByte(), false))
        loadGifts()
    }

    /**
     * Only pageType 9 or a gift with giftType 4 is handled. A null wrapper makes isPack false, so
     * a null wrapper causes a reload only on pageType 9.
     */
    fun onRewardSent(rewardWarp: RewardWrap?) {
        val isPack = rewardWarp?.gift?.giftType == 4
        if (pageType != 9 && !isPack) {
            return
        }
        if (rewardWarp == null) {
            loadGifts()
            return
        }
        val presentGift = rewardWarp.presentGift ?: return
        val giftId = presentGift.giftId
        var quantity = presentGift.quantity ?: 0
        val toUserCodeList = presentGift.toUserCodeList
        // The deducted amount is the per-recipient quantity times the recipient count, so 3 sent
        // to 2 users removes 6. A missing quantity or recipient list deducts 0.
        quantity *= toUserCodeList?.size ?: 0
        var emptyGift: GiftConfigAppResp? = null
        // The labelled break stops at the first matching giftId across all pages.
        adapters@ for (giftAdapter in pageAdapters) {
            val itemCount = giftAdapter.data
            for (i in itemCount.indices) {
                val giftConfig = itemCount[i] as GiftConfigAppResp
                if (giftConfig.giftId == giftId) {
                    giftConfig.setQuantity(giftConfig.getQuantity() - quantity)
                    // A used-up gift has its page selection cleared and is remembered for removal
                    // after the scan.
                    if (giftConfig.getQuantity() <= 0) {
                        giftAdapter.selectedPosition = RecyclerView.NO_POSITION
                        emptyGift = giftConfig
                    } else {
                        // Remaining stock below the amount just sent clears the selection. Holding
                        // 10 and sending 6 leaves 4, which is less than 6, so the gift must be
                        // picked again; holding 20 leaves 14, which stays selected.
                        if (giftConfig.getQuantity() < quantity) {
                            giftAdapter.selectedPosition = RecyclerView.NO_POSITION
                        }
                        giftAdapter.notifyItemChanged(i)
                    }
                    break@adapters
                }
            }
        }
        // Removal runs after the scan, so no adapter's data changes while it is being iterated.
        // The removal is requested from every page adapter.
        emptyGift?.let {
            for (giftAdapter in pageAdapters) {
                giftAdapter.remove(it)
            }
        }
    }

    /**
     * Matches by equals and animates the iv_gift_bg_outer_anim view for 500 ms. It stops at the
     * first match even when no view is returned for it.
     */
    fun highlightGift(gift: GiftConfigAppResp) {
        for (adapter in pageAdapters) {
            val itemCount = adapter.data
            for (i in itemCount.indices) {
                if (itemCount[i] == gift) {
                    val child = adapter.getViewByPosition(i, R.id.iv_gift_bg_outer_anim)
                    if (child != null) {
                        NumberFormatUtils.startAnimation(500L, child)
                    }
                    return
                }
            }
        }
    }

    /**
     * Gifts per page; with the four-column grid, a full page is two rows.
     */
    val pageSize: Int = 8
    val giftListLazy: Lazy<ArrayList<GiftConfigAppResp>>
    /**
     * Holds one adapter per page, in page order, and is filled only by refreshPager's build path.
     */
    val pageAdapters: ArrayList<GiftAdapter> =
        ArrayList()

    init {
        giftListLazy = lazy { ArrayList<GiftConfigAppResp>() }
    }

    /**
     * A value of -1 means unset for pageType and fromType, and initArguments rejects it.
     */
    var pageType: Int = -1
    var fromType: Int = -1
    var onGiftPicked: ((GiftConfigAppResp) -> Unit)? = null
    /**
     * A value of 0 makes loadGifts also fetch the sack promotion list.
     */
    var tabMode: Int = -1
    /**
     * A value of -1 turns off preselection in refreshPager.
     */
    var selectedGiftId: Int = -1
}
