/*
 * Confirms pickup for one order lot; shelfLot is the sole parameter and no response Bean is
 * declared.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    确认取货
 */
public final class ConfirmPickingApi implements IRequestApi{

    @Override
    public String getApi() {
        return "api/delivery/confirmPickUp";
    }

    //订单编号
    private String shelfLot;

    public ConfirmPickingApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

}
