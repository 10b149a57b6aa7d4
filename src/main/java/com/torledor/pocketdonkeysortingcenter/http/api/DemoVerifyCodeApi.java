/*
 * Checks a verification code: setPhone and setCode fill the two parameters and each returns this;
 * both stay null when unset.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    校验验证码
 */
public final class DemoVerifyCodeApi implements IRequestApi {

    /**
     * 手机号, 验证码
     */
    private String phone, code;

    @Override
    public String getApi() {
        return "code/checkout";
    }

    public DemoVerifyCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public DemoVerifyCodeApi setCode(String code) {
        this.code = code;
        return this;
    }

}
