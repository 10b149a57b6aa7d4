package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 *    确认取货
 */
public final class ConfirmPickingApi implements c_2{

    @Override
    public String a() {
        // Confirms pickup for one shelfLot.
        return "api/delivery/confirmPickUp";
    }

    //订单编号
    private String shelfLot;

    public ConfirmPickingApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

}
