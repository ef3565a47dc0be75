/*
 * Retrofit POST endpoints that create a face-swap task from two image ids and fetch a task's
 * details by id, both returning SwapFaceTaskVO.
 */
package com.obsarex.xbqcore.net.swapface;

import com.obsarex.xbqcore.net.DataResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SwapFaceApiService {

    @POST("/webplatform/api/swap_face/new_task")
    DataResponse<SwapFaceTaskVO> newTask(@Body NewSwapFaceTaskDto taskDto);

    @POST("/webplatform/api/swap_face/task_detail")
    DataResponse<SwapFaceTaskVO> taskDetail(@Body SwapFaceTaskDetailDto taskDto);

}
