package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 * Carries only the phone number. setPhone returns this for chaining.
 */
public final class GetPhoneCodeApi implements c_2 {

    private String phone;

    @Override
    public String a() {
        return "api/login/getPhoneCode";
    }

    public GetPhoneCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
