/*
 * Parameterless request for the pre-order tab; it has no fields and no response Bean.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class DeliveryPreTableApi implements IRequestApi{

    @Override
    public String getApi() {
        return "api/delivery/preOrderTab";
    }

}
