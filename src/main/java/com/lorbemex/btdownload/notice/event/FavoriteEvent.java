package com.lorbemex.btdownload.notice.event;

/**
 * 收藏有变化, 收藏列表重新加载
 */
public class FavoriteEvent {
}
