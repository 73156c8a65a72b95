/*
 * Turns one result into an update of the room-creation screen, with the constructor's kind
 * choosing the update. Kinds 0 and 1 put a country choice on the country label, and 2 closes the
 * screen. Kinds 3 and 4 append room types or games to their adapters and mark the entry that
 * matches the activity's current value. Any other kind opens the joined room and closes the
 * screen, and every branch returns Unit.
 */
package app.chatroom2

import app.dialog.DialogItem
import java.util.Objects
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.chatroom.RoomTypeResp
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.ui.chatroom.CreateChatRoomActivity

/**
 * The kind is fixed at construction, so one instance always runs the same branch, and the
 * argument's type must fit that branch or the cast throws.
 */
class CreateChatRoomUiUpdater(val activity: CreateChatRoomActivity, val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        var index = 0
        when (kind) {
            0 -> {
                // A null argument throws here, unlike kind 1, whose nullable cast lets a null
                // country clear the label.
                val dialogItem = obj as DialogItem
                Objects.toString(dialogItem)
                activity.binding.tvCountry.tag = dialogItem.selValue
                activity.binding.tvCountry.text = dialogItem.msg
                return Unit
            }
            1 -> {
                val country = obj as Country?
                activity.binding.tvCountry.tag = country
                activity.binding.tvCountry.text = country?.name
                return Unit
            }
            2 -> {
                activity.finish()
                return Unit
            }
            3 -> {
                val list = obj as List<RoomTypeResp>?
                if (list != null) {
                    activity.roomTypeAdapter().data.addAll(list)
                    // Preselect the room type the activity was opened with
                    if (activity.roomType != null) {
                        val iterator = activity.roomTypeAdapter().data.iterator()
                        while (iterator.hasNext()) {
                            // Positions count over the whole adapter data, including entries that
                            // were there before the append; with values a, b, c and roomType b,
                            // position 1 is selected.
                            val next = index + 1
                            if (iterator.next().value == activity.roomType) {
                                activity.roomTypeAdapter().selectedPosition = index
                                break
                            }
                            index = next
                        }
                    }
                    // The adapter is notified once, after both the append and the selection, and
                    // only when a list arrived.
                    activity.roomTypeAdapter().notifyDataSetChanged()
                }
                return Unit
            }
            4 -> {
                val list = obj as List<GameResp>?
                if (list != null) {
                    activity.gameAdapter().data.addAll(list)
                    val iterator = activity.gameAdapter().data.iterator()
                    var gameIndex = 0
                    while (iterator.hasNext()) {
                        val next = gameIndex + 1
                        val id = iterator.next().id
                        val gameId = activity.gameId
                        // A game with a null id never matches, so a null gameId leaves no game
                        // selected.
                        if (id != null && id == gameId) {
                            activity.gameAdapter().selectedPosition = gameIndex
                            break
                        }
                        gameIndex = next
                    }
                    activity.gameAdapter().notifyDataSetChanged()
                }
                // This check runs even when the list is null, so an empty adapter hides both the
                // title and the list (8 is View.GONE, 0 is View.VISIBLE).
                val empty = activity.gameAdapter().data.isEmpty()
                activity.binding.tvGameTitle.visibility = if (empty) 8 else 0
                activity.binding.rcyViewGames.visibility = if (empty) 8 else 0
                return Unit
            }
            else -> {
                val info = obj as JoinRoomInfo
                BaseRouter.startChatroom(activity, info)
                activity.finish()
                return Unit
            }
        }
    }
}
