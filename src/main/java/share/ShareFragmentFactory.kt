package share

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Builds the pages of the share sheet (ShareDialog): [type] is the relation list shown, 0 friends,
 * 2 followers, 3 the chief list (UserApi.relationList), with the sheet's arguments.
 */
object ShareFragmentFactory {

    fun create(type: Int, args: Bundle): Fragment = ShareUserListFragment().apply {
        arguments = Bundle(args).apply { putInt("relationType", type) }
    }
}
