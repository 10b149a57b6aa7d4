/*
 * Requests the goods list for ordinary sorting of one shelf, identified only by shelfCode, which
 * stays null unless set.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *   一般配货商品列表
 */
public final class CommonSortingGoodsListApi implements IRequestApi {

    /** 货架编码 */
    private String shelfCode;

    @Override
    public String getApi() {
        return "api/sorting/commonSortingOrderGoods";
    }

    public CommonSortingGoodsListApi setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
        return this;
    }
}
