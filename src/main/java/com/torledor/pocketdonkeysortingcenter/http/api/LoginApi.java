/*
 * Request for phone and SMS-code login. The caller chains setPhone, setEnterpriseSn and
 * setSmsCode, and getApi gives the login path. The nested Bean is a Serializable holder for
 * enterprise and user identity values, with paired getters and setters and no other logic.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

public final class LoginApi implements IRequestApi {

    /**
     * All three inputs start as null. The setters neither trim nor validate, so blank or missing
     * values must be caught before sending.
     */
    private String phone;

    private String enterpriseSn;
    private String smsCode;

    @Override
    public String getApi() {
        return "api/login/login";
    }

    public LoginApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }



    /**
     * Writes the enterpriseSn field.
     */
    public LoginApi setEnterpriseSn(String enterpriseSn) {
        this.enterpriseSn = enterpriseSn;
        return this;
    }

    /**
     * Returns this, like the other setters, so the whole request can be built in one chained
     * expression.
     */
    public LoginApi setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }


    /**
     * Every field is an int or a String, so serializing a Bean needs nothing beyond this class.
     */
    public static final class Bean implements Serializable {

        /**
         * enterpriseId and userId are primitive ints. They read as 0 when never set, which cannot
         * be told apart from a real id of 0.
         */
        private int enterpriseId;
        private String enterpriseSn;
        private String enterpriseName;
        /**
         * Kept as an opaque String. Nothing in this class parses or checks it.
         */
        private String authentication;
        private int userId;
        private String userName;
        private String userAccount;
        private String avatar;

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getEnterpriseSn() {
            return enterpriseSn;
        }

        public void setEnterpriseSn(String enterpriseSn) {
            this.enterpriseSn = enterpriseSn;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getAuthentication() {
            return authentication;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
