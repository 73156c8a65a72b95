/*
 * Plain mutable holder of two nullable latest-message ids, each starting at 0.
 */
package live.dimo.iDimo.entity.sys

/**
 * 通知用户未读消息
 */
class NoticeMsgCount {
    var kingdomLatestMsgId: Long? = 0//王国官宣最新消息id
    var giftTaskLatestMsgId: Long? = 0//礼物任务最新消息id
}
