/*
 * Describes an app update: version, text, image, and whether updating is needed or required.
 */
package live.dimo.iDimo.entity.common

/**
 * Text fields default to empty strings, not null.
 */
data class UpdateInfo(
    val appVersion: String? = "",
    val content: String? = "",
    val image: String? = "",
    val mustUpdate: Boolean? = false,
    val needUpdate: Boolean? = false,
    val title: String? = "",
    val versionCode: Int? = 0,
    val ah: String? = null,
    val ahk: String? = null) {
    /**
     * Lists all nine constructor fields in declaration order.
     */
    override fun toString(): String {
        return "UpdateInfo(appVersion=$appVersion, content=$content, image=$image, mustUpdate=$mustUpdate" +
                ", needUpdate=$needUpdate, title=$title, versionCode=$versionCode, ah=$ah, ahk=$ahk)"
    }
}
