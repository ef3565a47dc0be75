package com.obsarex.xbqcore.net.swapface;

import com.obsarex.xbqcore.net.BaseDto;

public class NewSwapFaceTaskDto extends BaseDto {

    private long imageId1;

    private long imageId2;

}
