/*
 * Request to the more_and_less goodsMakeUpAndReturn endpoint. It carries a record id and three
 * spread values, each set by its own setter that returns this, so the calls can be chained.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class GoodsMakeUpAndRefundApi implements IRequestApi {

    private String id;
    /**
     * spreadAmount is a String, not a number, so the caller formats the amount. Nothing here
     * parses or range-checks it.
     */
    private String spreadAmount;
    private String spreadRemark;
    private String spreadStatus;


    @Override
    public String getApi() {
        return "api/more_and_less/goodsMakeUpAndReturn";
    }

    public GoodsMakeUpAndRefundApi setId(String id) {
        this.id = id;
        return this;
    }

    public GoodsMakeUpAndRefundApi setSpreadAmount(String spreadAmount) {
        this.spreadAmount = spreadAmount;
        return this;
    }

    public GoodsMakeUpAndRefundApi setSpreadRemark(String spreadRemark) {
        this.spreadRemark = spreadRemark;
        return this;
    }

    public GoodsMakeUpAndRefundApi setSpreadStatus(String spreadStatus) {
        this.spreadStatus = spreadStatus;
        return this;
    }
}
