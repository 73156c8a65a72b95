/*
 * Immutable song record whose four nullable string fields all default to empty strings.
 */
package live.dimo.iDimo.entity.chatroom

data class MSOnline(
    val author: String? = "",
    val file: String? = "",
    val name: String? = "",
    val singer: String? = ""
){
    override fun toString(): String = "MSOnline(author=$author, file=$file, name=$name, singer=$singer)"
}
