/*
 * Queries the delivery management tabs, filtered by the optional time and type strings set through
 * the chained setters; unset values stay null.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *   配货管理页签查询
 */
public final class DeliveryTableApi implements IRequestApi {


    //时间
    private String time;
    //类型
    private String type;

    @Override
    public String getApi() {
        return "api/delivery/tab";
    }


    public DeliveryTableApi setTime(String time) {
        this.time = time;
        return this;
    }

    public DeliveryTableApi setType(String type) {
        this.type = type;
        return this;
    }
}
