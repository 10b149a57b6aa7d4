/*
 * Pages through the delivery management list. The caller chains setters for the filters (order
 * type, route, status, time, type) and for paging (pageNum, pageSize), and getApi gives the path.
 * Each row of the response is read into a Bean, whose fields Gson fills from matching JSON keys
 * and which are then read through the getters. Filters that are never set stay null.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *   配货管理列表
 */
public final class DeliveryOrderListApi implements IRequestApi {

    //订单类型
    private String orderType;
    //页码
    private Integer pageNum;
    //每页显示数量
    private Integer pageSize;
    //路线
    private String routeId;
    //订单状态
    private String status;
    //预约配送时间
    private String time;

    /**
     * Separate from orderType; both can be sent in the same request.
     */
    private String type;

    @Override
    public String getApi() {
        // Relative path; the host comes from RequestServer.
        return "api/delivery/list";
    }

    public DeliveryOrderListApi setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    /**
     * pageNum and pageSize are boxed Integers, so an unset page stays null instead of defaulting
     * to 0.
     */
    public DeliveryOrderListApi setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    /**
     * No default or upper bound is applied here; the caller's value is sent as given.
     */
    public DeliveryOrderListApi setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public DeliveryOrderListApi setRouteId(String routeId) {
        this.routeId = routeId;
        return this;
    }

    /**
     * Status is a String parameter here, while the Bean reports status as an int.
     */
    public DeliveryOrderListApi setStatus(String status) {
        this.status = status;
        return this;

    }

    /**
     * The time is passed through unchanged as text.
     */
    public DeliveryOrderListApi setTime(String time) {
        this.time = time;
        return this;
    }

    public DeliveryOrderListApi setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * One row of the list. Gson assigns by field name, so a key absent from the JSON leaves an int
     * at 0 and a String or Double at null; for the int fields, 0 and absent cannot be told apart.
     */
    public static final class Bean {

        /**
         * accountType, deliveryType, distributionMode and the is-prefixed flags are ints taken as
         * the response gives them; nothing here checks their range.
         */
        private int accountType;
        private String address;
        private int deliveryType;
        private String deliveryman;
        private int distributionMode;
        private String expectedDeliveryTime;
        /**
         * goodsNum and goodsSpecies are two separate counts, each 0 when absent.
         */
        private int goodsNum;
        private int goodsSpecies;
        private int isMakeUp;
        private int isMoreAndLessOrder;
        private int isReturnPrice;
        /**
         * Coordinates are text and need parsing before numeric use; they are null when absent.
         */
        private String latitude;
        private String longitude;
        /**
         * makeUpPrice and returnPrice are boxed Doubles: unboxing a missing value into a double
         * throws NullPointerException.
         */
        private Double makeUpPrice;
        private int makeUpStatus;
        private String phone;
        private int remarkAnomaly;
        private Double returnPrice;
        private String routeTag;
        private String shelfCode;
        private String shelfLot;
        private String shelfRegionName;
        private String shopName;
        /**
         * status holds the code and statusText a separate text; this class neither derives one
         * from the other nor compares them.
         */
        private int status;
        private String statusText;
        private String userName;

        /**
         * Setters come first and getters after; all are plain field accessors with no validation,
         * so any value, including null or a negative number, is stored as given.
         */
        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setDeliveryman(String deliveryman) {
            this.deliveryman = deliveryman;
        }

        public void setDistributionMode(int distributionMode) {
            this.distributionMode = distributionMode;
        }

        public void setExpectedDeliveryTime(String expectedDeliveryTime) {
            this.expectedDeliveryTime = expectedDeliveryTime;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsSpecies(int goodsSpecies) {
            this.goodsSpecies = goodsSpecies;
        }

        public void setIsMakeUp(int isMakeUp) {
            this.isMakeUp = isMakeUp;
        }

        public void setIsMoreAndLessOrder(int isMoreAndLessOrder) {
            this.isMoreAndLessOrder = isMoreAndLessOrder;
        }

        public void setIsReturnPrice(int isReturnPrice) {
            this.isReturnPrice = isReturnPrice;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMakeUpPrice(Double makeUpPrice) {
            this.makeUpPrice = makeUpPrice;
        }

        public void setMakeUpStatus(int makeUpStatus) {
            this.makeUpStatus = makeUpStatus;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRemarkAnomaly(int remarkAnomaly) {
            this.remarkAnomaly = remarkAnomaly;
        }

        public void setReturnPrice(Double returnPrice) {
            this.returnPrice = returnPrice;
        }

        public void setRouteTag(String routeTag) {
            this.routeTag = routeTag;
        }

        public void setShelfCode(String shelfCode) {
            this.shelfCode = shelfCode;
        }

        public void setShelfLot(String shelfLot) {
            this.shelfLot = shelfLot;
        }

        public void setShelfRegionName(String shelfRegionName) {
            this.shelfRegionName = shelfRegionName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getAddress() {
            return address;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public String getDeliveryman() {
            return deliveryman;
        }

        public int getDistributionMode() {
            return distributionMode;
        }

        public String getExpectedDeliveryTime() {
            return expectedDeliveryTime;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsSpecies() {
            return goodsSpecies;
        }

        public int getIsMakeUp() {
            return isMakeUp;
        }

        public int getIsMoreAndLessOrder() {
            return isMoreAndLessOrder;
        }

        public int getIsReturnPrice() {
            return isReturnPrice;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public Double getMakeUpPrice() {
            return makeUpPrice;
        }

        public int getMakeUpStatus() {
            return makeUpStatus;
        }

        public String getPhone() {
            return phone;
        }

        public int getRemarkAnomaly() {
            return remarkAnomaly;
        }

        public Double getReturnPrice() {
            return returnPrice;
        }

        public String getRouteTag() {
            return routeTag;
        }

        public String getShelfCode() {
            return shelfCode;
        }

        /**
         * shelfLot uses the same name the other requests here give to their lot parameter.
         */
        public String getShelfLot() {
            return shelfLot;
        }

        public String getShelfRegionName() {
            return shelfRegionName;
        }

        public String getShopName() {
            return shopName;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getUserName() {
            return userName;
        }
    }

}
