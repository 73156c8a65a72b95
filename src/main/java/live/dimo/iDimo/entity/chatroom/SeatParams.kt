package live.dimo.iDimo.entity.chatroom

//  seat params for adjusting the view parameter
data class SeatParams(
    var itemWidth: Int = 0,//item width
    var avatarWidth: Int = 0,//avatar width
    var lrMargin: Int = 0,//up seats left and right margin
    var upTopMargin: Int = 0,//up sit top margin
    var upBottomMargin: Int = 0,//up seat bottom margin
    var downTopMargin: Int = 0,//under sit top margin
    var downBottomMargin: Int = 0,//under sit bottom margin
    var paddingValue: Int = 0//padding for avatar
)
