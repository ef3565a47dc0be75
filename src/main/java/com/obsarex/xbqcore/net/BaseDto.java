package com.obsarex.xbqcore.net;

/**
 * 请求对象的基类, 以 JSON 发送
 */
public class BaseDto {
}
