/*
 * Request for the sorting deliveryTabCount endpoint. It declares no fields, so it sends only its
 * path.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class SortingAllTableApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/sorting/deliveryTabCount";
    }
}
