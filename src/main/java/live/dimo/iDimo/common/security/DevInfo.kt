/*
 * Collects touch-down statistics and the device's supported ABIs into a JSON string. Motion events
 * must first be fed to updateEvent. devParams gives output only after some ACTION_DOWN has
 * repeated the previous one's size and some ACTION_DOWN, not necessarily the same one, has
 * repeated the previous one's pressure.
 */
package live.dimo.iDimo.common.security

import android.os.Build
import android.view.MotionEvent

import json.JsonUtils

import format.NumberFormatUtils

class DevInfo {

    private var size: Float? = null
    private var sizeCount = 0

    //压力感应
    private var pressure: Float? = null
    private var pressureCount = 0

    fun updateEvent(event: MotionEvent?) {
        if (null != event && event.action == MotionEvent.ACTION_DOWN) {
            val _size = event.size
            // Counts how often a touch-down reports exactly the same size as the touch-down before
            // it; the first event compares against null and never counts.
            if (size == _size) {
                sizeCount += 1
            }
            size = _size
            val _pressure = event.pressure
            if (pressure == _pressure) {
                pressureCount += 1
            }
            pressure = _pressure
        }
    }

    fun devParams(): String? {
        // Returns null until both repeat counters have been raised at least once.
        if (sizeCount < 1 || pressureCount < 1) {
            return null
        }
        val map = LinkedHashMap<String?, String>()
        map["size"] = NumberFormatUtils.format(size ?: 0f)
        map["pressure"] = NumberFormatUtils.format(pressure ?: 0f)
        map["sc"] = sizeCount.toString()
        map["pc"] = pressureCount.toString()
        try {
            val abis = Build.SUPPORTED_ABIS
            val cpus = StringBuilder()
            // Joins the ABIs with commas and leaves no trailing separator, so two ABIs give "a,b".
            for (i in abis.indices) {
                cpus.append(abis[i])
                if (i < abis.size - 1) {
                    cpus.append(",")
                }
            }
            map["cpu"] = cpus.toString()
        } catch (e: Exception) {
            // If reading the ABIs fails, the JSON is still produced, just without a cpu entry.
            e.printStackTrace()
        }
        return JsonUtils.toJson(map)
    }

}
