/*
 * Feature a user holds; CacheUtils.canUse allows it only while expireTime is later than
 * System.currentTimeMillis().
 */
package com.obsarex.xbqcore.net.common.vo;

import com.obsarex.xbqcore.constants.FeatureEnum;

/**
 * 用户开通的一个功能, 到 expireTime (毫秒) 为止
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    private long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
