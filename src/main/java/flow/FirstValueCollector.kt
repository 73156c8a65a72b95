@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

// Keeps the first emitted value and stops the flow right after it
internal class FirstValueCollector(
    @JvmField val result: Ref.ObjectRef<Any?>
) : ValueCollector {
    /**
     * Only the first value is kept, since collection stops after it.
     */
    override suspend fun emit(value: Any?) {
        result.element = value
        // Passing this as owner lets the catcher recognise its own abort.
        throw AbortFlowException(this)
    }
}
