// Stand-in for the EasyHttp library (com.hjq.http): a request; its fields are the parameters.
package com.hjq.http.config;

public interface IRequestApi {

    /** The path of the request, relative to the server's host and path. */
    String getApi();
}
