/*
 * Collects the settings of a new room, or prefills those of an edited one, into the fields roomId,
 * roomType, gameId, seatCount and edited. Taps on the room-type list, the game grid, the seat
 * buttons, the country dialog and the theme screen result each update one of those fields. Confirm
 * reads them all into one CreateRoomReqEx. It sends create when roomId is null and update
 * otherwise, and keeps the button unclickable while the request runs.
 */
package live.dimo.iDimo.ui.chatroom

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GameAdapter
import app.adapter.RoomTypeAdapter
import app.callback3.CallbackDispatcher
import app.chatroom2.CreateChatRoomUiUpdater
import app.dialog.ConfirmDialog
import app.dialog.DialogItem
import app.dialog.MultiTypeDialog
import app.ui.listener.LazyProvider
import com.jess.arms.base.BaseActivity
import dispatch.DispatchLambda
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.ActivityCreateChatroomBinding
import live.dimo.iDimo.entity.aRequest.CreateRoomReq
import live.dimo.iDimo.entity.aRequest.CreateRoomReqEx
import json.JsonUtils
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.ui.base.CountryViewModel
import live.dimo.iDimo.ui.chatroom.vm.CreateChatroomViewModel

/**
 * Creates a room (room/create, then the room opens), or edits the joined one (room/update, the
 * change goes to the room through ChatRoomCenter.onRomeInfoChange) and deletes it.
 */
class CreateChatRoomActivity : BaseActivity<ActivityCreateChatroomBinding, CreateChatroomViewModel>() {

    /**
     * EXTRA_ROOM holds the edited room as JSON text, and REQUEST_THEME is the request code
     * onActivityResult matches for the theme screen.
     */
    companion object {
        private const val EXTRA_ROOM = "room"
        private const val REQUEST_THEME = 1

        /** Opens the screen; with the joined room's info it edits that room. */
        @JvmStatic
        fun open(activity: Activity, joinRoomInfo: JoinRoomInfo?) {
            val intent = Intent(activity, CreateChatRoomActivity::class.java)
            // Without a room no extra is put, so roomId stays null and the screen stays in create
            // mode; the text is parsed back as CreateRoomReq when the screen is set up.
            if (joinRoomInfo != null) intent.putExtra(EXTRA_ROOM, JsonUtils.toJson(joinRoomInfo.copyBase()))
            activity.startActivity(intent)
        }
    }

    val binding: ActivityCreateChatroomBinding
        get() = c

    /** The edited room's code; null when creating. */
    var roomId: Int? = null
    var roomType: Int? = null
    /**
     * Null when creating and nothing was tapped, 0 after the chosen game is tapped again; confirm
     * sends 0 for null.
     */
    var gameId: Int? = null
    /**
     * The default 9 is one of the three seat buttons; an edited room with a null seatCount keeps
     * it.
     */
    private var seatCount = 9
    /**
     * Carries theme, hasPwd and roomShowCode, which have no inputs on this screen, so confirm
     * copies them unchanged into the request.
     */
    private var edited: CreateRoomReqEx? = null

    private val roomTypeAdapterLazy = lazy { RoomTypeAdapter(R.layout.item_room_type_select, ArrayList()) }
    private val gameAdapterLazy = lazy { GameAdapter(0) }
    @Suppress("UNCHECKED_CAST")
    val countryViewModel: Lazy<CountryViewModel> = lazy(LazyProvider(this, 22) as () -> CountryViewModel)

    fun roomTypeAdapter(): RoomTypeAdapter = roomTypeAdapterLazy.value

    fun gameAdapter(): GameAdapter = gameAdapterLazy.value

    override fun a() {
        // If the extra is missing, or parsing gives null, nothing is prefilled.
        intent.getStringExtra(EXTRA_ROOM)?.let { JsonUtils.fromJson(it, CreateRoomReq::class.java) }?.let { room ->
            roomId = room.roomCode
            roomType = room.type
            gameId = room.gameId
            // An edited room with seatCount 12 selects 12; with null it keeps 9.
            seatCount = room.seatCount ?: seatCount
            binding.etRoomName.setText(room.name)
            // The tag keeps the raw code string, which both countryCode() and the country observer
            // below read.
            binding.tvCountry.tag = room.countryCode
            binding.tvCountry.text = room.countryCode
            binding.switchMusic.isChecked = room.music == true
            binding.switchStar.isChecked = room.star == true
            edited = CreateRoomReqEx().also { it.theme = room.theme; it.hasPwd = room.hasPwd; it.roomShowCode = room.roomShowCode }
        }
        binding.layoutTitle.icBack.setOnClickListener { finish() }
        // Only an edited room can be deleted, so the row is hidden while roomId is null.
        binding.llDelRoom.visibility = if (roomId == null) View.GONE else View.VISIBLE
        binding.llDelRoom.setOnClickListener { view -> askDelete(view) }

        binding.rcyViewSeat.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rcyViewSeat.adapter = roomTypeAdapter()
        roomTypeAdapter().setOnItemClickListener { _, _, position ->
            roomTypeAdapter().selectedPosition = position
            roomType = roomTypeAdapter().data[position].value
            roomTypeAdapter().data[position].seatCount?.takeIf { it > 0 }?.let { selectSeatCount(it) }
            // A full redraw moves the highlight from the old selected row to the new one.
            roomTypeAdapter().notifyDataSetChanged()
        }
        binding.rcyViewGames.layoutManager = GridLayoutManager(this, 4)
        binding.rcyViewGames.adapter = gameAdapter()
        gameAdapter().setOnItemClickListener { _, _, position ->
            // a second tap on the chosen game drops it
            val selected = gameAdapter().selectedPosition != position
            // With game 2 selected, tapping 2 gives -1 and gameId 0, and tapping 3 gives 3 and the
            // id of item 3.
            gameAdapter().selectedPosition = if (selected) position else -1
            gameId = if (selected) gameAdapter().data[position].id else 0
            gameAdapter().notifyDataSetChanged()
        }

        binding.tvSeat5.setOnClickListener { selectSeatCount(5) }
        binding.tvSeat9.setOnClickListener { selectSeatCount(9) }
        binding.tvSeat12.setOnClickListener { selectSeatCount(12) }
        // Highlights the starting count, either 9 or the edited room's count, before any tap.
        selectSeatCount(seatCount)
        binding.tvCountry.setOnClickListener { pickCountry() }
        binding.tvSchema.setOnClickListener { startActivityForResult(Intent(this, RoomThemeActivity::class.java), REQUEST_THEME) }
        binding.btConfirm.setOnClickListener { view -> confirm(view) }
    }

