package live.dimo.iDimo.entity.rich

import section.HomeGmAdapter

/**
 * A row is either a header or a task; child defaults to null when omitted.
 */
class RichTaskItemBase(private val isHeader: Boolean, val title:String="", val child: RichTaskItem?=null):HomeGmAdapter{
    // Header rows and task rows use distinct view types.
    override fun getItemType(): Int {
        return if(isHeader()) -99 else -100
    }

    override fun isHeader(): Boolean {
        return isHeader
    }

}
