/*
 * Request for the delivery remark endpoint, carrying a shelfLot and a remark text. Both are set
 * through chainable setters and left null when not set.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class RemarkAnomalyApi implements IRequestApi {


    @Override
    public String getApi() {
        return "api/delivery/remark";
    }

    public RemarkAnomalyApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

    /**
     * The remark is stored as given, with no length or blank check.
     */
    public RemarkAnomalyApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    private String shelfLot;
    private String remark;
}
