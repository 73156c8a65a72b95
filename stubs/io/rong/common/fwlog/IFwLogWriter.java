// Stand-in for RongCloud IM's IFwLogWriter: in-process, no server. A sink for the library's own log lines.
package io.rong.common.fwlog;

public interface IFwLogWriter {
    void write(int level, int type, String tag, String meta, long delaySeconds, boolean retry);
}
