// Stand-in for Agora RTC's IMediaExtensionObserver (io.agora.rtc2): only named as a parameter type by
// the app; the stand-in engine loads no media extensions, so nothing calls it.
package io.agora.rtc2;

public interface IMediaExtensionObserver {
}
