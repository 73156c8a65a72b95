package extension

import io.rong.imkit.conversation.extension.DefaultExtensionConfig

/**
 * The app's input bar configuration, set in RoomApplication in place of the kit's: the kit's
 * defaults, with the app's own module (ExtensionModule) as the only registered one.
 */
class ExtensionConfig : DefaultExtensionConfig()
