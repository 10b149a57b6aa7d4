/*
 * Describes the sorting tab query: getApi gives its path, and setTime stores the time field and
 * returns this so calls can chain.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *   分拣管理页签查询
 */
public final class SortingTableApi implements IRequestApi {

    //时间
    private String time;

    @Override
    public String getApi() {
        return "api/sorting/tab";
    }

    public SortingTableApi setTime(String time) {
        this.time = time;
        return this;
    }
}
