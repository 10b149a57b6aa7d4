/*
 * Requests a verification code for the phone number set through setPhone; its path has no api/
 * prefix, unlike the other requests.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    获取验证码
 */
public final class DemoGetCodeApi implements IRequestApi {

    private String phone;

    @Override
    public String getApi() {
        return "code/get";
    }

    public DemoGetCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
