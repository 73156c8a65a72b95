/*
 * Declares a suspending block that sends its values to a ValueCollector.
 */
package flow

internal interface FlowBlock {

    suspend fun collectTo(scope: ValueCollector)
}
