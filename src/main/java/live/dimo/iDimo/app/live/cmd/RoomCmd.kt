/*
 * Room command data: five integer fields plus optional sign and v strings.
 */
package live.dimo.iDimo.app.live.cmd

data class RoomCmd (
    var p:Int,
    var a :Int,
    var s : Int,
    var f:Int,
    var t:Int,
    var sign :String? = ""
        ){
        var v :String? = ""
}
