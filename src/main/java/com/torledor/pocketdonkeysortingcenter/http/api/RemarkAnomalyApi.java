package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 * Sends shelfLot and remark. Either stays null if its setter is not called.
 */
public final class RemarkAnomalyApi implements c_2 {


    @Override
    public String a() {
        return "api/delivery/remark";
    }

    public RemarkAnomalyApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

    public RemarkAnomalyApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    private String shelfLot;
    private String remark;
}
