// Stand-in for the EasyHttp library (com.hjq.http): the server the requests go to.
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();

    default String getPath() {
        return "";
    }
}
