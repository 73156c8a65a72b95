/*
 * Keeps two floating overlays over the chat room's main layout, both driven by the joined-room
 * state held by ChatRoomCenter: a rocket progress card and a column of lucky-bag items. Each
 * update method reads that state and tears its overlay down when the state is absent or empty.
 * Otherwise it builds the overlay once and reuses it on later calls. Lucky-bag items are only
 * appended, keyed by luckyBagId. A one-second interval stream starts with the first non-empty bag
 * list and is disposed when the list empties.
 */
package app.chatroom3

import app.action.AdvActionConsumer
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.view.SimpleDraweeView
import app.chatroom3.IndexedConsumer
import app.dialog.LuckyBagTimeDialog
import app.callback4.CallbackDispatcher
import app.callback4.DispatchingConsumer
import app.image.ImageLoader
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min
import app.ui.listener.GameTouchListener
import live.dimo.iDimo.R
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.isRtl
import live.dimo.iDimo.databinding.DialogRocketInfoSmallBinding
import live.dimo.iDimo.databinding.IncludeFloatViewBallBinding
import live.dimo.iDimo.databinding.ItemFloatViewBinding
import live.dimo.iDimo.entity.chatroom.RoomLuckyBagInfo
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel
import live.dimo.iDimo.widget.FloatViewBall
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import density.DensityUtils

