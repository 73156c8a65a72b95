/*
 * Holds the string names of bridge events: connection ready or invalid, version changed, H5 ready
 * and user data changed.
 */
package live.dimo.iDimo.app.socket

object BridgeType {

    /**
     * 连接桥
     */
    const val connReady = "connReady"
    const val connInvalid = "connInvalid"

    /**
     * 版本改变
     */
    const val versionChanged = "versionChanged"

    /**
     * h5准备就绪
     */
    const val h5Ready = "h5Ready"

    /**
     * 用户数据变更
     */
    const val userInfoChanged = "userInfoChanged"

}
