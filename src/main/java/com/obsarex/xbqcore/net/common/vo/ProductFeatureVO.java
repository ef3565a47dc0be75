/*
 * One feature included in a product, read from JSON. Each limit is a flag with its details:
 * amountDesc goes with the count limit, and expireLength with expireUnit describes the time limit,
 * such as 3 with MONTH for three months.
 */
package com.obsarex.xbqcore.net.common.vo;

import com.obsarex.xbqcore.constants.ExpireUnitEnum;
import com.obsarex.xbqcore.constants.FeatureEnum;

/**
 * 产品包含的一个功能, 可以限次数, 可以限时长
 */
public class ProductFeatureVO {
    private FeatureEnum feature;
    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    private int expireLength;
    private ExpireUnitEnum expireUnit;

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
