/*
 * Purchasable features, each with a description shown in product feature text through getDesc.
 */
package com.obsarex.xbqcore.constants;

/**
 * 可购买的功能枚举
 */
public enum FeatureEnum {
    TEXT2VOICE("文字转语音"),
    DOC_CONVERT("文档转换"),
    OCR("ocr识别"),
    GOLD_COIN("金币"),
    MULTI_APP("双开会员"),
    PINGTU("拼图会员"),
    BTSEARCH("搜索会员")
    ;

    /**
     * 功能描述
     */
    private String desc;

    private FeatureEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Enum constants are single instances, so this changes the text for every user of the
     * constant; returns this so calls can chain.
     */
    public FeatureEnum setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}
