/*
 * Extends the room creation request with one extra themeType string.
 */
package live.dimo.iDimo.entity.aRequest

class CreateRoomReqEx : CreateRoomReq() {
    var themeType: String? = ""
}
