/*
 * Static helpers that pass a fixed enter and exit animation resource id pair to
 * overridePendingTransition, which Android applies only right after startActivity or finish.
 */
package live.dimo.iDimo.app.utils;

import android.app.Activity;

/**
 * 跳转页面工具类
 */

public class ChangePageUtils {

	/**
	 * 跳转到下一个页面(无动画)
	 */
	public static void changeViewInAnim(Activity activity){
	}

	/**
	 * 退出当前页面的动画
	 */
	public static void changeViewOutAnim(Activity activity){
		activity.overridePendingTransition(2130772014,
				2130772021);
	}

	/**
	 * 跳转到下一个页面(底边滑入)
	 */
	public static void changeViewInAnimBottom(Activity activity){
		activity.overridePendingTransition(2130771993,
				2130771988);
	}

	/**
	 * 跳转到下一个页面(底边滑出)
	 */
	public static void changeViewOutAnimBottom(Activity activity){
		// The enter id here is the same id that changeViewInAnimBottom passes as its exit
		// animation.
		activity.overridePendingTransition(2130771988,
				2130771994);
	}
}
