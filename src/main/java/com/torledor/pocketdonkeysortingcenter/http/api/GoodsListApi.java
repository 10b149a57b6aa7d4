package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 * The only field is shelfLot, which stays null until setShelfLot is called.
 */
public final class GoodsListApi implements c_2 {



    @Override
    public String a() {
        return "api/delivery/goodsList";
    }

    public GoodsListApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

    private String shelfLot;


}
