/*
 * Carries one mutable, nullable integer field, dn, which starts out null.
 */
package live.dimo.iDimo.entity.common

class ParseData {
    var dn: Int? = null
}
