/*
 * Ships one order lot by express. The four setters fill the lot, carrier name, carrier code and
 * tracking number sent with the request, and each returns this for chaining.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    发货
 */
public final class DeliveryHairApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/delivery/hair";
    }

    //订单编号
    private String shelfLot;
    //物流公司名称,
    private String expressCompany;
    //物流单号,
    private String trackingNumber;
    //快递公司编号
    private String expressCompanySn;

    /**
     * Any field left unset stays null.
     */
    public DeliveryHairApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

    public DeliveryHairApi setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
        return this;
    }

    public DeliveryHairApi setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
        return this;
    }

    public DeliveryHairApi setExpressCompanySn(String expressCompanySn) {
        this.expressCompanySn = expressCompanySn;
        return this;
    }
}
