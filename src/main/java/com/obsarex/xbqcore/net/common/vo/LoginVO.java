/*
 * Login result; CacheUtils saves it as JSON, and a null userFeatures list is treated by canUse as
 * no features.
 */
package com.obsarex.xbqcore.net.common.vo;

import java.util.List;

/**
 * 登录结果: 用户和他已开通的功能
 */
public class LoginVO {
    private String userName;
    private List<UserFeatureVO> userFeatures;

    public String getUserName() {
        return userName;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }
}
