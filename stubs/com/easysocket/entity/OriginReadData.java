// Stand-in for EasySocket's OriginReadData (com.easysocket.entity): one frame read from the server, header and
// body. Written from the app's callers (app/socket); not the library's code.
package com.easysocket.entity;

import java.nio.charset.Charset;

public class OriginReadData {
    private final byte[] headerData;
    private final byte[] bodyData;
    private final String charsetName;

    public OriginReadData(byte[] headerData, byte[] bodyData, String charsetName) {
        this.headerData = headerData;
        this.bodyData = bodyData;
        this.charsetName = charsetName == null ? "UTF-8" : charsetName;
    }

    public byte[] getHeaderData() {
        return headerData;
    }

    public byte[] getBodyData() {
        return bodyData;
    }

    public String getBodyString() {
        return new String(bodyData, Charset.forName(charsetName));
    }
}
