/*
 * Logs a user in. One task sends a device-registration request and ignores its response. Another
 * saves the credentials, calls register-login, caches the login data only on success and posts the
 * response.
 */
package com.obsarex.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.obsarex.xbqcore.base.AppExecutors;
import com.obsarex.xbqcore.base.BaseViewModel;
import com.obsarex.xbqcore.net.DataResponse;
import com.obsarex.xbqcore.net.HttpUtils;
import com.obsarex.xbqcore.net.common.CommonApiService;
import com.obsarex.xbqcore.net.common.dto.ApplicationDto;
import com.obsarex.xbqcore.net.common.dto.RegisterUserDto;
import com.obsarex.xbqcore.net.common.vo.LoginVO;
import com.obsarex.xbqcore.utils.CacheUtils;

public class LoginViewModel extends BaseViewModel {
    public final MutableLiveData<DataResponse<LoginVO>> loginLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> trackersLiveData = new MutableLiveData<>();

    /**
     * 登录
     *
     * @param app      应用名称
     * @param userName 登录用户名
     * @param password 登录密码
     */
    public void login(String app, String userName, String password) {
        // 1. 标记设备是新安装
        AppExecutors.runNetworkIO(() -> {
            HttpUtils.getService(CommonApiService.class)
                    .newDeviceUser(new ApplicationDto(app));
        });

        // Nothing here waits for the device task, so the two requests may overlap, depending on
        // how runNetworkIO schedules them.
        AppExecutors.runNetworkIO(() -> {
            // 2. 登录
            CacheUtils.setUserNamePassword(userName, password);
            // Credentials are saved just before this call, so they remain cached even when login
            // fails.
            DataResponse<LoginVO> login = HttpUtils.getService(CommonApiService.class)
                    .registerLogin(new RegisterUserDto(app, userName, password));
            if (login.success()) {
                CacheUtils.setLoginData(login.getData());
            }
            loginLiveData.postValue(login);
        });
    }

}
