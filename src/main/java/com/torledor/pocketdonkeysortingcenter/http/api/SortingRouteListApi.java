/*
 * Names the path, relative to the host, of the route list query, which takes no parameters.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *   分拣路线列表查询, answered as a list of DeliveryRouteListApi.Bean
 */
public final class SortingRouteListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/sorting/getRouteList";
    }
}
