/*
 * Describes the start-delivery request: getApi gives its path, and the order's shelfLot is set
 * through setShelfLot, which returns this for chaining.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    开始配送
 */
public final class StartDeliveryApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/delivery/startDelivery";
    }

    //订单编号
    private String shelfLot;

    public StartDeliveryApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }
}
