/*
 * Requests sorting of several order goods in one call; all ids travel in the single orderGoodsIds
 * string, in whatever format the caller joins them.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *   批量分拣
 */
public final class BatchSortingGoodsApi implements IRequestApi {

    /** 订单商品 id */
    private String orderGoodsIds;

    @Override
    public String getApi() {
        return "api/sorting/batchSortingGoods";
    }

    public BatchSortingGoodsApi setOrderGoodsIds(String orderGoodsIds) {
        this.orderGoodsIds = orderGoodsIds;
        return this;
    }

}
