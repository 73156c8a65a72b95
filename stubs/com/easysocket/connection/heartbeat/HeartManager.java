// Part of the EasySocket stand-in (com.easysocket.connection.heartbeat): sends the heartbeat frame every
// heartbeatFreq ms while active; when more than maxHeartbeatLoseTimes go unanswered it drops the connection so
// that it reconnects. The app resets lostTimes when the server answers a heartbeat.
// Written from the app's callers (app/socket/SocketManager); not the library's code.
package com.easysocket.connection.heartbeat;

import com.easysocket.config.EasySocketOptions;
import com.easysocket.interfaces.conn.IConnectionManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HeartManager {
    private final IConnectionManager connection;
    /** The frame sent as heartbeat. */
    public byte[] heartbeatData;
    /** Whether startHeartbeat may run. */
    public boolean active;
    /** Heartbeats sent since the last answer. */
    public final AtomicInteger lostTimes = new AtomicInteger();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "EasySocket-heartbeat");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> beat;

    public HeartManager(IConnectionManager connection) {
        this.connection = connection;
    }

    public synchronized void startHeartbeat() {
        stopBeat();
        EasySocketOptions options = connection.getOptions();
        if (!active || heartbeatData == null || options == null || options.heartbeatFreq <= 0) {
            return;
        }
        lostTimes.set(0);
        byte[] data = heartbeatData;
        beat = timer.scheduleAtFixedRate(() -> {
            if (lostTimes.get() >= options.maxHeartbeatLoseTimes) {
                stopHeartbeat();
                connection.disconnect(true);
                return;
            }
            lostTimes.incrementAndGet();
            connection.upBytes(data);
        }, 0, options.heartbeatFreq, TimeUnit.MILLISECONDS);
    }

    public synchronized void stopHeartbeat() {
        stopBeat();
        lostTimes.set(0);
    }

    private void stopBeat() {
        if (beat != null) {
            beat.cancel(false);
            beat = null;
        }
    }
}
