/*
 * Request body for taskDetail; the task id given to the constructor is stored as id.
 */
package com.obsarex.xbqcore.net.swapface;

import com.obsarex.xbqcore.net.BaseDto;

public class SwapFaceTaskDetailDto extends BaseDto {
    public long id;
    public SwapFaceTaskDetailDto(long taskId) {
        this.id = taskId;
    }
}
