/*
 * Order request body; Gson writes the public fields as JSON, with payType as its constant name
 * such as ALIPAY.
 */
package com.obsarex.xbqcore.net.common.dto;

import com.obsarex.xbqcore.constants.PayTypeEnum;
import com.obsarex.xbqcore.net.BaseDto;

public class ConfirmOrderDto extends BaseDto {
    public String userName;
    public long productId;
    public PayTypeEnum payType;

    public ConfirmOrderDto(String userName, long productId, PayTypeEnum payType) {
        this.userName = userName;
        this.productId = productId;
        this.payType = payType;
    }
}
