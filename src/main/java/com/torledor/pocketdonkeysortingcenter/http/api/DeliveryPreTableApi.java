package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

public final class DeliveryPreTableApi implements c_2{

    @Override
    public String a() {
        // Pre-order tab data. This request has no fields.
        return "api/delivery/preOrderTab";
    }

}
