package com.obsarex.xbqcore.net.common;

import com.obsarex.xbqcore.net.ApiResponse;
import com.obsarex.xbqcore.net.DataResponse;
import com.obsarex.xbqcore.net.common.dto.ApplicationDto;
import com.obsarex.xbqcore.net.common.dto.ConfirmOrderDto;
import com.obsarex.xbqcore.net.common.dto.ProductListDto;
import com.obsarex.xbqcore.net.common.dto.RegisterUserDto;
import com.obsarex.xbqcore.net.common.vo.ConfirmOrderVO;
import com.obsarex.xbqcore.net.common.vo.LoginVO;
import com.obsarex.xbqcore.net.common.vo.ProductVO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户、产品和订单的公共接口
 */
public interface CommonApiService {
    /** 标记新安装的设备 */
    @POST("common/new_device_user")
    ApiResponse newDeviceUser(@Body ApplicationDto dto);

    /** 注册或登录 */
    @POST("common/register_login")
    DataResponse<LoginVO> registerLogin(@Body RegisterUserDto dto);

    /** 某个功能的产品列表 */
    @POST("common/product_list")
    DataResponse<List<ProductVO>> productList(@Body ProductListDto dto);

    /** 确认订单 */
    @POST("common/confirm_order")
    DataResponse<ConfirmOrderVO> confirmOrder(@Body ConfirmOrderDto dto);
}
