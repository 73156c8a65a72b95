package live.dimo.iDimo.entity.aRequest

/**
 * A web page's request to call a server API through the app: [api] is the path, [ctx] the service
 * context put before it (empty: the app's own base address), [data] the JSON body.
 */
class ForApi {
    var api: String? = null
    var ctx: String? = null
    var data: MutableMap<String, Any> = HashMap()
}
