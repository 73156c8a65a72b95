/*
 * Pairs a Rong MessageContent with the itemType that ChatMessage requires.
 */
package live.dimo.iDimo.app.live.rong

import io.rong.imlib.model.MessageContent
import chat.ChatMessage

class MultipleMessage(val content: MessageContent, override val itemType: Int) : ChatMessage
