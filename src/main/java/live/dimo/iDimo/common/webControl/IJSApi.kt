/*
 * Lets owners release any JavaScript bridge through a single onDestroy call.
 */
package live.dimo.iDimo.common.webControl

interface IJSApi {

    /**
     * 销毁时执行
     */
    fun onDestroy()
}
