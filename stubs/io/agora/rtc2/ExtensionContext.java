// Stand-in for Agora RTC's ExtensionContext (io.agora.rtc2): only named as a parameter type by the
// app; the stand-in engine loads no media extensions.
package io.agora.rtc2;

public class ExtensionContext {
}
