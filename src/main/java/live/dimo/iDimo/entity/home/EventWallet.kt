package live.dimo.iDimo.entity.home

/**
 * Posted under "onAssertChange" when the user's balance changes: [fromObj] is the poster (a game
 * page skips its own posts, null from the wallet request), [requestData] the change as the games' JSON,
 * [currency] the changed wallet (0 all, 1 diamond, 2 exp; a game's own currency from a game).
 */
data class EventWallet(val fromObj: Any?, val requestData: String?, val currency: Int?)
