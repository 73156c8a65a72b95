package live.dimo.iDimo.common.event

/**
 * Posted with tag "tag_circle_comment_event" when a comment of post [sharingId] was added
 * ([add] true) or deleted ([add] false, [commentId] the deleted comment).
 */
data class CommentEvent(
    val add: Boolean?,
    val sharingId: Int?,
    val commentId: Int? = null
)
