/*
 * Request for the login getPhoneCode endpoint, carrying one phone field that is set through a
 * chainable setter and stays null if never set.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetPhoneCodeApi implements IRequestApi {

    private String phone;

    @Override
    public String getApi() {
        return "api/login/getPhoneCode";
    }

    public GetPhoneCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
