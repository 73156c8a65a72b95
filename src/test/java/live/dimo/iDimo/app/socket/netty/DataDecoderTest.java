/*
 * Feeds hand-built frames into DataDecoder through an EmbeddedChannel. For a valid frame it reads
 * back the decoded DataTcpBean. For a frame with another magic value it checks that nothing is
 * produced and the channel is closed.
 */
package live.dimo.iDimo.app.socket.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import org.junit.Test;

/** The game socket's frame decoding. */
public class DataDecoderTest {

    /**
     * Frame layout: a 4-byte magic value, a 2-byte length counting the whole frame, type byte 3,
     * the index byte, an extra zero byte when index is not 1, a 10-byte message id, then the UTF-8
     * body. For the body {"a":1} with index 0, that is 4+2+1+1+1+10+7 = 26 bytes, which matches
     * the length field 19 + 7.
     */
    private static ByteBuf frame(int magic, int index, String body) {
        byte[] content = body.getBytes(StandardCharsets.UTF_8);
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(magic);
        buf.writeShort(19 + content.length);
        buf.writeByte(3);
        buf.writeByte(index);
        if (index != 1) {
            buf.writeByte(0);
        }
        buf.writeBytes("abcdefghij".getBytes(StandardCharsets.UTF_8));
        buf.writeBytes(content);
        return buf;
    }

    @Test
    public void decodesTypeIdAndBody() {
        EmbeddedChannel channel = new EmbeddedChannel(new DataDecoder());
        channel.writeInbound(frame(17631767, 0, "{\"a\":1}"));
        DataTcpBean bean = channel.readInbound();
        assertEquals(Byte.valueOf((byte) 3), bean.getMsgType());
        assertEquals("abcdefghij", bean.getMsgId());
        assertEquals("{\"a\":1}", bean.getBodyStr());

        channel.writeInbound(frame(17631767, 0, ""));
        // A frame with no body bytes decodes to a null body string, not an empty one.
        assertNull(((DataTcpBean) channel.readInbound()).getBodyStr());
    }

    @Test
    public void wrongMagicClosesTheConnection() {
        EmbeddedChannel channel = new EmbeddedChannel(new DataDecoder());
        channel.writeInbound(frame(1234, 0, "x"));
        assertNull(channel.readInbound());
        assertFalse(channel.isOpen());
    }
}
