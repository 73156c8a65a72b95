package config

/**
 * The config versions of one start setting (countries, gifts) and which local tables
 * (countries, gifts, emoji) ConfigService must download again.
 */
class DialogItem {
    var versionCountry: String? = null
    var versionGift: String? = null
    var needCountry: Boolean = true
    var needGift: Boolean = true
    var needEmoji: Boolean = true
}
