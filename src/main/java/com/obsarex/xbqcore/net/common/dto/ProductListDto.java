/*
 * Request body for the product list call; CommonProductViewModel.loadProducts fills it with the
 * feature whose products are wanted.
 */
package com.obsarex.xbqcore.net.common.dto;

import com.obsarex.xbqcore.constants.FeatureEnum;
import com.obsarex.xbqcore.net.BaseDto;

/**
 * 查询产品列表的请求对象
 */
public class ProductListDto extends BaseDto {
    /**
     * 查询的会员功能
     */
    public FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }
}
