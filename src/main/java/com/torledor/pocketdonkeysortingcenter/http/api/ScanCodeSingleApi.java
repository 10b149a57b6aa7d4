/*
 * Request for the sorting scanCode endpoint. It pairs a shelfCode with a single orderGoodsId, both
 * set through chainable setters.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class ScanCodeSingleApi implements IRequestApi {


    private String shelfCode;
    /**
     * A single id String, stored without any check. Each request therefore carries one
     * orderGoodsId.
     */
    private String orderGoodsId;

    @Override
    public String getApi() {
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
