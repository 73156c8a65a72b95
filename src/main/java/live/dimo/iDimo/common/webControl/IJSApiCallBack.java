package live.dimo.iDimo.common.webControl;

/**
 * JS接口回调
 *
 */
public interface IJSApiCallBack {

  /**
   * 页面video视频结束回调
   */
  void onJSVideoEnd();

}
