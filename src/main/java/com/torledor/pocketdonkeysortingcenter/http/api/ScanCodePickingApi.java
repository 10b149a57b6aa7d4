/*
 * Request for the delivery scanCodePickUp endpoint, carrying both a shelfLot and a shelfCode. Each
 * is set through its own chainable setter, and neither setter requires the other to be called.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class ScanCodePickingApi implements IRequestApi {



    @Override
    public String getApi() {
        return "api/delivery/scanCodePickUp";
    }

    public ScanCodePickingApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

    public ScanCodePickingApi setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
        return this;
    }

    /**
     * The fields are declared after their setters. Either one stays null if its setter is skipped.
     */
    private String shelfLot;
    private String shelfCode;
}
