package chat

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of a room's message list (RoomMessageAdapter): its item type picks the row layout.
 */
interface ChatMessage : MultiItemEntity
