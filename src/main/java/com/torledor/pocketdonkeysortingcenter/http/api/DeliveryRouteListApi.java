package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 *   路线列表查询
 */
public final class DeliveryRouteListApi  implements IRequestApi{

    @Override
    public String getApi() {
        return "api/delivery/getRouteList";
    }

    /**
     * Serializable, so it can be put in an Intent or Bundle. It holds one route.
     */
    public static final class Bean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
