/*
 * Pairs an integer type with an untyped params payload that defaults to null.
 */
package live.dimo.iDimo.entity.bs

class BsUpdateParams {
    var type:Int? = 0
    var params:Any? = null
}
