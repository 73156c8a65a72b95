package extension

import android.content.Context
import androidx.fragment.app.Fragment
import io.rong.imkit.conversation.extension.IExtensionModule
import io.rong.imkit.conversation.extension.RongExtension

/**
 * The app's module of the IM input bar (registered in RoomApplication with the application
 * context): it keeps the chat screen and input bar it is attached to, for as long as it is.
 */
class ExtensionModule(val context: Context) : IExtensionModule {

    var fragment: Fragment? = null
        private set

    var extension: RongExtension? = null
        private set

    override fun onAttachedToExtension(fragment: Fragment, extension: RongExtension) {
        this.fragment = fragment
        this.extension = extension
    }

    override fun onDetachedFromExtension() {
        fragment = null
        extension = null
    }
}
