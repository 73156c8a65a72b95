/*
 * Holds mutable, nullable String and Int properties; each defaults to an empty string or zero, so
 * it can be built with no arguments.
 */
package live.dimo.iDimo.entity.chatroom

data class GameResp(
    var blocks: String? = "",
    var code: String? = "",
    var id: Int? = 0,
    var image: String? = "",
    var img: String? = "",
    var name: String? = "",
    var seq: Int? = 0,
    var loadSeq: Int? = 0,
    var url: String? = "",
    var playType: Int? = 0,
    var icon: String? = "",
    var bg: String? = "",
    var weight: Int? = 0,
    var currency: Int? = 0,
)
