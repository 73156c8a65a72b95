/*
 * Pairs a gift task's id with the prizes earned for it; both fields are nullable and default to
 * empty and 0.
 */
package live.dimo.iDimo.entity.sys

import live.dimo.iDimo.entity.rich.LevelGiftPrize

/**
 * 礼物任务达成的奖励
 */
data class TaskPrizeAchieve(
    var prizeList: List<LevelGiftPrize>? = emptyList(),//达成的奖励列表
    var taskId: Int? = 0//任务id
) {
    override fun toString(): String {
        return "TaskPrizeAchieve(prizeList=$prizeList, taskId=$taskId)"
    }
}
