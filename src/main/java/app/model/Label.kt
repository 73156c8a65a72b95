/*
 * Wraps a string so that labels compare, hash and print by that string alone.
 */
package app.model

class Label(val value: String) {
    override operator fun equals(other: Any?): Boolean {
        return (other as? Label)?.let { value == it.value } ?: false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
