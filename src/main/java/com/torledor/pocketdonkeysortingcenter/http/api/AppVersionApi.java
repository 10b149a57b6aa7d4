/*
 * Describes the app-version query: getApi gives the path under the server set in AppApplication,
 * and the systemType field is the request parameter. The nested Bean is the shape Gson fills from
 * the response, read through its getters.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *   查询应用版本
 */
public final class AppVersionApi implements IRequestApi {

    /**
     * Stays null until setSystemType is called.
     */
    private String systemType;

    /**
     * One version record; Gson matches JSON keys to these field names, so a key with a different
     * name leaves its field at its default.
     */
    public static final class Bean {

        private int audit; //审核状态
        private String createTime; //创建时间
        private String downloadAddress; //下载链接
        /**
         * Integer flag that reads 0 when the response omits it.
         */
        private int forceUpdate;  //是否强制更新
        private String id;
        private int system;
        private int systemName;
        private int type;  //版本类型
        private String versionDescription;
        /**
         * Kept as text, exactly as the server returns it.
         */
        private String versionNum;

        public int getAudit() {
            return audit;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDownloadAddress() {
            return downloadAddress;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public String getId() {
            return id;
        }

        public int getSystem() {
            return system;
        }

        public int getSystemName() {
            return systemName;
        }

        public int getType() {
            return type;
        }

        public String getVersionDescription() {
            return versionDescription;
        }

        public String getVersionNum() {
            return versionNum;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDownloadAddress(String downloadAddress) {
            this.downloadAddress = downloadAddress;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSystem(int system) {
            this.system = system;
        }

        public void setSystemName(int systemName) {
            this.systemName = systemName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVersionDescription(String versionDescription) {
            this.versionDescription = versionDescription;
        }

        public void setVersionNum(String versionNum) {
            this.versionNum = versionNum;
        }
    }

    @Override
    public String getApi() {
        // Relative path; the host comes from RequestServer.
        return "api/common/appVersion";
    }

    /**
     * Returns this so setters can be chained while building the request.
     */
    public AppVersionApi setSystemType(String systemType) {
        this.systemType = systemType;
        return this;
    }

}
