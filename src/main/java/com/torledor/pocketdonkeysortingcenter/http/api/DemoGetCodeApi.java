package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 *    获取验证码
 */
public final class DemoGetCodeApi implements c_2 {

    /**
     * The only request field. Null unless setPhone is called.
     */
    private String phone;

    @Override
    public String a() {
        return "code/get";
    }

    public DemoGetCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
