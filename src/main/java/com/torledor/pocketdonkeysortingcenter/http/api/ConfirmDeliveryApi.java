package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 *    确认发货
 */
public final class ConfirmDeliveryApi implements c_2 {
    @Override
    public String a() {
        // Confirms delivery for one shelfLot.
        return "api/delivery/serve";
    }

    //订单编号
    private String shelfLot;

    public ConfirmDeliveryApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }
}
