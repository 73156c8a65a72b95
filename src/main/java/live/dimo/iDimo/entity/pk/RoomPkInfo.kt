/*
 * Holds the live state of one PK match in a room: its id, status, record id, timestamps, and the
 * red and blue members, scores and top-three lists. Server snapshots are merged with updateValue,
 * which only accepts the same pkId, only moves status forward and only raises scores. Gift
 * messages add to a side's score through updatePKValue when they carry a larger record id.
 * Recipients are matched by user code or, for seat-based PKs, through the seat lookup in
 * ChatRoomCenter. fixOffsetTime shifts the current timestamp, and the helpers are kept out of JSON
 * output.
 */
package live.dimo.iDimo.entity.pk

import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.im.message.room.RoomGiftMsg

import com.alibaba.fastjson2.annotation.JSONField

class RoomPkInfo {
    var pkId: Int? = 0 // PK場次 ID
    var pkType: Int? = 0 // PK場次類型
    var pkStatus: Int? = 0 // Pk 狀態
    var pkRecordId: Long? = 0L // PK紀錄編號
    var curTimestamp: Long? = 0L // 目前系統時間戳
    var startTimestamp: Long? = 0L // 開始時間戳
    var endTimestamp: Long? = 0L // 結束時間戳
    var redImage: String? = ""
    var blueImage: String? = ""
    var redValue: Int? = 0
    var blueValue: Int? = 0

    //pkType 1 為用戶編號, 2 為座位序號
    var redMembers: ArrayList<Int>? = null
    var blueMembers: ArrayList<Int>? = null

    var blueTop3: ArrayList<Int>? = null
    var redTop3: ArrayList<Int>? = null
    var blueTop3User: ArrayList<PKTopUser>? = null
    var redTop3User: ArrayList<PKTopUser>? = null

    @JSONField(serialize = false)
    var elapsed: Long? = 0L

    @JSONField(serialize = false)
    fun equalId(target: RoomPkInfo?): Boolean {
        target ?: return false
        // A null pkId becomes 0 on the target but -1 here, so two objects with no id never match.
        return (target.pkId ?: 0) == (this.pkId ?: -1)
    }

    @JSONField(serialize = false)
    fun isValid(): Boolean {
        // A null pkId counts as 0, so only positive ids are valid.
        return (pkId ?: 0) > 0
    }

    //更新部分值
    @JSONField(serialize = false)
    fun updateValue(target: RoomPkInfo?): Boolean {
        if (target == null) {
            return false
        }
        if (equalId(target) == false) {
            return false
        }
        // The same instance reports true even though nothing is copied.
        if (this === target) {
            return true
        }

        var changed = false

        //status只會往前, 故較高的status直接覆蓋
        if ((target.pkStatus
                ?: 0) > (this.pkStatus ?: 0)
        ) {
            changed = true
            pkStatus = target.pkStatus
        }

        // An equal or newer record id is accepted and sets changed. Scores are only raised, so a
        // local 120 is kept when the server sends 100. Images, timestamps, members and the
        // top3User lists are never copied here.
        if ((target.pkRecordId ?: 0L) >= (this.pkRecordId ?: 0L)) {
            changed = true
            pkRecordId = target.pkRecordId
            if ((target.redValue ?: 0) > (redValue ?: 0)) {
                redValue = target.redValue
            }

            if ((target.blueValue ?: 0) > (blueValue ?: 0)) {
                blueValue = target.blueValue
            }

            // Only a non-empty list replaces the current top three.
            if (target.redTop3 != null && target.redTop3!!.isNotEmpty()) {
                redTop3 = target.redTop3
            }

            if (target.blueTop3 != null && target.blueTop3!!.isNotEmpty()) {
                blueTop3 = target.blueTop3
            }
        }

        return changed
    }

    @JSONField(serialize = false)
    fun isFinishByStatus(): Boolean {
        // Statuses 2 and 3 are both treated as finished.
        if (pkStatus == 3 || pkStatus == 2) {
            return true
        }
        return false
    }

    @JSONField(serialize = false)
    fun updatePKValue(giftMsg: RoomGiftMsg): Boolean {
        // The gift must carry a positive record id that is strictly greater than the stored one.
        // The stored pkRecordId is not updated by this method.
        if (giftMsg.pkRecordId > 0 && giftMsg.pkRecordId > (pkRecordId ?: 0L)) {
            var changed = false
            //優先用star, 沒有再用diamond
            var dm = giftMsg.attachment?.star ?: 0
            if (dm <= 0) {
                dm = giftMsg.attachment?.diamond ?: 0
            }

            if (dm <= 0) {
                return false
            }

            // Quantity below 1, or missing, counts as 1. For example, 10 diamonds times quantity 3
            // gives 30.
            val dmS = dm * Math.max(
                giftMsg.attachment?.quantity ?: 1,
                1
            )

            if (isFinishByStatus()) {
                return false
            }
            giftMsg.toUserList?.let { it ->
                for (item in it) {
                    // Red is checked first, so a recipient listed on both sides only scores for
                    // red. Any pkType other than 1 or 2 adds nothing.
                    if (this.pkType == 1) {
                        //以用戶編號比對, 紅方符合就不再找藍方
                        if (redMembers?.any { uid -> uid == item.userCode } == true) {
                            // If redValue is null it stays null, but changed is still set.
                            redValue = redValue?.plus(dmS)
                            changed = true
                        } else if (blueMembers?.any { uid -> uid == item.userCode } == true) {
                            blueValue = blueValue?.plus(dmS)
                            changed = true
                        }
                    } else if (this.pkType == 2) {
                        //以座位序號取得座位上的用戶比對
                        val m = ChatRoomCenter.instance
                        if (redMembers?.any { seq -> m.getSeatInfoBySeatSeq(seq)?.userCode == item.userCode } == true) {
                            redValue = redValue?.plus(dmS)
                            changed = true
                        } else if (blueMembers?.any { seq -> m.getSeatInfoBySeatSeq(seq)?.userCode == item.userCode } == true) {
                            blueValue = blueValue?.plus(dmS)
                            changed = true
                        }
                    }
                }
            }
            return changed
        }

        return false
    }

    //修正時間
    @JSONField(serialize = false)
    fun fixOffsetTime(offsetTime: Long) {
        // A missing current time falls back to the start time before the offset is added, so start
        // 1000 with offset 50 gives 1050. Each call adds the offset again.
        if (curTimestamp == null || curTimestamp == 0L) {
            curTimestamp = startTimestamp
        }
        curTimestamp?.let {
            curTimestamp = it + offsetTime
        }
    }
}
