/*
 * Request for the settings endpoint that sends no fields. Its Bean holds a username and a
 * phonenumber String with paired getters and setters.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class SettingsApi implements IRequestApi {


    @Override
    public String getApi() {
        return "api/settings/settings";
    }


    public static final class Bean {

        private String username;
        /**
         * The field is spelled phonenumber in all lowercase, and getPhonenumber and setPhonenumber
         * follow that same spelling.
         */
        private String phonenumber;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }
    }
}
