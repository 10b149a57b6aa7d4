/*
 * Request for the delivery goodsList endpoint, filtered only by shelfLot. That field is declared
 * after its setter, which makes no difference to how it behaves.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class GoodsListApi implements IRequestApi {



    @Override
    public String getApi() {
        return "api/delivery/goodsList";
    }

    public GoodsListApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

    private String shelfLot;


}
