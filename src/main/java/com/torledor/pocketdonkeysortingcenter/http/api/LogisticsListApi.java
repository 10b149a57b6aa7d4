/*
 * Request for the delivery logisticsList endpoint, which sends no fields of its own. Its Bean
 * pairs a code, an id and a name, each a String with a getter and setter.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class LogisticsListApi implements IRequestApi {


    @Override
    public String getApi() {
        return "api/delivery/logisticsList";
    }


    /**
     * Not Serializable, unlike the detail beans, so it cannot go through Java serialization as it
     * stands.
     */
    public static final class Bean {
        private String code;
        private String id;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
