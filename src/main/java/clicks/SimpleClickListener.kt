/*
 * Kind 3 is the only kind handled: the owner is cast to SimpleActivity, and its binding is read
 * for the message field, which is opened as a web page.
 */
package clicks

import android.view.View
import live.dimo.iDimo.databinding.ActivitySimpleBinding
import live.dimo.iDimo.ui.main.SimpleActivity
import web.WebNavigator

/**
 * Kind 3: SimpleActivity's confirm button opens the typed url in the in-app web page.
 */
class SimpleClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any other kind throws IllegalArgumentException, so this listener must only be built with
        // kind 3.
        when (kind) {
            3 -> {
                val activity = owner as SimpleActivity
                // Surrounding spaces are trimmed, so " a.b " becomes "a.b".
                val url = (activity.c as ActivitySimpleBinding).etMessage.text.toString().trim()
                // A field that is empty or holds only spaces opens nothing.
                if (url.isNotEmpty()) WebNavigator.openWeb(activity, url)
            }
            else -> throw IllegalArgumentException("SimpleClickListener kind $kind")
        }
    }
}
