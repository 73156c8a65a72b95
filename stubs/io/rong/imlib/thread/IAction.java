// Stand-in for RongCloud IM's IAction: in-process, no server. A unit of work run on the library's worker.
package io.rong.imlib.thread;

public interface IAction {
    void action();
}
