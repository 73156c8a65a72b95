/*
 * Shows up to eight prizes plus a placeholder item in a three-column grid, inside a centred dialog
 * that cannot be cancelled after binding. bindData wires the close and draw buttons and the item
 * listener, then fills the lazily created adapter. setBusy locks or unlocks closing and drawing.
 * Detaching from the window disposes any stored disposable and clears the item listener.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.GridSpacingDecoration
import app.decoration.GridSpacingDecoration2
import live.dimo.iDimo.databinding.DialogUserPrizeBinding
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import density.DensityUtils
import utils.ActivityUtils
import ui.theme.InvitationAdapter

class PrizeDialog(val activity: Activity, private val prizes: List<DrawPrizeVO?>?) :
    BaseDialog(activity) {
    lateinit var binding: DialogUserPrizeBinding
    /**
     * Public and never assigned in this class; onDetachedFromWindow disposes whatever it holds.
     */
    var disposable: io.reactivex.disposables.Disposable? = null
    private val adapterLazy: Lazy<InvitationAdapter> = lazy(LazyMapFactory(11))
    private val decorationLazy: Lazy<Any?> = lazy(LazyMapFactory(12))

    override fun createView(): View {
        binding = DialogUserPrizeBinding.inflate(getLayoutInflater())
        val root: ConstraintLayout = binding.getRoot()
        return root
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getTopOffset(): Int =
        DensityUtils.dpToPx(getContext(), 26f)

    override fun bindData() {
        binding.ivClose.setOnClickListener(PrizeClickListener(this, 0))
        binding.tvStartDraw.setOnClickListener(PrizeClickListener(this, 1))
        val rcyView: RecyclerView = binding.rcyView
        val manager = GridLayoutManager(rcyView.getContext(), 3)
        rcyView.setLayoutManager(manager)
        rcyView.setAdapter(this.adapter)
        val context = rcyView.getContext()
        // One 6 dp value is used for the side, edge, column and row spacing.
        val space = ActivityUtils.dpToPx(context, 6)
        val spacing = GridSpacingDecoration(manager, context)
        spacing.sideSpacing = space
        spacing.edgeSpacing = space
        spacing.columnSpacing = space
        spacing.rowSpacing = space
        rcyView.addItemDecoration(GridSpacingDecoration2(spacing))
        this.adapter.itemClickListener = PrizeResultListener(this, 0)
        val list: MutableList<DrawPrizeVO?> = this.adapter.data
        list.clear()
        // Null prizes leave the grid empty. With fewer than four prizes the placeholder is
        // appended after the last prize.
        if (this.prizes != null) {
            // Ten prizes keep the first 8, and the placeholder at index 4 makes 9 items. With 2
            // prizes the placeholder goes to index 2, giving 3 items.
            for (i in 0..<Math.min(this.prizes.size, 8)) {
                list.add(this.prizes.get(i))
            }
            // placeholder for the middle cell of the 3x3 grid
            list.add(Math.min(4, list.size), DrawPrizeVO(null, -1))
        }
        binding.tvTitle.setSelected(true)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    val adapter: InvitationAdapter
        get() = adapterLazy.value

    /**
     * true disables the close button, makes the draw button unclickable and blocks cancelling.
     * false restores all three, including the cancelability that bindData switched off.
     */
    fun setBusy(flag: Boolean) {
        binding.ivClose.setEnabled(!flag)
        binding.tvStartDraw.setClickable(!flag)
        setCancelable(!flag)
    }

    override fun onDetachedFromWindow() {
        if (disposable != null) {
            disposable!!.dispose()
        }
        adapter.itemClickListener = null
        super.onDetachedFromWindow()
    }

}
