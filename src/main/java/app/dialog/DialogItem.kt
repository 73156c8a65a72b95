/*
 * Describes a row of a list dialog that is also a section entity: a row whose selValue is null
 * counts as a header, and any other row is a selectable item. The secondary constructors build
 * rows from a room-more type, a user-card type or a record category, taking the label from its
 * strResId. The value-and-label constructor stores only the value and the message. Equality and
 * hashing use all four properties.
 */
package app.dialog

import live.dimo.iDimo.entity.my.RecordCategory
import live.dimo.iDimo.ui.chatroom.helper.RoomMoreType
import live.dimo.iDimo.ui.chatroom.helper.RoomUserCardType
import strings.StringResUtils

/**
 * 列表对话框基础bean
 */
class DialogItem(
    var msg: String? = null,
    val selValue: Any? = null,
    val imgUrl: String? = null,
    val resId: Int? = null,
) : com.chad.library.adapter.base.entity.SectionEntity {

    /** A menu row: [value] is handed back on a tap, [kind] names the menu it belongs to. */
    constructor(value: Int, kind: Int, msg: String) : this(msg, value)

    // 房间更多
    constructor(type: RoomMoreType) : this(
        StringResUtils.getString(type.strResId), type, resId = type.picResId
    )

    // 房间用户卡片
    constructor(type: RoomUserCardType) : this(
        StringResUtils.getString(type.strResId), type, resId = type.picResId
    )

    /**
     * A category row has no image and no icon. The category itself becomes selValue, so this row
     * is never a header.
     */
    constructor(category: RecordCategory) : this(
        StringResUtils.getString(category.strResId), category, null
    )

    /**
     * A header gives -99 and an item gives -100, so DialogItem("Title") has type -99 and
     * DialogItem(5, 0, "A") has type -100.
     */
    override val itemType: Int
        get() = if (isHeader) -99 else -100

    override val isHeader: Boolean get() {
        return selValue == null
    }

    /**
     * Two rows are equal only when the message, value, image URL and resource id all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogItem) return false

        if (msg != other.msg) return false
        if (selValue != other.selValue) return false
        if (imgUrl != other.imgUrl) return false
        if (resId != other.resId) return false

        return true
    }

    /**
     * Combines the same four fields with multiplier 31, so rows that are equal also hash the same;
     * a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = msg?.hashCode() ?: 0
        result = 31 * result + (selValue?.hashCode() ?: 0)
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + (resId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DialogBaseBean(msg=$msg, selValue=$selValue, imgUrl=$imgUrl, resId=$resId)"
    }
}