class FloatOverlayController(
    @JvmField val activity: FragmentActivity,
    val viewModel: ChatroomViewModel?
) {

    var rocketView: FloatViewBall? = null
    /**
     * Only the value 1 changes the rocket layout: the content card is then pinned by margins
     * instead of by parent alignment, as done in updateRocketInfo.
     */
    var rocketLayoutMode: Byte = 0
    var luckyBagView: FloatViewBall? = null
    /**
     * Item bindings in insertion order; the last one's screen position anchors where new items go.
     * This is set back to null when the bag list empties.
     */
    var luckyBagItems: ArrayList<ItemFloatViewBinding>? = null
    /**
     * Non-null while the one-second ticker runs; updateLuckyBags starts it only when this is null,
     * so repeated calls never stack tickers.
     */
    var timerDisposable: Disposable? = null

    val container: RelativeLayout by lazy {
        activity.findViewById<RelativeLayout>(R.id.rl_main)
    }
    val screenWidth by lazy {
        // The display width less 20dp, which is the sum of the 10dp start and end margins given to
        // both overlay layers.
        activity.windowManager.defaultDisplay.width - DensityUtils.dp2px(activity.applicationContext, 20f)
    }
    val rocketTopOffset by lazy {
        // 26dp matches the overlays' top margin and 31dp matches fixedSize; lucky-bag items placed
        // with no earlier item are stacked from this offset.
        DensityUtils.dp2px(activity, 26f) + DensityUtils.dp2px(activity, 31f)
    }
    val fixedSize by lazy { DensityUtils.dp2px(activity, 31f) }
    val fixedOffset by lazy { DensityUtils.dp2px(activity, 27f) }
    /** Set while a rocket info request runs, so repeat taps send no second one. */
    val fixedSizeLazy = lazy { AtomicBoolean(false) }
    /** Screen height in px; the rocket result slides in from below it. */
    val screenHeight: Lazy<Int> = lazy { RocketLayoutFactory(this, 2).invoke() as Int }

    /** The lucky-bag item bindings that the one-second ticker counts down. */
    val floatViews: ArrayList<ItemFloatViewBinding>? get() = luckyBagItems

    /** Two-digit text of a minute or second count, e.g. 4 gives "04". */
    val timeFormatter = lazy { { value: Long -> String.format("%02d", value) } }

    /**
     * Only the lucky-bag layer is shown or hidden; the rocket card keeps its visibility. GONE also
     * frees its layout space.
     */
    fun setVisible(visible: Boolean) {
        luckyBagView?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /**
     * 更新火箭信息
     */
    fun updateRocketInfo() {
        // No rocket data for the joined room removes the card and clears the field, so the next
        // call with data inflates a fresh one.
        val rocketInfo = ChatRoomCenter.getInstance().joinRoomInfoValue?.roomRocketInfo ?: run {
            rocketView?.let { container.removeView(it) }
            rocketView = null
            return
        }

        rocketView ?: run {
            val activityRef = activity
            val binding = DialogRocketInfoSmallBinding.inflate(
                activityRef.layoutInflater,
                null as ViewGroup?,
                false
            ).apply {
                clContent.setOnClickListener(ActionClickListener(this@FloatOverlayController, 0))
                clContent.setOnTouchListener(GameTouchListener(this@FloatOverlayController, 3))
            }
            rocketView = binding.root
            // The card layer fills the container inside 10dp side, 26dp top and 58dp bottom
            // margins; the lucky-bag layer uses the same insets.
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
                marginEnd = DensityUtils.dp2px(activityRef, 10f)
                marginStart = DensityUtils.dp2px(activityRef, 10f)
                topMargin = DensityUtils.dp2px(activityRef, 26f)
                bottomMargin = DensityUtils.dp2px(activityRef, 58f)
            }
            container.addView(rocketView, params)
        }

        rocketView?.apply {
            val image = findViewById<SimpleDraweeView>(R.id.sv_icon)
            ImageLoader.loadImage(image, rocketInfo.nextImg)
            val card = findViewById<CardView>(R.id.card_progress)
            val lp = card.layoutParams as ConstraintLayout.LayoutParams
            if (rocketLayoutMode == 1.toByte()) {
                // Pin the content at its current on-screen position instead of the parent's top/end
                val content = findViewById<ConstraintLayout>(R.id.cl_content)
                content.setOnTouchListener(null)
                val contentLp = content.layoutParams as RelativeLayout.LayoutParams
                contentLp.apply {
                    removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    removeRule(RelativeLayout.ALIGN_PARENT_END)
                }
                val location = IntArray(2)
                content.getLocationOnScreen(location)
                // Turn the screen position into margins inside the card layer by removing that
                // layer's own start and top margins. In RTL the start margin counts from the
                // right, so x is mirrored: screenWidth 1020, x 100, width 300 and marginStart 30
                // give 590.
                this@FloatOverlayController.rocketView?.let { floatView ->
                    val floatiewLp = floatView.layoutParams as RelativeLayout.LayoutParams
                    if (isRtl()) {
                        location[0] =
                            screenWidth - location[0] - content.measuredWidth - floatiewLp.marginStart
                    } else {
                        location[0] = location[0] - floatiewLp.marginStart
                    }
                    location[1] = location[1] - floatiewLp.topMargin
                    Unit
                }
                contentLp.marginStart = location[0]
                contentLp.topMargin = location[1]
                Unit
            }
            // The bar width is score over nextScore as a fraction of its parent, clamped to
            // 0.1..1.0: score 30 of 200 gives 0.15, score 5 gives 0.025 raised to 0.1, and score
            // 250 gives 1.0. A missing or zero nextScore gives 0.1 and avoids dividing by zero.
            val nextScore = rocketInfo.nextScore ?: 0
            lp.matchConstraintPercentWidth = if (nextScore > 0) {
                val score = rocketInfo.score ?: 0
                val progress = score / (nextScore * 1.0f)
                min(max(progress, 0.1f), 1.0f)
            } else {
                0.1f
            }
            card.requestLayout()
            Unit
        }
    }


    /**
     * 更新幸运袋信息
     */
    fun updateLuckyBags(showDialog: Boolean) {
        val luckyBags =
            ChatRoomCenter.getInstance().joinRoomInfoValue?.roomLuckyBagInfo ?: emptyList()
        // An empty or missing bag list tears down the layer, the ticker and the item list, so the
        // next non-empty call starts from scratch.
        if (luckyBags.isEmpty()) {
            luckyBagView?.let { container.removeView(it) }
            timerDisposable?.dispose()
            timerDisposable = null
            luckyBagItems = null
            luckyBagView = null
            return
        }

        val itemsRef = luckyBagItems ?: run {
            val newList = ArrayList<ItemFloatViewBinding>().apply { luckyBagItems = this }
            newList
        }

        val floatView = luckyBagView
        val activityRef = activity
        if (floatView == null) {
            val binding =
                IncludeFloatViewBallBinding.inflate(activityRef.layoutInflater, null, false)
            val root = binding.root
            luckyBagView = root
            if (root != null) {
                root.removeViewAt(0)
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
                    marginEnd = DensityUtils.dp2px(activityRef, 10f)
                    marginStart = DensityUtils.dp2px(activityRef, 10f)
                    topMargin = DensityUtils.dp2px(activityRef, 26f)
                    bottomMargin = DensityUtils.dp2px(activityRef, 58f)
                }
                container.addView(root, params)
            }
        }

        val bgView = luckyBagView
        if (bgView != null) {
            var nearestBag: RoomLuckyBagInfo? = null
            val topOffsetLazy = lazy { rocketTopOffset }

            // Screen y of the last existing item, or 0 when there is none; this decides both the
            // spacing and where new items start.
            val bottomPosition = itemsRef.lastOrNull()?.root?.let { lastView ->
                IntArray(2).also { lastView.getLocationOnScreen(it) }[1]
            } ?: 0
            var addedCount = 0

            // New items sit 31dp apart when they follow existing ones, and 55dp apart in a fresh
            // column.
            val spacing =
                activityRef.let { DensityUtils.dp2px(it, if (bottomPosition > 0) 31f else 55f) }

            for (bag in luckyBags) {
                if (bag == null) {
                    continue
                }
                var existing = false
                // A bag counts as present when some item's time view carries a bag with the same
                // luckyBagId. Present bags are skipped, so repeat calls add no duplicates; items
                // are never updated or removed here.
                loop@ for (item in itemsRef) {
                    val tag = item?.tvTime
                    val tagValue = tag?.tag
                    if (tagValue is RoomLuckyBagInfo) {
                        if (tagValue.luckyBagId == bag.luckyBagId) {
                            existing = true
                            break@loop
                        }
                    }
                }

                if (!existing) {
                    // The dialog candidate is picked only among bags added by this call, so bags
                    // already on screen never open it.
                    if (showDialog) {
                        // Keep the bag with the earliest draw time; a missing draw time counts as 0
                        val nearest = nearestBag
                        if (nearest != null) {
                            if ((bag.drawTime ?: 0L) < (nearest.drawTime ?: 0L)) {
                                nearestBag = bag
                            }
                        } else {
                            nearestBag = bag
                        }
                    }

                    val binding =
                        ItemFloatViewBinding.inflate(activityRef.layoutInflater, null, false).apply {
                            ivType.visibility = View.VISIBLE
                            ivType.setImageResource(if (bag.divideType == 1) R.drawable.g6n else R.drawable.g3s)
                            tvTime.tag = bag
                        }
                    itemsRef.add(binding)
                    addedCount++

                    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                        // After a last item at screen y 400px, the first new item gets 400 + 31dp
                        // and the second 400 + 62dp. In a fresh column itemsRef.size already
                        // counts the new item, so the first gets rocketTopOffset + 55dp.
                        topMargin = if (bottomPosition > 0) {
                            bottomPosition + (addedCount * spacing)
                        } else {
                            topOffsetLazy.value + (itemsRef.size * spacing)
                        }
                    }

                    bgView.addView(binding.root, params)

                    // The bag is stored on the item root as well as on its time view, which the
                    // duplicate check and dialog lookup read.
                    binding.root.tag = bag
                    binding.root.setOnClickListener(ActionClickListener(this, 1))
                }
            }

            // Shows one timer dialog for the earliest-drawing new bag, anchored at that bag's item
            // root when its binding is found by tag.
            nearestBag?.let {
                val timerDialog = LuckyBagTimeDialog(activity, it, 3)
                itemsRef.find { binding -> binding.tvTime.tag == it }?.let { binding ->
                    timerDialog.rootLayout = binding.root
                }
                timerDialog.show()
            }
        }

        // The ticker fires at once and then every second; the disposable is also handed to the
        // view model when one exists.
        timerDisposable ?: run {
            timerDisposable =
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .subscribe(
                        DispatchingConsumer(3, CallbackDispatcher(this, 10)),
                        IndexedConsumer(24, AdvActionConsumer(15))
                    )
                    .also { viewModel?.e(it) }
        }
    }
}
