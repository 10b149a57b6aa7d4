/*
 * Requests the goods list for batch sorting of one shelf; shelfCode and shelfLot are the
 * parameters, and each stays null if its setter is not called.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *   批量配货商品列表
 */
public final class BatchSortingGoodsListApi implements IRequestApi {

    /** 货架编码 */
    private String shelfCode;

    /** 货架订单号 */
    private String shelfLot; 

    @Override
    public String getApi() {
        return "api/sorting/starSortingOrderGoods";
    }

    public BatchSortingGoodsListApi setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
        return this;
    }

    public BatchSortingGoodsListApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }
}
