package app.kingdom

import androidx.fragment.app.Fragment

/**
 * A main-tab host of the kingdom pages. After the user binds to a kingdom with an invite code,
 * the embedded code page asks its host to [refreshKing], which shows the kingdom instead.
 */
abstract class BaseKingFragment : Fragment() {
    abstract fun refreshKing()
}
