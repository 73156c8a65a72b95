/*
 * Fixes the server base URL, its service path, the page size and the fixed web page URLs.
 */
package live.dimo.iDimo.api

private const val APP_IP_SAFETY = "https://api.service.example/"

private const val APP_IP_TEST = "https://api-uat.service.example/"

private const val APP_IP_LOCAL = "http://192.168.31.250:8080/"

/**
 * Read once at class load from the app.ip system property, falling back to APP_IP_SAFETY when the
 * property is unset.
 */
val APP_IP: String = System.getProperty("app.ip", APP_IP_SAFETY)

val APP_DOMAIN = APP_IP + "service/"

const val PAGE_SIZE = 20

const val payments = "https://www.service.example/web/payments.html"

const val aragreement = "https://www.service.example/web/aragreement.html"

const val arpolicy = "https://www.service.example/web/arpolicy.html"
