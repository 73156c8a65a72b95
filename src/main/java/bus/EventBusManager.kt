package bus

import org.simple.eventbus.EventBus

/**
 * The app's one entry to the event bus: screens and dialogs register here to receive the tagged
 * events (`@Subscriber(tag = ...)`) that others post on EventBus.getDefault().
 */
class EventBusManager private constructor() {

    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    companion object {
        private val shared by lazy { EventBusManager() }

        @JvmStatic
        fun getInstance(): EventBusManager = shared
    }
}
