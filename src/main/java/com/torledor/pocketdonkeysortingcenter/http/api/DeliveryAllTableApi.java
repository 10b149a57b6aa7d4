package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 * 配货状态
 */
public final class DeliveryAllTableApi implements c_2 {

    /**
     * Tab counts for delivery. This request has no fields.
     */
    @Override
    public String a() {
        return "api/delivery/deliveryTabCount";
    }
}
