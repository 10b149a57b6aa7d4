/*
 * Request for password login. phone, enterpriseSn and password are set through chainable setters,
 * and getApi returns the loginPassword path. The nested Bean declares no fields.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

public final class LoginPwdApi implements IRequestApi {

    private String phone;

    private String enterpriseSn;
    /**
     * Held as a plain String for as long as this request object lives. setPassword stores it
     * without any check.
     */
    private String password;

    @Override
    public String getApi() {
        return "api/login/loginPassword";
    }

    public LoginPwdApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public LoginPwdApi setEnterpriseSn(String enterpriseSn) {
        this.enterpriseSn = enterpriseSn;
        return this;
    }

    public LoginPwdApi setPassword(String password) {
        this.password = password;
        return this;
    }


    public static final class Bean implements Serializable {

    }
}
