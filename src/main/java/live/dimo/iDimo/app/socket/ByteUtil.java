/*
 * Static helpers that turn bytes and integers into lowercase hexadecimal text, two characters per
 * byte with the high nibble first. One helper joins two bytes into a short.
 */
package live.dimo.iDimo.app.socket;

public class ByteUtil {
    /**
     * 字节数组转16进制字符串
     * @param b 字节数组
     * @return 16进制字符串
     */
    public static String byteArrayToHexString(byte[] b) {
        // Null and empty arrays both give an empty string. Otherwise the result is twice the array
        // length.
        if (b == null || b.length == 0) return "";
        StringBuilder resultSb = new StringBuilder();
        for (byte aB : b) {
            resultSb.append(byteToHexString(aB));
        }
        return resultSb.toString();
    }

    /**
     * 字节转十六进制字符串
     * @param mByte 字节
     * @return 16进制字符串
     */
    public static String byteToHexString(byte mByte) {
        char[] HEX_CHAR_TABLE = {
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};
        // The 0x0f masks undo sign extension. Byte 0xA4 shifts to 0xFFFFFFFA, which masks to 10
        // and gives 'a'. The low nibble 4 gives '4', so the result is "a4".
        char[] buf = new char[2];
        // 例如：b=10100100，取高四位，向右移四位（带符号位）
        // 所以，1010 -> 10
        buf[0] = HEX_CHAR_TABLE[(mByte >> 4) & 0x0f];
        // 取低四位 100
        buf[1] = HEX_CHAR_TABLE[mByte & 0x0f];
        return new String(buf);
    }

    /**
     * 两个字节转为short类型<br>
     * @param b 低八位
     * @param b1 高八位
     * @return short类型的值
     */
    public static short byteToShort(byte b, byte b1) {
        // Masking b with 0xff stops a negative low byte from filling the high bits. For example,
        // b=0x34 and b1=0x12 give 0x1234.
        return (short)((b & 0xff) | (b1  << 8));
    }

    /**
     * 转换int类型到16进制
     * @param num int整型数
     * @return 16进制字符串
     */
    public static String intToHexString(int num) {
        // Bytes are stored most significant first, and each cast keeps only the low eight bits. So
        // 255 becomes "000000ff".
        byte[] buf = new byte[4];
        buf[0] = (byte)((num >> 24) & 0xff);
        buf[1] = (byte)((num >> 16) & 0xff);
        buf[2] = (byte)((num >> 8) & 0xffff);
        buf[3] = (byte)(num & 0xffffff);

        StringBuilder resultSb = new StringBuilder();
        for(int i =0; i< 4; i++) {
            resultSb.append(ByteUtil.byteToHexString(buf[i]));
        }
        return resultSb.toString();
    }

    /**
     * 转换short类型到16进制
     * @param num short整型数
     * @return 16进制字符串
     */
    public static String shortToHexString(short num) {
        byte[] buf = new byte[2];
        buf[0] = (byte)((num >> 8) & 0xff);
        buf[1] = (byte)(num & 0xff);

        StringBuilder resultSb = new StringBuilder();
        for(int i =0; i< 2; i++) {
            resultSb.append(ByteUtil.byteToHexString(buf[i]));
        }
        return resultSb.toString();
    }
}
