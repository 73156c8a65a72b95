package app.chatroom3

import androidx.fragment.app.FragmentActivity

/**
 * The seat area's game panel, made on first use for the room's activity (SeatViewManager.managerLazy).
 */
class GameListPanel(val activity: FragmentActivity)
