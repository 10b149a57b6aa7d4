package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

import java.io.Serializable;

/**
 *   路线列表查询
 */
public final class DeliveryRouteListApi  implements c_2{

    @Override
    public String a() {
        return "api/delivery/getRouteList";
    }

    /**
     * Serializable, so it can be put in an Intent or Bundle. It declares no fields.
     */
    public static final class Bean implements Serializable {
    }
}
