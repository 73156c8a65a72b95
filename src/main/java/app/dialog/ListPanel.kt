/*
 * Two MusicPickerBridge objects drive the panel. One, with code 0, serves both as the row tap
 * listener and as the source that loads the list when bindData runs. The other, with code 1, is
 * the source run on confirm. Both sources pass through RxUtils.rxSchedulerIoToMain before their
 * results reach the adapter or ResultCallbackHandler.
 */
package app.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.reactivex.Observable
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.databinding.DialogRoomMusicListBinding
import live.dimo.iDimo.entity.music.MusicResource
import loading.DialogHolder
import nk.ResultCallbackHandler

/**
 * Music list panel. Mode 0 lists the stored tracks, any other mode the device's tracks. A tap
 * selects a track (onItemSelected); confirm stores the listed tracks not stored yet and calls
 * onChanged when any was stored.
 */
class ListPanel(val activity: Activity, val mode: Int) : BaseDialog(activity) {

    lateinit var binding: DialogRoomMusicListBinding

    val mAdapter = MusicAdapter()

    var onItemSelected: ((MusicResource) -> Unit)? = null

    var onChanged: ((Any?) -> Unit)? = null

    override fun createView(): View {
        binding = DialogRoomMusicListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun bindData() {
        binding.commonTitle.icBack.setOnClickListener { dismiss() }
        binding.includeBtnTwo.tvCancel.setOnClickListener { dismiss() }
        binding.rcyView.layoutManager = LinearLayoutManager(activity)
        binding.rcyView.adapter = mAdapter
        mAdapter.setOnItemClickListener(MusicPickerBridge(this, 0))
        // Loading starts as soon as bindData runs; setList replaces the rows, and an error is only
        // printed, which leaves the list empty.
        Observable.create(MusicPickerBridge(this, 0))
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ mAdapter.setList(it as List<MusicResource>) }, { it.printStackTrace() })
        // The button is made unclickable and the loading dialog is shown before the store runs, so
        // a second tap cannot start another store; a failure reaches the handler as 0.
        binding.includeBtnTwo.tvConfirm.setOnClickListener { view ->
            view.isClickable = false
            DialogHolder.showLoading()
            val result = ResultCallbackHandler(12, view, this)
            Observable.create(MusicPickerBridge(this, 1))
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ result.invoke(it) }, { result.invoke(0) })
        }
    }

    /** Track rows; the selected one shows its close mark. */
    class MusicAdapter : BaseQuickAdapter<MusicResource, BaseViewHolder>(R.layout.item_room_music) {

        /**
         * -1 means no row is selected, so no close mark shows.
         */
        var selectedPosition = -1

        override fun convert(holder: BaseViewHolder, item: MusicResource) {
            // Rows are numbered from 1: the row at layout position 2 reads "3".
            holder.setText(R.id.tv_position, (holder.layoutPosition + 1).toString())
            holder.setText(io.rong.imkit.R.id.tv_title, item.title ?: "")
            holder.setText(R.id.tv_sub_title, item.artist ?: "")
            // Only the row at selectedPosition shows the mark; after that position changes, the
            // rows must be bound again before the change shows.
            holder.setVisible(R.id.iv_close, holder.layoutPosition == selectedPosition)
        }
    }
}
