/*
 * Carries a URL plus an optional original URL, cookie and Intent extras.
 */
package live.dimo.iDimo.entity.common

import android.content.Intent

data class UrlParams(var mUrl: String,
                     var originalUrl: String? = null,
                     var cookie: String? = null,
                     var extras: Intent? = null)
