package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 *    校验验证码
 */
public final class DemoVerifyCodeApi implements c_2 {

    /**
     * 手机号, 验证码
     */
    private String phone, code;

    @Override
    public String a() {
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
