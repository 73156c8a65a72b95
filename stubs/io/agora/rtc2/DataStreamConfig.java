// Stand-in for Agora RTC's DataStreamConfig (io.agora.rtc2): the options of a data stream; the
// stand-in's in-process streams are always reliable and ordered, so it has none to set.
package io.agora.rtc2;

public class DataStreamConfig {
}
