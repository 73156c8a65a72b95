/*
 * Routes one callback value to one of many handlers, chosen by an integer fixed when the instance
 * is built, so one class can stand in for many (Any?) -> Any? lambdas. Each call casts the
 * incoming value to the type its branch expects. It then either forwards the value to an API,
 * service or application handler, or computes a small result itself, such as a padded time string
 * or the selected entry in a list of TextViews. No state is kept between calls beyond the
 * selector.
 */
package app.callback2

import android.widget.TextView
import live.dimo.iDimo.api.network.KingdomApi
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.api.network.UserDetailApi
import live.dimo.iDimo.api.network.WalletApi
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.live.api.ChatRoomApi
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.app.live.rong.RongRoomMessage
import live.dimo.iDimo.app.service.LoadGiftService
import live.dimo.iDimo.app.service.LoadVideoService
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.chatroom.RoomUserRelation
import live.dimo.iDimo.entity.union.LoginResp
import live.dimo.iDimo.entity.user.AppUserAssert
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.entity.common.EmojiItem
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.kingdom.KingdomConfigResp
import live.dimo.iDimo.entity.kingdom.KingdomShare
import org.litepal.LitePal
import zlc.season.rxdownload4.Progress
import textutil.NumberPadUtil

/**
 * The selector picks the branch on every call. A value of the wrong type makes the cast throw
 * ClassCastException. Generic arguments such as BaseResponseWrapper<KingdomConfigResp> are erased,
 * so only the outer class is checked at the cast.
 */
class ResultCallback(val selector: Int) : (Any?) -> Any? {
    /**
     * Returns whatever the chosen handler returns; branches that only have side effects return
     * Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                return  KingdomApi.clearConfigOnSuccess(value as BaseResponseWrapper<*>)
            }
            1 -> {
                return  KingdomApi.storeConfigResult(value as BaseResponseWrapper<KingdomConfigResp>)
            }
            2 -> {
                return  LoginUnionApi.onUserLoginResult(value as BaseResponseWrapper<LoginResp>)
            }
            3 -> {
                return  LoginUnionApi.onUnionLoginResult(value as BaseResponseWrapper<AppUserInfo>)
            }
            4 -> {
                return  UserDetailApi.handleUserInfoDetailResult(value as BaseResponseWrapper<AppUserInfoDetail>)
            }
            5 -> {
                return  WalletApi.syncAssertState(value as BaseResponseWrapper<AppUserAssert>)
            }
            6 -> {
                // A value that is not a Throwable throws at the cast before the application
                // handler is reached.
                return  RoomApplication.handleThrowable(value as Throwable)
            }
            7 -> {
                return  run {
                    val item = value as KingdomShare;
                    // The share's link goes straight to the advert router, and the branch returns
                    // Unit rather than the router's result.
                    BaseRouter.startAdvAction(item.link)
                    Unit
                }
            }
            8 -> {
                return  run {}
            }
            9 -> {
                return  run {}
            }
            10 -> {
                return  run {
                    // The incoming value is ignored. When isMode() is false nothing happens;
                    // otherwise all stored GiftConfigAppResp rows are read from LitePal and handed
                    // to preDownLoad as one list.
                    if (UserDataCenter.isMode()){
                        LoadGiftService.getInstance().preDownLoad(
                                LitePal.findAll(GiftConfigAppResp::class.java))
                    }
                }
            }
            11 -> {
                // The cast is to Int?, so a null value reaches clearFinishedPk instead of
                // throwing.
                return  ChatRoomApi.clearFinishedPk(value as Int?)
            }
            12 -> {
                return  ChatRoomApi.handleUserListResponse(value as BaseResponseWrapper<BasePageInfoList<RoomUserInfoBase>>)
            }
            13 -> {
                return  ChatRoomApi.handleUserInfoInRoom(value as BaseResponseWrapper<RoomUserRelation>)
            }
            14 -> {
                return  RongRoomMessage.updateMySeatStatus2(value as Boolean)
            }
            15 -> {
                return  run {
                    var k = (value as Throwable).toString()
                }
            }
            16 -> {
                return  run {
                    val item = value as EmojiItem
                    val seatInfo = ChatRoomCenter.instance.getMySeatInfo()
                    // sends the clicked emoji from the user's own seat
                    seatInfo ?.apply {
                        // If getMySeatInfo returns null, nothing is sent; a missing seatSeq or
                        // userCode is replaced by 0 in the command.
                        val cmd = RoomCmd(110, 1, seatSeq ?:0, userCode ?:0, 0)
                        // The emoji's file travels in the command's v field.
                        cmd.v = item.file
                        ChatRoomCenter.instance.sendSimpleAction(cmd)
                    }
                    Unit
                }
            }
            17 -> {
                return  run {}
            }
            18 -> {
                return  run {
                    // Formats a Long for display. 0 keeps the default "00". Any value below 10,
                    // negatives included since only t < 10 is tested, goes to
                    // NumberPadUtil.prefixed with "0". 10 or more prints as is, so 42 gives "42".
                    var timeStr = "00"
                    val t = value as Long
                    if (t != 0.toLong()) {
                        if (t < 10) {
                            timeStr = NumberPadUtil.prefixed(t, "0")
                        } else {
                            timeStr = "$t"
                        }
                    }
                    timeStr
                }
            }
            19 -> {
                return  run {
                    var isSel = false
                    // Stops at the first selected TextView; an empty list or one with nothing
                    // selected gives false. The element type is not checked by the cast, so a
                    // non-TextView element fails only when the loop reaches it.
                    loop@ for (bt in value as List<TextView>) {
                        if (bt.isSelected) {
                            isSel = true
                            break@loop
                        }
                    }
                    isSel
                }
            }
            20 -> {
                return  run {
                    var selId: Any? = null
                    // Returns the tag of the first selected TextView, which may itself be null.
                    // Null is also the result when nothing is selected or the list is empty.
                    loop@ for (bt in value as List<TextView>) {
                        if (bt.isSelected) {
                            selId = bt.tag
                            break@loop
                        }
                    }
                    selId
                }
            }
            21 -> {
                return  run {
                    (value as Throwable).message
                    Unit
                }
            }
            22 -> {
                return  run {}
            }
            23 -> {
                return  run {
                    // Same formatting as selector 18: 0 returns "00", 7 takes the prefixed branch,
                    // and 15 gives "15".
                    var timeStr = "00"
                    val t = value as Long
                    if (t != 0.toLong()) {
                        if (t < 10) {
                            timeStr = NumberPadUtil.prefixed(t, "0")
                        } else {
                            timeStr = "$t"
                        }
                    }
                    timeStr
                }
            }
            24 -> {
                // println returns Unit, so selectors 24 and 25 return Unit after logging; a null
                // value prints as "null".
                return  println("onNext-->" + (value as Int?))
            }
            25 -> {
                return  println("onError-->" + (value as Throwable?))
            }
            26 -> {
                return  run {}
            }
            27 -> {
                // Gift download progress is handled here and its errors in selector 28.
                return  LoadGiftService.onDownloadResult(value as Progress)
            }
            28 -> {
                return  LoadGiftService.onDownloadError(value as Throwable)
            }
            else -> {
                // Every selector outside 0 to 28 lands here and is cast to Progress.
                return  LoadVideoService.onDownloadResult(value as Progress)
            }
        }
    }
}
