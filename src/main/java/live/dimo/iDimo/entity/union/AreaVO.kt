package live.dimo.iDimo.entity.union

import live.dimo.iDimo.entity.common.Country

/**
 * Numeric fields default to 0 and strings to empty, but subCountryList defaults to null.
 */
data class AreaVO(
    val id: Int? = 0,// 区域id
    val dn: Int? = 0,// 国家区号
    val name: String? = "",//区域名称
    val locale: String? = "",//区域所属语言
    val timezone: String? = "",//时区
    val icon: String? = "",//图标
    val subCountryList: List<Country>? = null// 所属国家列表
)
