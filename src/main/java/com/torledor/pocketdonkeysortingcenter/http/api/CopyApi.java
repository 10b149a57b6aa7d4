package com.torledor.pocketdonkeysortingcenter.http.api;

import c.l.d.i.c_2;

/**
 * Both the endpoint path and Bean are empty.
 */
public final class CopyApi implements c_2 {

    @Override
    public String a() {
        return "";
    }

    public static final class Bean {

    }

}
