/*
 * Order result read from JSON; PayActivity shows orderNo together with the paid state.
 */
package com.obsarex.xbqcore.net.common.vo;

/**
 * 确认订单的结果
 */
public class ConfirmOrderVO {
    private String orderNo;
    private boolean paid;

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isPaid() {
        return paid;
    }
}
