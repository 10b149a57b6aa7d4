package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 * Pairs one shelfCode with one orderGoodsId. The path is under sorting, not delivery as in
 * ScanCodePickingApi.
 */
public final class ScanCodeSingleApi implements c_2 {


    private String shelfCode;
    private String orderGoodsId;

    @Override
    public String a() {
        return "api/sorting/scanCode";
    }

    public ScanCodeSingleApi setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
        return this;
    }

    public ScanCodeSingleApi setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
        return this;
    }


}
