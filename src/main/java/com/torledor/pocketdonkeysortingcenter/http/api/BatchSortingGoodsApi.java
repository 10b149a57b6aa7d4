package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 *   批量分拣
 */
public final class BatchSortingGoodsApi implements c_2 {

    /** 订单商品 id */
    private String orderGoodsIds;

    /**
     * Endpoint path for batch sorting.
     */
    @Override
    public String a() {
        return "api/sorting/batchSortingGoods";
    }

    /**
     * All ids travel in one String. No splitting or checking happens here.
     */
    public BatchSortingGoodsApi setOrderGoodsIds(String orderGoodsIds) {
        this.orderGoodsIds = orderGoodsIds;
        return this;
    }

}
