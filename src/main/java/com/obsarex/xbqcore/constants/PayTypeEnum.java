/*
 * Payment methods sent in orders; PayActivity only ever sends ALIPAY.
 */
package com.obsarex.xbqcore.constants;

/**
 * 支付方式
 */
public enum PayTypeEnum {
    ALIPAY,
    WXPAY,
}
