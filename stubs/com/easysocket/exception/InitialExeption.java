// Stand-in for EasySocket's InitialExeption (com.easysocket.exception): thrown when the client is set up wrongly.
// Written from the app's callers (app/socket/SocketManager); not the library's code.
package com.easysocket.exception;

public class InitialExeption extends RuntimeException {
    public InitialExeption(String message) {
        super(message);
    }
}
