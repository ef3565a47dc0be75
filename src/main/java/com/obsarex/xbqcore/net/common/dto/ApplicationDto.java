/*
 * Request body carrying an application name, sent when registering a newly installed device.
 */
package com.obsarex.xbqcore.net.common.dto;

import com.obsarex.xbqcore.net.BaseDto;

public class ApplicationDto extends BaseDto {
    public String application;
    public ApplicationDto(String application) {
        this.application = application;
    }
}
