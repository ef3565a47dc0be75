/*
 * Request body that identifies a file to download by its numeric id.
 */
package com.obsarex.xbqcore.net.common.dto;

import com.obsarex.xbqcore.net.BaseDto;

public class DownloadFileDto extends BaseDto {

    public long fileId;

    public DownloadFileDto(long fileId) {
        this.fileId = fileId;
    }
}
