/*
 * Request for the delivery missingMark endpoint, carrying orderGoodsIds and a remark. Both are set
 * through chainable setters and declared below the getApi method.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class MissingMarkApi implements IRequestApi {


    @Override
    public String getApi() {
        return "api/delivery/missingMark";
    }

    /**
     * Takes a single String. This class neither splits nor checks its contents.
     */
    public MissingMarkApi setOrderGoodsIds(String orderGoodsIds) {
        this.orderGoodsIds = orderGoodsIds;
        return this;
    }

    private String orderGoodsIds;
    private String remark;

    public MissingMarkApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
