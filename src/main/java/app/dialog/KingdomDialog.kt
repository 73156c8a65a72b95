/*
 * Shows one of four popups, chosen by the constructor used: a task prize, an invite gift list, a
 * notice with a jump button, or a revenue summary. Each constructor fixes type and data.
 * createView then inflates the matching layout and stores its binding in binding or host. bindData
 * casts that same field back to fill the views, so the two methods must agree for each type and
 * createView has to run first. Buttons report numeric codes to ActivityClickListener,
 * ActionClickListener or RevenueClickListener, and dismissing the dialog hands data to listener.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.BaseDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ui.ActivityClickListener
import density.DensityUtils
import format.NumberFormatUtils
import androidx.core.content.res.ResourcesCompat
import ext.loadImage
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.databinding.DialogInviteViewGetBinding
import live.dimo.iDimo.databinding.DialogKingNoticeJumpBinding
import live.dimo.iDimo.databinding.DialogRevenueKdBinding
import live.dimo.iDimo.databinding.DialogTaskPrizeBinding
import live.dimo.iDimo.entity.common.TaskType
import live.dimo.iDimo.entity.kingdom.KingdomShare
import live.dimo.iDimo.entity.kingdom.KingdomTotalResp
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import live.dimo.iDimo.entity.sys.TaskPrizeAchieve
import app.click.GiftPrizeRowAdapter
import strings.StringResUtils

class KingdomDialog : BaseDialog {

    // 0: task prize, 1: invite gifts, 2: kingdom notice, 3: kingdom revenue
    private val type: Int
    // The activity for types 0 and 3, the view binding for types 1 and 2
    private var host: Any? = null;
    /**
     * Holds the inflated binding for types 0 and 3 once createView runs, and bindData reads it
     * back with a cast to that type's binding class.
     */
    private var binding: Any? = null;
    /**
     * The constructor argument for the chosen type, cast back in bindData and passed unchanged to
     * listener on dismiss; for type 1 it may be null.
     */
    val data: Any?;

    /** Type 2: what the confirm button does with the share (MainViewModel sets it). */
    var actionHandler: ((Any?) -> Unit)? = null
    /** Run once the dialog closes; MainViewModel shows the next queued popup from it. */
    var listener: ((Any?) -> Any?)? = null

    /**
     * listener is read only when the dialog is dismissed, not here, so a listener assigned after
     * construction still runs.
     */
    init {
        setOnDismissListener { listener?.invoke(data) }
    }


    /**
     * Type 1 overload; a null or empty list is accepted here and makes bindData dismiss at once.
     */
    constructor(activity: Activity, list: List<LevelGiftPrize>?) : super(activity) {
        this.type = 1
        this.data = list
        this.binding = lazy { GiftPrizeRowAdapter() }
    }

    /**
     * Type 0; host keeps the activity, which bindData uses for dp conversion, resources and the
     * layout manager.
     */
    constructor(prize: TaskPrizeAchieve, activity: Activity) : super(activity) {
        this.type = 0
        this.data = prize
        this.host = activity;
    }

    /**
     * Type 3; host keeps the activity, which bindData uses to load the coin drawable.
     */
    constructor(act: Activity, data: KingdomTotalResp) : super(act) {
        this.type = 3
        this.host = act;
        this.data = data;
    }

    /**
     * Type 2; the activity goes only to the superclass, and createView later fills host with the
     * view binding.
     */
    constructor(kingdomInfo: KingdomShare, activity: Activity) : super(activity) {
        this.type = 2
        this.data = kingdomInfo;
    }


    /**
     * Every branch returns Gravity.CENTER, so the types differ in position only through
     * getTopOffset.
     */
    override fun getGravity(): Int {
        return when (type) {
            0 -> Gravity.CENTER
            1 -> Gravity.CENTER
            2 -> Gravity.CENTER
            else -> Gravity.CENTER
        }
    }

    /**
     * Values are dp, passed through DensityUtils.dpToPx with the dialog context: 44 for type 0, 30
     * for 1, 24 for 2, and 6 for 3 or any other value.
     */
    override fun getTopOffset(): Int {
        return when (type) {
            0 -> DensityUtils.dpToPx(context, 44.0f)
            1 -> DensityUtils.dpToPx(context, 30.0f)
            2 -> DensityUtils.dpToPx(context, 24.0f)
            else -> DensityUtils.dpToPx(context, 6.0f)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData() {
        // Each branch expects createView to have stored the matching binding; the cast throws if
        // the field is unset or holds another type's binding.
        when (type) {
            0 -> {
                binding.run {
                    val mBd = this as DialogTaskPrizeBinding
                    // The views below belong to the included guidePrize layout, not to the dialog
                    // root.
                    mBd.guidePrize.run {
                        // Moves the title 68 dp down by editing its current layout params in
                        // place.
                        val lyParam = tvTitle.layoutParams as ConstraintLayout.LayoutParams
                        val margin = DensityUtils.dpToPx(host as Activity, 68.0f)
                        lyParam.setMargins(0, margin, 0, 0)
                        val taskPrizeAchieve = data as TaskPrizeAchieve
                        // START_CHAT and FIRST_SAY_HI share one string, GM_FIRST and GM_BACK share
                        // another, and any unlisted task id falls back to combat_receive.
                        when (taskPrizeAchieve.taskId) {
                            TaskType.JOIN_ROOM.taskId -> {
                                tvTitle.setText(R.string.sign_add_bonus)
                            }

                            TaskType.TAKE_SEAT.taskId -> {
                                tvTitle.setText(R.string.chat_room_take_prize_tip)
                            }

                            TaskType.PLAY_GAME.taskId -> {
                                tvTitle.setText(R.string.chat_room_play_prize_tip)
                            }

                            TaskType.START_CHAT.taskId -> {
                                tvTitle.setText(R.string.chat_room_public)
                            }

                            TaskType.ACCEPT_KING.taskId -> {
                                tvTitle.setText(R.string.task_take_invite_seat)
                            }

                            TaskType.RECHARGE_FIRST.taskId -> {
                                tvTitle.setText(R.string.task_first_charge)
                            }

                            TaskType.FIRST_SAY_HI.taskId -> {
                                tvTitle.setText(R.string.chat_room_public)
                            }

                            TaskType.GM_FIRST.taskId -> {
                                tvTitle.setText(R.string.task_convert_main_king_a)
                            }

                            TaskType.GM_BACK.taskId -> {
                                tvTitle.setText(R.string.task_convert_main_king_a)
                            }

                            else -> {
                                tvTitle.setText(R.string.combat_receive)
                            }
                        }
                        // Adds 20 dp of bottom padding to clRoot, then shows the confirm button,
                        // whose click reports code 25 through ActivityClickListener.
                        clRoot.setPaddingRelative(0, 0, 0, DensityUtils.dpToPx(host as Activity, 20.0f))
                        tvConfirm.visibility = View.VISIBLE

                        tvConfirm.setOnClickListener(ActivityClickListener(this@KingdomDialog,25))
                        // A fresh adapter with a gray bar background, white text and hidden names.
                        // A null prizeList becomes an empty list before it passes through
                        // StringResUtils.chunkList with size 3 and into addData.
                        val mAdapter = GiftPrizeRowAdapter().apply {
                            backgroundColor = R.drawable.round_gray_main_bar_bg;
                            textColor = ResourcesCompat.getColor((host as Activity).resources, R.color.fColorWhite, null)
                            nameVisible = false
                            StringResUtils.chunkList(3, taskPrizeAchieve.prizeList ?: listOf()).also {
                                this.addData(it)
                            }
                        }
                        rcyView.apply {
                            // host is the Activity for type 0, so this cast holds.
                            layoutManager = LinearLayoutManager(host as Activity)
                            adapter = mAdapter
                        }
                    }
                }
            }

            1 -> {
                // Unchecked cast; only the type 1 constructor stores a list in data.
                val list = data as List<LevelGiftPrize>?
                if (list == null || list.isEmpty()) {
                    // With nothing to show, the dialog closes at once, which also fires listener
                    // with the null or empty list.
                    dismiss()
                } else {
                    // host holds the DialogInviteViewGetBinding from createView, and the close
                    // icon reports code 29.
                    host.run {
                        (this as DialogInviteViewGetBinding).ivClose.setOnClickListener(ActivityClickListener(this@KingdomDialog,29))
                        (this as DialogInviteViewGetBinding).rcyView.apply {
                            layoutManager = LinearLayoutManager(context)
                            val mAdapter = GiftPrizeRowAdapter()
                            adapter = mAdapter;
                            StringResUtils.chunkList(3, list).also {
                                mAdapter.addData(it)
                            }
                        }
                    }
                }
            }

            2 -> {
                // The title and the confirm click are set before the id check, so they are applied
                // even when an unknown id then dismisses.
                host.run {
                    (this as DialogKingNoticeJumpBinding).tvConfirm.setOnClickListener(
                        ActionClickListener(
                            this@KingdomDialog,
                            0
                        )
                    )
                    (this as DialogKingNoticeJumpBinding).tvTitle.setText((data as KingdomShare).title ?: "")
                    // The id picks artwork and button text: 1 for invite, 2 for auth (shows
                    // gvContent and loads no background), 3 for recharge. For example, id 4
                    // reaches else and dismisses at once.
                    when ((data as KingdomShare).id) {
                        1 -> {
                            (this as DialogKingNoticeJumpBinding).apply {
                                svBg.loadImage(R.drawable.png_invite_bg)
                                svIcon.loadImage(R.drawable.png_invite_icon)
                                tvConfirm.setText(R.string.invite_code)
                            }
                        }
                        2 -> {
                            (this as DialogKingNoticeJumpBinding).apply {
                                gvContent.visibility = View.VISIBLE
                                svIcon.loadImage(R.drawable.png_auth_icon)
                                tvConfirm.setText(R.string.mine_auth)
                            }
                        }
                        3 -> {
                            (this as DialogKingNoticeJumpBinding).apply {
                                svBg.loadImage(R.drawable.png_recharge_bg)
                                svIcon.loadImage(R.drawable.png_recharge_icon)
                                tvConfirm.setText(R.string.recharge_title)
                            }
                        }
                        else -> {
                            dismiss()
                        }
                    }
                }
            }

            else -> {
                // Type 3 and any other type value land here.
                binding.run {
                    val mBd = this as DialogRevenueKdBinding
                    // Close reports code 0 and the confirm group reports code 1 to
                    // RevenueClickListener.
                    mBd.ivClose.setOnClickListener(RevenueClickListener(this@KingdomDialog,0))
                    mBd.glConfirm.setOnClickListener(RevenueClickListener(this@KingdomDialog,1))
                    val dataInfo = data as KingdomTotalResp
                    // A null profit counts as 0, so a missing giftProfit is shown as
                    // formatDecimal(2, 0.0).
                    mBd.tvGiftValue.text = NumberFormatUtils.formatDecimal(2, (dataInfo.giftProfit ?: 0).toDouble())
                    mBd.tvGameValue.text = NumberFormatUtils.formatDecimal(2, (dataInfo.gameProfit ?: 0).toDouble())
                    mBd.tvGiftValue.setCompoundDrawablesValue(null, null, null, null, true)
                    mBd.tvGameValue.setCompoundDrawablesValue(null, null, null, null, true)
                    // The exp rows appear only when the start setting exists and its expEnable
                    // string equals "true". A null setting makes the comparison false and leaves
                    // them as the layout defines them.
                    if (LitePalUtil.getStartSetting()?.expEnable == "true") {
                        mBd.apply {
                            tvGiftValueExp.visibility = View.VISIBLE
                            tvGameValueExp.visibility = View.VISIBLE
                            tvGiftValueExp.text = NumberFormatUtils.formatDecimal(2, (dataInfo.giftProfitExp ?: 0).toDouble())
                            tvGameValueExp.text = NumberFormatUtils.formatDecimal(2, (dataInfo.gameProfitExp ?: 0).toDouble())
                        }

                        // A null goldDmd counts as off. When it is on, both exp values get the
                        // drawable for GlobalParameter.getCoinRes(2) as the first argument with
                        // false; otherwise they get all nulls with true, like the main values.
                        if (GlobalParameter.funcSwitch.goldDmd == true) {
                            mBd.tvGiftValueExp.setCompoundDrawablesValue(
                                ResourcesCompat.getDrawable(
                                    (host as Activity).resources,
                                    GlobalParameter.getCoinRes(2),
                                    null
                                ), null, null, null, false
                            )
                            mBd.tvGameValueExp.setCompoundDrawablesValue(
                                ResourcesCompat.getDrawable(
                                    (host as Activity).resources,
                                    GlobalParameter.getCoinRes(2),
                                    null
                                ), null, null, null, false
                            )
                        } else {
                            mBd.tvGiftValueExp.setCompoundDrawablesValue(null, null, null, null, true)
                            mBd.tvGameValueExp.setCompoundDrawablesValue(null, null, null, null, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves each binding in the field that bindData casts for the same type: binding for types 0
     * and 3, host for types 1 and 2.
     */
    override fun createView(): View {
        return when (type) {
            0 -> {
                binding = DialogTaskPrizeBinding.inflate(layoutInflater)
                (binding as DialogTaskPrizeBinding).root
            }

            1 -> {
                host = DialogInviteViewGetBinding.inflate(layoutInflater)
                (host as DialogInviteViewGetBinding).root
            }

            2 -> {
                host = DialogKingNoticeJumpBinding.inflate(layoutInflater)
                (host as DialogKingNoticeJumpBinding).root
            }
            else -> {
                binding = DialogRevenueKdBinding.inflate(layoutInflater)
                (binding as DialogRevenueKdBinding).root
            }
        }
    }
}
