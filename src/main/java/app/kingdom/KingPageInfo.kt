package app.kingdom

/**
 * A kingdom page load request as a grade row hands it on: whose subtree (userCode), which rows and
 * users, how many days, and whether it refreshes the page.
 */
data class KingPageInfo(
    var userCode: Int = 0,
    var behList: List<Int>? = null,
    var uidList: List<Int>? = null,
    var days: Int? = null,
    var refresh: Boolean = false,
)
