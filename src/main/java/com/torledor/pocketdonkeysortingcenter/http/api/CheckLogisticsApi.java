/*
 * Fetches delivery and tracking details for one order lot. setShelfLot supplies the only
 * parameter, and Bean receives the carrier fields plus a list of LogisticsRecord entries.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;
import app.data.model.LogisticsRecord;

import java.util.List;

/**
 *    获取骑手物流信息
 */
public final class CheckLogisticsApi implements IRequestApi{
    @Override
    public String getApi() {
        return "api/delivery/checkLogistics";
    }

    //订单编号
    private String shelfLot;

    /**
     * Returns this for chaining; the lot stays null if it is never set.
     */
    public CheckLogisticsApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

    /**
     * Gson fills these by field name; any key missing from the response leaves its String or list
     * null.
     */
    public static final class Bean {

        private String deliveryType   ;         //快递订单配送
        private String expressCompany ;       //快递公司
        private String expressCompanySn ;     //快递公司Sn
        /**
         * Null when the response has no logistics array, so code that iterates it needs a null
         * check first.
         */
        private List<LogisticsRecord> logistics ;
        private String sender ;       //骑手
        private String trackingNumber ;    //快递单号

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressCompanySn() {
            return expressCompanySn;
        }

        /**
         * Returns the list Gson built rather than a copy, so changes made through it affect this
         * Bean.
         */
        public List<LogisticsRecord> getLogistics() {
            return logistics;
        }

        public String getSender() {
            return sender;
        }

        public String getTrackingNumber() {
            return trackingNumber;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public void setExpressCompanySn(String expressCompanySn) {
            this.expressCompanySn = expressCompanySn;
        }

        public void setLogistics(List<LogisticsRecord> logistics) {
            this.logistics = logistics;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public void setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
        }
    }
}
