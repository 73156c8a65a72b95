/*
 * Extends GameCallback with start, end and last timestamps, each zero until assigned.
 */
package app.metrics;

public final class TimingRecord extends GameCallback {

    public long startTime;
    public long endTime;
    public long lastTime;

    public TimingRecord(MetricsOwner owner, MetricsOptions options) {
        super(owner, options);
    }
}
