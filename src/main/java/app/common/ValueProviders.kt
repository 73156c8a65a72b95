package app.common

/**
 * Fixed values handed out through `lazy`. [kind] 26: the key under which a fragment host saves its
 * child fragments, which a sheet that rebuilds its children itself drops from its state.
 */
class ValueProviders(private val kind: Int) : () -> String {

    override fun invoke(): String = when (kind) {
        26 -> "android:support:fragments"
        else -> ""
    }
}
