package com.obsarex.xbqcore.base;

/**
 * 不需要数据的界面用它
 */
public class EmptyViewModel extends BaseViewModel {
}
