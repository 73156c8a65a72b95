package live.dimo.iDimo.entity.sys

import live.dimo.iDimo.entity.common.UrlPath

/**
 * 前3名消息
 */
class Top3Msg : MsgBase<UrlPath>()
