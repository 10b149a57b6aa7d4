package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 *   一般配货商品列表
 */
public final class CommonSortingGoodsListApi implements c_2 {

    /** 货架编码 */
    private String shelfCode;

    /**
     * Goods list for ordinary sorting, queried by shelf code only.
     */
    @Override
    public String a() {
        return "api/sorting/commonSortingOrderGoods";
    }

    public CommonSortingGoodsListApi setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
        return this;
    }
}
