/*
 * Time units for membership length, each carrying its Chinese display text returned by getDesc.
 */
package com.obsarex.xbqcore.constants;

/**
 * 会员时长的单位
 */
public enum ExpireUnitEnum {
    DAY("天"),
    MONTH("个月"),
    YEAR("年"),
    ;

    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
