/*
 * Request data for a presigned URL: width, height, type, scene and suffix, all non-null with empty
 * or zero defaults.
 */
package live.dimo.iDimo.entity.aRequest

data class PreSignedUrlReq(
    var width: Int = 0,
    var height: Int = 0,
    var type: String = "",
    var scene: String = "",
    var suffix: String = "",
) {
    override fun toString(): String {
        return "PreSignedUrlReq(width=$width, height=$height, type=$type, scene=$scene, suffix=$suffix)"
    }
}
