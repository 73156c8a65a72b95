package live.dimo.iDimo.ui.message.vm

/**
 * Builds the request clients (api/network classes) the message view models use.
 */
object RequestUtil {

    @JvmStatic
    fun <T> obtainService(service: Class<T>): T = service.getDeclaredConstructor().newInstance()
}
