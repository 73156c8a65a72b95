package app.uiconfig

/** How short text messages are shown: a Snackbar on the current screen, or (the default) a Toast. */
object ToastSettings {
    @JvmField
    var useSnackbar = false
}
