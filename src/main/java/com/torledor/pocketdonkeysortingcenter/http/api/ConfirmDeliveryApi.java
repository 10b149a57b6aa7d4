/*
 * Confirms delivery of the order lot passed to setShelfLot; no response Bean is declared.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    确认发货
 */
public final class ConfirmDeliveryApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/delivery/serve";
    }

    //订单编号
    private String shelfLot;

    public ConfirmDeliveryApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }
}
