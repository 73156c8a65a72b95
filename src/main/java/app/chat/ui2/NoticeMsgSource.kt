/*
 * Emits the NoticeMsg that LitePalUtil reads for the user's code (null becomes 0) once, then
 * completes. Both branches read and emit in the same way, so type does not change the result.
 */
package app.chat.ui2

import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.entity.common.NoticeMsg
import live.dimo.iDimo.entity.user.AppUserInfo

class NoticeMsgSource constructor(
    val userInfo: AppUserInfo,
    val type: Int,
) : io.reactivex.ObservableOnSubscribe<NoticeMsg> {
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<NoticeMsg>) {
        when (type) {
            0 -> {
                emitter.onNext(LitePalUtil.getNoticeMsg(userInfo.userCode ?: 0))
                emitter.onComplete()
            }

            else -> {
                emitter.onNext(LitePalUtil.getNoticeMsg(userInfo.userCode ?: 0))
                emitter.onComplete()
            }
        }
    }
}
