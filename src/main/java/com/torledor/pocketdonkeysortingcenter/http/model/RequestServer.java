package com.torledor.pocketdonkeysortingcenter.http.model;

import app.other.AppConfig;

import com.hjq.http.config.IRequestServer;

/**
 *    desc   : 服务器配置
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return AppConfig.getHostUrl();
    }

    @Override
    public String getPath() {
        return "";
    }
}
