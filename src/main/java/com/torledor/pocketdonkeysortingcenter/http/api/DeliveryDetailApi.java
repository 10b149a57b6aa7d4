/*
 * Fetches the detail of one delivery lot. The caller sets shelfLot, and the response fills Bean
 * with the recipient, the location and the ordered goods as OrderGoods entries.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;
import app.order.model.OrderGoods;

import java.util.List;

/**
 *   查询配货单详情
 */
public final class DeliveryDetailApi implements IRequestApi{

    /**
     * 骑手订单编号
     */
    private String shelfLot;

    /**
     * Returns this for chaining; shelfLot stays null until this is called.
     */
    public DeliveryDetailApi setShelfLot(String shelfLot) {
        this.shelfLot = shelfLot;
        return this;
    }

    @Override
    public String getApi() {
        return "api/delivery/details";
    }

    /**
     * Gson fills these by name; absent keys leave the Strings and the list null and
     * distributionMode at 0.
     */
    public static final class Bean{

        private String address; //收货地址
        private int distributionMode;
        /**
         * Null when the response carries no goods list.
         */
        private List<OrderGoods> goodsList;
        /**
         * Coordinates arrive as strings, so any map or distance code must parse them and handle
         * null or non-numeric text.
         */
        private String latitude; //纬度
        private String longitude; //经度
        private String phone; //用户电话
        private String shelfLot; //订单编号
        private String userName; //用户昵称


        public String getAddress() {
            return address;
        }

        public int getDistributionMode() {
            return distributionMode;
        }

        /**
         * Returns the same list object Gson built.
         */
        public List<OrderGoods> getGoodsList() {
            return goodsList;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPhone() {
            return phone;
        }

        public String getShelfLot() {
            return shelfLot;
        }

        public String getUserName() {
            return userName;
        }


        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistributionMode(int distributionMode) {
            this.distributionMode = distributionMode;
        }

        public void setGoodsList(List<OrderGoods> goodsList) {
            this.goodsList = goodsList;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setShelfLot(String shelfLot) {
            this.shelfLot = shelfLot;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
