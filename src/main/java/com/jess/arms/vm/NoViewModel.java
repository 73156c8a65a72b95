package com.jess.arms.vm;

/**
 * Type argument of screens that have no view model: BaseActivity creates none for it.
 */
public class NoViewModel extends BaseViewModel {
}
