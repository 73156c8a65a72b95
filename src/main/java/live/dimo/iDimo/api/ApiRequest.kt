/*
 * Names the request header keys; ApiRequestHelper.getHeaderParams puts most of them on every
 * request, with values such as the device id, access token, version, language and timestamp.
 */
package live.dimo.iDimo.api

object ApiRequest {
    const val PLATFORM = "mb-platform"
    const val DEVICE_ID = "mb-device-id"
    const val SIGN_ID = "mb-sign-id"
    const val ACCESS_TK = "mb-tk"
    const val ACCESS_TOKEN = "mb-access-token"
    const val ACCESS_REFRESH_TOKEN = "mb-refresh-token"
    const val APP_VERSION = "mb-version"
    const val APP_VERSION_NAME = "mb-version-str"
    const val APP_CHANNEL = "mb-channel"
    const val APP_TIMEZONE_ID = "mb-timezone-id" //timeZoneId
    const val APP_LANGUAGE = "mb-language" //app language
    const val APP_TIMESTAMP = "mb-timestamp"
    const val AID = "mb-aid"
    const val DN = "mb-dn"
}
