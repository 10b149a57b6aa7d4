package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

public final class MoreLessDetailApi implements c_2 {


    @Override
    public String a() {
        // This path is under delivery. MakeUpAndRefundDetailApi uses the same segment under
        // more_and_less.
        return "api/delivery/makeUpAndReturnRefundDetail";
    }

    public MoreLessDetailApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

    private String shelfLot;

    /**
     * Has no fields.
     */
    public static final class Bean {
    }
}
