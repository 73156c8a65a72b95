// Stand-in for RongCloud IM's IHandler: in-process, no server. The handle a log writer reports to.
package io.rong.imlib;

public interface IHandler {
}