    override fun g() {
        d.loadConfig(CreateChatRoomUiUpdater(this, 3), CreateChatRoomUiUpdater(this, 4))
        // Only a true value acts, so a false or null emission does nothing.
        d.roomCreateSuccess.observe(this) { if (it == true) CreateChatRoomUiUpdater(this, 2).invoke(null) }
        countryViewModel.value.countryLiveData.observe(this) { list ->
            // the room's country is shown by name once the countries are known
            val code = binding.tvCountry.tag as? String
            // If the tag is not a String, which countryCode() also allows for, code is null and no
            // country matches.
            list?.filterIsInstance<Country>()?.firstOrNull { it.code == code }?.let { CreateChatRoomUiUpdater(this, 1).invoke(it) }
        }
        countryViewModel.value.delayedLoad(0, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the background picked on the theme screen goes with the next save
        val file = data?.getStringExtra("file")
        // All three must hold; a cancelled theme screen or a result without "file" leaves the
        // theme as it was.
        if (requestCode == REQUEST_THEME && resultCode == Activity.RESULT_OK && file != null) {
            // Reusing edited keeps an edited room's hasPwd and roomShowCode beside the new theme.
            edited = (edited ?: CreateRoomReqEx()).also { it.theme = file }
        }
    }

    private fun selectSeatCount(count: Int) {
        seatCount = count
        // A count outside 5, 9 and 12, e.g. 8 from a room type, is still stored, but no button is
        // shown as selected.
        listOf<Pair<TextView, Int>>(binding.tvSeat5 to 5, binding.tvSeat9 to 9, binding.tvSeat12 to 12).forEach { (view, n) ->
            view.isSelected = n == count
        }
    }

    private fun pickCountry() {
        val countries = countryViewModel.value.countryLiveData.value?.filterIsInstance<Country>().orEmpty()
        // Until the country list has loaded, a tap on the country opens nothing.
        if (countries.isEmpty()) return
        val items = ArrayList(countries.map { DialogItem(it.name, it.code) })
        MultiTypeDialog(this, items, null).apply {
            lazyHolder = CreateChatRoomUiUpdater(this@CreateChatRoomActivity, 0)
        }.show()
    }

    private fun countryCode(): String? = when (val tag = binding.tvCountry.tag) {
        is Country -> tag.code
        is String -> tag
        else -> null
    }

    private fun confirm(view: View) {
        // A name of only spaces trims to empty, so it only takes the focus and nothing is sent.
        val name = binding.etRoomName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            binding.etRoomName.requestFocus()
            return
        }
        val req = CreateRoomReqEx().also {
            it.roomCode = roomId
            it.name = name
            it.countryCode = countryCode()
            it.type = roomType
            it.seatCount = seatCount
            it.gameId = gameId ?: 0
            // The null check matters when gameId is null: without it, a game whose id is null
            // would match.
            it.gmInfo = gameAdapter().data.firstOrNull { g -> g.id != null && g.id == gameId }
            it.music = binding.switchMusic.isChecked
            it.star = binding.switchStar.isChecked
            it.theme = edited?.theme
            it.hasPwd = edited?.hasPwd
            it.roomShowCode = edited?.roomShowCode
        }
        // Blocks a second submit; the create path restores the button in doFinally, but update
        // restores it here only on error, leaving success to CallbackDispatcher.
        view.isClickable = false
        if (roomId == null) {
            d.e(
                d.roomApi().create(req).compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally { view.isClickable = true }
                    .subscribe({
                        // Both are needed; a success flag with null data still shows the error
                        // message.
                        if (it.success && it.data != null) {
                            CreateChatRoomUiUpdater(this, 5).invoke(it.data)
                        } else {
                            showToast(it.errorMessage)
                        }
                    }, d.roomApi().onError)
            )
        } else {
            d.e(
                d.roomApi().update(req).compose(RxUtils.rxSchedulerIoToMain())
                    .subscribe({ CallbackDispatcher(req, d, view).invoke(it) }, {
                        view.isClickable = true
                        d.roomApi().onError.accept(it)
                    })
            )
        }
    }

    private fun askDelete(view: View) {
        ConfirmDialog(this).apply {
            message = getString(R.string.delete)
            // The confirm action gets this activity and the row view.
            onConfirm = DispatchLambda(11, this@CreateChatRoomActivity, view)
        }.show()
    }
}
