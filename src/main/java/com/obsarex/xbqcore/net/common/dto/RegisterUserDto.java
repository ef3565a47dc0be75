/*
 * Register-or-login request body; Gson sends application, userName and password as JSON fields
 * named like the fields.
 */
package com.obsarex.xbqcore.net.common.dto;

import com.obsarex.xbqcore.net.BaseDto;

public class RegisterUserDto extends BaseDto {
    public String application;
    public String userName;
    public String password;

    public RegisterUserDto(String application, String userName, String password) {
        this.application = application;
        this.userName = userName;
        this.password = password;
    }
}
