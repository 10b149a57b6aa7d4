/*
 * Parameterless request for delivery tab counts; it declares no fields and no response Bean.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 配货状态
 */
public final class DeliveryAllTableApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/delivery/deliveryTabCount";
    }
}
