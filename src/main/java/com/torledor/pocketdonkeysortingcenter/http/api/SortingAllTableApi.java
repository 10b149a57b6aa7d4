package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 * No parameters and no Bean, only the path.
 */
public final class SortingAllTableApi implements c_2 {

    @Override
    public String a() {
        return "api/sorting/deliveryTabCount";
    }
}
