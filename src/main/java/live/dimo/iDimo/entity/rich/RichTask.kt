/*
 * Groups task lists into three categories; each list is nullable and empty by default.
 */
package live.dimo.iDimo.entity.rich

data class RichTask(
    val DAY: List<RichTaskItem>? = emptyList(),//每日任务
    val NEW: List<RichTaskItem>? = emptyList(),//新手任务
    val GOLD: List<RichTaskItem>? = emptyList(),//财富任务
) {
    override fun toString(): String {
        return "RichTask(DAY=$DAY, NEW=$NEW, GOLD=$GOLD)"
    }
}
