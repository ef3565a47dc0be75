/*
 * Execution states of asynchronous tasks, each with a description read through getDesc.
 */
package com.obsarex.xbqcore.constants;

/**
 * 各种异步任务的执行状态
 */
public enum TaskStatusEnum {
    PENDING("待处理"),
    SUCCESS("处理成功"),
    FAILED("处理失败"),
    ;

    String desc;
    TaskStatusEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
