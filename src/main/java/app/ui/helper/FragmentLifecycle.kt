package app.ui.helper

/**
 * A page of a tab or pager screen that the host tells when it is shown to the user, hidden, or
 * tapped again (refresh). Hosts call [onVisibilityChanged] (also [onSelectChanged],
 * [setPageVisible]), [refresh] and [onPageHidden]; a page overrides those or the same events
 * under the names it uses (e.g. onVisibleChanged, setUserVisible, scrollToTop, onHide).
 */
interface FragmentLifecycle {

    /** The page became visible (true) or hidden (false) to the user. */
    fun onVisibilityChanged(visible: Boolean) {
        onVisibleChanged(visible)
        setUserVisible(visible)
        onUserVisibleChanged(visible)
    }

    fun onSelectChanged(selected: Boolean) = onVisibilityChanged(selected)

    fun setPageVisible(visible: Boolean) = onVisibilityChanged(visible)

    fun onVisibleChanged(visible: Boolean) {}

    fun setUserVisible(isVisibleToUser: Boolean) {}

    fun onUserVisibleChanged(isVisible: Boolean) {}

    /** The page's tab was tapped again or its content changed: it reloads or returns to the top. */
    fun refresh() {
        scrollToTop()
        onPageShown()
        onPageShow()
        onShow()
        onEnter()
        onPrepare()
        onPageCreated()
    }

    fun scrollToTop() {}

    fun onPageShown() {}

    fun onPageShow() {}

    fun onShow() {}

    fun onEnter() {}

    fun onPrepare() {}

    fun onPageCreated() {}

    /** The page left the screen. */
    fun onPageHidden() {
        onHide()
        onPageHide()
        onLeave()
        onPauseFragment()
        onLoadComplete()
        onRelease()
        onPageDestroyed()
    }

    fun onHide() {}

    fun onPageHide() {}

    fun onLeave() {}

    fun onPauseFragment() {}

    fun onLoadComplete() {}

    fun onRelease() {}

    fun onPageDestroyed() {}
}
