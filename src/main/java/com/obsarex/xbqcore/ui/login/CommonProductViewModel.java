/*
 * Runs product-list and order-confirmation requests through AppExecutors.runNetworkIO and
 * publishes each raw DataResponse on a LiveData field for the screen to observe. Responses are
 * posted whether or not they succeeded, so observers must check them. postValue lets the task
 * publish from whatever thread runNetworkIO uses; if several values are posted before the main
 * thread handles them, observers receive only the last.
 */
package com.obsarex.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.obsarex.xbqcore.base.AppExecutors;
import com.obsarex.xbqcore.base.BaseViewModel;
import com.obsarex.xbqcore.constants.FeatureEnum;
import com.obsarex.xbqcore.constants.PayTypeEnum;
import com.obsarex.xbqcore.net.ApiResponse;
import com.obsarex.xbqcore.net.DataResponse;
import com.obsarex.xbqcore.net.HttpUtils;
import com.obsarex.xbqcore.net.common.CommonApiService;
import com.obsarex.xbqcore.net.common.dto.ConfirmOrderDto;
import com.obsarex.xbqcore.net.common.dto.ProductListDto;
import com.obsarex.xbqcore.net.common.vo.ConfirmOrderVO;
import com.obsarex.xbqcore.net.common.vo.ProductVO;

import java.util.List;
import java.util.Map;

public class CommonProductViewModel extends BaseViewModel {
    public final MutableLiveData<DataResponse<List<ProductVO>>> productListLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataResponse<ConfirmOrderVO>> confirmOrderLiveData = new MutableLiveData<>();
    public final MutableLiveData<Map<String, String>> alipayResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> orderStatusLiveData = new MutableLiveData<>();

    /**
     * 查询指定功能的产品列表
     */
    public void loadProducts(FeatureEnum feature) {
        // The service is obtained from HttpUtils inside the task, and the request carries only the
        // chosen feature.
        AppExecutors.runNetworkIO(() -> {
            CommonApiService apiService = HttpUtils.getService(CommonApiService.class);
            DataResponse<List<ProductVO>> response = apiService.productList(new ProductListDto(feature));
            productListLiveData.postValue(response);
        });
    }


    /**
     * 确认订单
     * @param payType 支付类型
     * @param dto 要确认订单的信息
     */
    public void confirmOrder(PayTypeEnum payType, ConfirmOrderDto dto) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<ConfirmOrderVO> response = HttpUtils.getService(CommonApiService.class).confirmOrder(dto);
            confirmOrderLiveData.postValue(response);
        });
    }

}
