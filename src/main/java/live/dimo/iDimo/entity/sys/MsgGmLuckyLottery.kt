/*
 * @Keep holder of a nullable integer list and a ListAdvResp skip target.
 */
package live.dimo.iDimo.entity.sys

import androidx.annotation.Keep

import live.dimo.iDimo.entity.home.ListAdvResp

@Keep
data class MsgGmLuckyLottery(
    var fromObj: List<Int>? = null,
    var skipPath: ListAdvResp? = null
)
