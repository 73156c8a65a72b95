package model

/**
 * The kingdom totals of one tab: [first] the tab key (the request type), [second] the total profit, [third] the
 * members, [fourth] the profit of the tab's kind, [fifth] the new members.
 */
data class ValueTriple<A, B, C, D, E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
)
