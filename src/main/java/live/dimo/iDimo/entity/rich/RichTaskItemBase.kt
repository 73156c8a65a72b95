package live.dimo.iDimo.entity.rich

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * A row is either a header or a task; child defaults to null when omitted.
 */
class RichTaskItemBase(override val isHeader: Boolean, val title:String="", val child: RichTaskItem?=null):SectionEntity{
    // Header rows and task rows use distinct view types.
    override val itemType: Int
        get() = if(isHeader) -99 else -100

}
