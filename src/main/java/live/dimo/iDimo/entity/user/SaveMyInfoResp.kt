/*
 * Two nullable fields: invited starts null, while inviterAreaId starts at zero.
 */
package live.dimo.iDimo.entity.user

class SaveMyInfoResp {
    var invited: Boolean? = null
    var inviterAreaId: Int? = 0
}
