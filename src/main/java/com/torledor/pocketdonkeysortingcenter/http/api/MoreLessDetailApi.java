/*
 * Request for makeUpAndReturnRefundDetail under the delivery prefix, filtered by a shelfLot
 * String. Its nested Bean declares no fields.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class MoreLessDetailApi implements IRequestApi {


    @Override
    public String getApi() {
        return "api/delivery/makeUpAndReturnRefundDetail";
    }

    public MoreLessDetailApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

    private String shelfLot;

    public static final class Bean {
    }
}
