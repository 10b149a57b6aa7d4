/*
 * Names the path, relative to the host, of the pre-order date tab query, which carries no
 * parameters.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *   分拣预约日期页签查询
 */
public final class SortingPreTableApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/sorting/preOrderTab";
    }
}
