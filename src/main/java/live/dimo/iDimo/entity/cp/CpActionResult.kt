/*
 * Pairs an action type code with a CP user entry and a wrapped response.
 */
package live.dimo.iDimo.entity.cp

import live.dimo.iDimo.entity.BaseResponseWrapper

class CpActionResult {
    var actionType: Int? = null
    var cpVo: CpVO? = null
    var result: BaseResponseWrapper<Any>? = null
}
