/*
 * Tells EasySocket how to frame packets: a 19-byte header, followed by a body whose length comes
 * from the header.
 */
package live.dimo.iDimo.app.socket

import com.easysocket.interfaces.config.IMessageProtocol
import java.nio.ByteOrder

class TCPMessageProtocol : IMessageProtocol {

    override val headerLength: Int
        get() = 19

    override fun getBodyLength(header: ByteArray?, byteOrder: ByteOrder?): Int {
        try {
            if(header == null || header.size < headerLength){
                return 0
            }
            // header bytes 4 and 5 hold the total packet length
            return ByteUtil.byteToShort(header[5],header[4]) - headerLength
        }catch (ex : Exception){
            ex.printStackTrace()
        }

        // If reading the length throws, the header length, 19, is returned as the body length.
        return headerLength
    }

}
