/*
 * Gives the HTTP client its base address by calling AppInfo.getHostUrl() each time, rather than
 * storing it.
 */
package com.torledor.pocketdonkeysortingcenter.http.model;

import com.pribenia.app.config.AppInfo;

import com.hjq.http.config.IRequestServer;

/**
 *    desc   : 服务器配置
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return AppInfo.getHostUrl();
    }
}
