/*
 * Dialog showing the chat room's rocket progress: upcoming rocket levels in a swipeable pager, the
 * prize grid of the selected page, a bar toward the next level, a message naming that level, and
 * the top three avatars. All data is read through getRocketInfo from ChatRoomCenter's joined room,
 * and updateContent rebuilds everything from it on each call. The first call also wires the pager,
 * prize grid and touch handlers, guarded by initialized, so later calls only refresh data. While
 * started, the dialog listens on the event bus and refreshes on an "updateRocketInfo" event,
 * closing itself when that event carries null or the room has no rocket info.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import android.view.MotionEvent
import live.dimo.iDimo.api.Api
import live.dimo.iDimo.ui.main.WebViewActivity
import com.facebook.drawee.view.SimpleDraweeView
import decoration.GridSpacingDecoration
import app.decoration.GridSpacingDecoration2
import fl.ZoomOutPageTransformer
import gj.PagerAdapterOfRocket
import app.text.ColoredClickSpan
import java.util.concurrent.atomic.AtomicBoolean
import live.dimo.iDimo.R
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.databinding.DialogRocketInfoBinding
import live.dimo.iDimo.databinding.ItemChatroomWealthListBinding
import live.dimo.iDimo.entity.rocket.RocketVO
import live.dimo.iDimo.entity.rocket.RoomRocketInfo
import app.image.ImageLoader
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import org.simple.eventbus.Subscriber
import bus.EventBusManager
import density.DensityUtils
import strings.StringResUtils
import utils.ActivityUtils
import ui.theme.RcvDataBindingAdapter

class RocketInfoDialog(val activity: FragmentActivity) : BaseDialog(activity) {

  lateinit var binding: DialogRocketInfoBinding

  /** The gift whose animation this dialog plays (netty.LazyFactory kind 7 builds its message). */
  var gift = GiftConfigAppResp()

  /**
   * Raw screen coordinates of the last ACTION_DOWN, shared by both touch listeners to tell a tap
   * from a drag.
   */
  var downX = 0
  var downY = 0

  /**
   * Filled in parallel, so index i of rocketList and viewList belong to the same rocket;
   * rocketAdapter pages over rocketList.
   */
  val rocketList = arrayListOf<RocketVO>()
  val viewList = arrayListOf<SimpleDraweeView>()
  val rocketAdapter by lazy {
    PagerAdapterOfRocket(activity, rocketList)
  }
  val prizeAdapter by lazy {
    RcvDataBindingAdapter()
  }

  /**
   * Becomes true after the first updateContent has wired views and listeners; later calls skip
   * that setup, so listeners and item decorations are not added twice.
   */
  val initialized by lazy {
    AtomicBoolean(false)
  }

  val pageTransformer by lazy {
    ZoomOutPageTransformer()
  }

  @SuppressLint("SetTextI18n", "InflateParams")
  override fun updateContent() {
    val rocketConfigList = getRocketInfo().rocketConfigList
    if (rocketConfigList == null || rocketConfigList.isEmpty()) {
      dismiss()
      return
    }

    val rockets = listOf(binding.ivRocketV1, binding.ivRocketV2, binding.ivRocketV3)
    val scores = listOf(binding.tvRocketV1, binding.tvRocketV2, binding.tvRocketV3)
    var nextName: String? = ""

    // Rebuilt from scratch on every call, so rockets from an earlier level state are dropped.
    rocketList.clear()
    viewList.clear()
    rocketAdapter.notifyDataSetChanged()

    // Only levels above the current one become pager pages (current level 1 with configs 1 to 3
    // gives pages for 2 and 3), while the first three configs by position fill the fixed icon and
    // score slots whatever their level.
    getRocketInfo().rocketConfigList.orEmpty().forEachIndexed { index, vo ->
      if ((vo.level ?: 0) > (getRocketInfo().level ?: 0)) {
        val view = SimpleDraweeView(activity)
        view.layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )

        rocketList.add(vo)
        viewList.add(view)
        ImageLoader.loadImage(view, vo.img)
      }

      // nextName stays empty if no config's level equals nextLevel, which later suppresses the
      // highlight span.
      if ((getRocketInfo().nextLevel ?: 0) == vo.level) {
        nextName = vo.name
      }

      if (index < rockets.size) {
        ImageLoader.loadImage(rockets[index], vo.icon)
      }

      if (index < scores.size) {
        scores[index].text = "${vo.score}"
      }
    }
    rocketAdapter.notifyDataSetChanged()

    (binding.clProgress.layoutParams as ConstraintLayout.LayoutParams).apply {
      // Pins the progress track's end to the icon of the next level; a nextLevel outside 1 to 3
      // keeps the previous constraint.
      when (getRocketInfo().nextLevel) {
        1 -> {
          endToEnd = binding.ivRocketV1.id
        }
        2 -> {
          endToEnd = binding.ivRocketV2.id
        }
        3 -> {
          endToEnd = binding.ivRocketV3.id
        }
      }
    }
    binding.clProgress.requestLayout()

    (binding.cardProgress.layoutParams as ConstraintLayout.LayoutParams).apply {
      // Fill is score / nextScore clamped to 0.1..1.0: score 30 of 100 gives 0.3, score 5 gives
      // 0.1, score 150 gives 1.0; a nextScore of 0 or null shows the 0.1 minimum.
      val nextScore = getRocketInfo().nextScore ?: 0
      if (nextScore > 0) {
        val value =
            Math.min(Math.max((getRocketInfo().score ?: 0) / (nextScore * 1f), 0.1f), 1.0f)
        matchConstraintPercentWidth = value
      } else {
        matchConstraintPercentWidth = 0.1f
      }
    }
    binding.cardProgress.requestLayout()

    if (!initialized.get()) {
      binding.viewPager.apply {
        clipChildren = false
        offscreenPageLimit = 4
        pageMargin = DensityUtils.dp2px(activity, 4f)
      }

      binding.viewPager.adapter = rocketAdapter
      binding.viewPager.setPageTransformer(true, pageTransformer)
      binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        // Each page switch swaps the prize grid to that rocket's prizes.
        override fun onPageSelected(position: Int) {
          try {
            prizeAdapter.setList(rocketList[position].prizeList)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      })
    }
    // Each refresh returns to the first page; the grid is set directly because ViewPager does not
    // fire onPageSelected when it already shows page 0. With no rocket above the current level,
    // rocketList[0] throws and the exception is only printed, leaving the grid as it was.
    binding.viewPager.currentItem = 0
    try {
      prizeAdapter.setList(rocketList[0].prizeList)
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // On a refresh, re-apply the transform to the page next to the current one
    if (initialized.get()) {
      try {
        // With fewer than two rockets, viewList[1] is out of range and the exception is caught.
        pageTransformer.transformPage(viewList[1], -1.1f)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    // The message gets nextName and the points still missing, nextScore minus score (100 - 30
    // gives 70); startIndex is the first occurrence of the name, so the span covers only that
    // text.
    val message = StringResUtils.getFormattedString(
        activity, R.string.rocket_msg, nextName,
        (getRocketInfo().nextScore ?: 0) - (getRocketInfo().score ?: 0)
    )
    val startIndex = if (!nextName.isNullOrEmpty()) message.indexOf(nextName.orEmpty()) else -1
    binding.tvRocketMsg.text = SpannableStringBuilder(message).apply {
      if (startIndex >= 0) {
        setSpan(
            ColoredClickSpan(null, false, Color.parseColor("#FFD200")),
            startIndex,
            startIndex + (nextName?.length ?: 0),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }

    if (!initialized.get()) {
      binding.rcyView.apply {
        val layoutManager = GridLayoutManager(context, 4)
        // Four equal columns from the screen width less 84 dp: a 1080 px screen at density 3 gives
        // (1080 - 180 - 72) / 4 = 207 px per item.
        val width =
            (DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 60f) - DensityUtils.dp2px(activity, 24f)) / 4f
        prizeAdapter.itemWidth = width.toInt()
        setLayoutManager(layoutManager)
        adapter = prizeAdapter
        val space = ActivityUtils.dpToPx(context, 5)
        // Every spacing is 5 dp, converted to px through the view's context.
        addItemDecoration(GridSpacingDecoration2(GridSpacingDecoration(layoutManager, context).apply {
          sideSpacing = space
          edgeSpacing = space
          columnSpacing = space
          rowSpacing = space
        }))
      }

      // Taps on the pager or on viewAuxiliary close the dialog; a drag does not.
      val onTap = { e: MotionEvent ->
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
          downX = e.rawX.toInt()
          downY = e.rawY.toInt()
        }
        val tap = e.actionMasked == MotionEvent.ACTION_UP && Math.abs(e.rawX - downX) + Math.abs(e.rawY - downY) < 10f
        if (tap) dismiss()
        tap
      }
      // Returning tap means only taps are consumed; swipes return false and still reach the pager.
      binding.viewPager.setOnTouchListener { _, e -> onTap(e) }
      binding.viewAuxiliary.setOnTouchListener(RocketInfoTouchListener(onTap, this))
      binding.ivQuestion.setOnClickListener {
        // The dialog closes before the help page opens in WebViewActivity.
        dismiss()
        it.context.startActivity(
            Intent(it.context, WebViewActivity::class.java).apply {
              putExtra("url", Api.URL_HELP)
              putExtra("Title", StringResUtils.getString(it.context, R.string.help))
            }
        )
      }
    }

    // Set only after all one-time setup above has run.
    initialized.set(true)

    // The rank row is rebuilt on each call, so old items are removed first.
    binding.llRank.removeAllViews()

    val bottomOffset = DensityUtils.dp2px(activity, 4f)
    val iconWidth = DensityUtils.dp2px(activity, 28f)
    val spacing = DensityUtils.dp2px(activity, 2f)

    for (i in 0..2) {
      val itemView = ItemChatroomWealthListBinding.inflate(layoutInflater)
      // A top3 list shorter than i + 1, or an empty entry, falls back to a local drawable.
      val avatar = if ((getRocketInfo().top3.orEmpty().size) > i) {
        getRocketInfo().top3?.get(i)
      } else {
        null
      }
      if (avatar.isNullOrEmpty()) {
        ImageLoader.loadRoundedResource(
            itemView.svWealth,
            R.drawable.ic_launcher_background,
            -1,
            spacing / 2
        )
      } else {
        ImageLoader.loadRoundedImage(
            itemView.svWealth,
            avatar,
            -1,
            spacing / 2
        )
      }

      // Badge text and circle colours depend on the rank index; any index past 1 takes the else
      // branch, which in this loop is only 2.
      val color = when (i) {
        0 -> Color.parseColor("#EF3E01")
        1 -> Color.parseColor("#1F4F7E")
        else -> Color.parseColor("#884800")
      }

      itemView.tvValue.text = "${i + 1}"
      itemView.tvValue.setTextColor(color)

      val circleColor = when (i) {
        0 -> Color.parseColor("#FFE01F")
        1 -> Color.parseColor("#C1CED8")
        else -> Color.parseColor("#F8B66A")
      }
      (itemView.tvValue.layoutParams as RelativeLayout.LayoutParams).apply {
        // Badge and circle hang bottomOffset below the item, and the item height adds the same 4
        // dp so they stay inside it: a 28 dp icon gives a 32 dp tall item.
        bottomMargin = -bottomOffset
      }

      itemView.bgCircle.setViewColor(circleColor)

      (itemView.bgCircle.layoutParams as RelativeLayout.LayoutParams).apply {
        bottomMargin = -bottomOffset
      }
      itemView.bgCircle.setRoundRect(-1f)

      itemView.root.layoutParams = LinearLayout.LayoutParams(
          iconWidth,
          iconWidth + bottomOffset
      ).apply {
        marginStart = spacing
      }

      // Podium order: second, first, third
      if (i == 1) {
        // i = 1 is inserted at index 0 ahead of i = 0, and i = 2 is appended, giving ranks 2, 1, 3
        // from the left.
        this.binding.llRank.addView(itemView.root, 0)
      } else {
        this.binding.llRank.addView(itemView.root)
      }
    }
  }

  // the open dialog follows the room's rocket (@Subscriber "updateRocketInfo" below) while it shows
  override fun onStart() {
    super.onStart()
    EventBusManager.getInstance().register(this)
  }

  override fun onStop() {
    super.onStop()
    // Unregistering here pairs with onStart, so a stopped dialog receives no further rocket
    // updates.
    EventBusManager.getInstance().unregister(this)
  }

  override fun createView(): View {
    binding = DialogRocketInfoBinding.inflate(layoutInflater)
    return binding.root
  }

  /**
   * With no rocket info it dismisses and returns an empty RoomRocketInfo, so callers see null
   * fields instead of a null result; a missing room therefore makes updateContent call dismiss
   * more than once before it returns.
   */
  fun getRocketInfo(): RoomRocketInfo {
    return ChatRoomCenter.getInstance().joinRoomInfoValue?.roomRocketInfo ?: run {
      dismiss()
      RoomRocketInfo()
    }
  }

  @Subscriber(tag = "updateRocketInfo")
  fun updateRocketInfo(info: RoomRocketInfo?) {
    if (info == null) {
      dismiss()
      return
    }
    updateContent()
  }
}
