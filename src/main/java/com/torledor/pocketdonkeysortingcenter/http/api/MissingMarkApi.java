package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

public final class MissingMarkApi implements c_2 {


    @Override
    public String a() {
        return "api/delivery/missingMark";
    }

    /**
     * orderGoodsIds is a single String, so several ids must be packed into one value by the
     * caller.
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
