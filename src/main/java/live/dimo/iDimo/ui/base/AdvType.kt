/*
 * Six constants naming where an ad appears: homepage, room, kingdom and home-function slots.
 */
package live.dimo.iDimo.ui.base

/**
 * 广告类型
 */
enum class AdvType {
    HOMEPAGE_POP,
    HOMEPAGE_BANNER,
    ROOM_BANNER,
    ROOM_OPERATE,
    KINGDOM_BANNER,
    HOMEFUNC_BANNER,
}
