/*
 * Request body for creating a face-swap task from two image ids, sent by
 * SwapFaceApiService.newTask.
 */
package com.obsarex.xbqcore.net.swapface;

import com.obsarex.xbqcore.net.BaseDto;

public class NewSwapFaceTaskDto extends BaseDto {

    private long imageId1;

    private long imageId2;

    public NewSwapFaceTaskDto(long imageId1, long imageId2) {
        this.imageId1 = imageId1;
        this.imageId2 = imageId2;
    }

}
