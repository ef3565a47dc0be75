/*
 * Purchasable product read from JSON. Prices are BigDecimal so amounts keep their exact decimal
 * value, and id is what PayActivity sends as productId when confirming an order.
 */
package com.obsarex.xbqcore.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 可购买的产品
 */
public class ProductVO {
    private long id;
    private String name;
    private String description;
    private BigDecimal price;
    private BigDecimal oldPrice;
    private List<ProductFeatureVO> productFeatures;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
