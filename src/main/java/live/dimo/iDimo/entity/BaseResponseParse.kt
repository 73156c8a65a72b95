/*
 * Fixes the generic response wrapper's data payload to a nullable ParseData.
 */
package live.dimo.iDimo.entity

import live.dimo.iDimo.entity.common.ParseData

class BaseResponseParse : BaseResponseWrapper<ParseData?>()
