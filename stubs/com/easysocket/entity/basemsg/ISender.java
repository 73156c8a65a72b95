// Stand-in for EasySocket's sender type (com.easysocket.entity.basemsg): a message that packs itself into the
// bytes written to the socket. Written from the app's callers; not the library's code.
package com.easysocket.entity.basemsg;

public interface ISender {
    byte[] pack();
}
