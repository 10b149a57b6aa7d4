/*
 * Paged request to the sorting starSortingList endpoint. It is filtered by status, orderType, time
 * and routeId, all Strings, plus Integer pageSize and pageNum, each set by a chainable setter. The
 * nested Bean describes one shelf entry: region name, lot, route tag, shelf id and code, a list of
 * app.order.model.OrderGoods, counts, int type fields, an expected delivery time kept as a String,
 * and an isOpen flag.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import app.order.model.OrderGoods;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class SortingListApi implements IRequestApi {

    /**
     * Every filter is a String left null when unset. time is not parsed here, so its format is
     * whatever the caller passes in.
     */
    private String status;
    private String orderType;
    private String time;
    private String routeId;
    /**
     * Integer rather than int, so an unset page size or number stays null instead of 0. Nothing
     * here checks that either one is positive.
     */
    private Integer pageSize;
    private Integer pageNum;

    @Override
    public String getApi() {
        return "api/sorting/starSortingList";
    }

    public SortingListApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public SortingListApi setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public SortingListApi setTime(String time) {
        this.time = time;
        return this;
    }

    public SortingListApi setRouteId(String routeId) {
        this.routeId = routeId;
        return this;
    }

    public SortingListApi setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SortingListApi setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }


    /**
     * Not Serializable, unlike the more_and_less detail beans. Each getter returns its field
     * unchanged.
     */
    public static final class Bean {
        private String shelfRegionName;
        /**
         * 收货方式
         */
        private int deliveryType;
        /**
         * 账号类型
         */
        private int accountType;
        /**
         * shelfLot, like shelfRegionName and staySortingNum, has no descriptive comment.
         * getShelfLot and setShelfLot simply read and write it.
         */
        private String shelfLot;
        /**
         * 路线标签
         */
        private String routeTag;
        /**
         * 架号ID
         */
        private String shelfId;
        /**
         * 架号Code
         */
        private String shelfCode;
        /**
         * This OrderGoods is app.order.model.OrderGoods, not the search-package type used by
         * MoreLessSearchOrderListApi. The list is kept by reference.
         */
        private List<OrderGoods> goodsList;
        /**
         * staySortingNum, goodsNum and goodsSpecies are stored independently. None of them is
         * computed from goodsList, and each reads 0 when unset.
         */
        private int staySortingNum;
        /**
         * 商品总数
         */
        private int goodsNum;
        /**
         * 商品种类
         */
        private int goodsSpecies;
        /**
         * 配送方式
         */
        private int distributionMode;

        /**
         * 	预计送达时间
         *
         */
        private String expectedDeliveryTime;


        /**
         * false until setIsOpen(true) is called. No request field feeds it.
         */
        private boolean isOpen;

        /**
         * The accessors are not grouped per field. These two setters come before the getters and
         * the rest come after, so look a pair up by name.
         */
        public void setShelfRegionName(String shelfRegionName) {
            this.shelfRegionName = shelfRegionName;
        }

        public void setStaySortingNum(int staySortingNum) {
            this.staySortingNum = staySortingNum;
        }


        public int getAccountType() {
            return accountType;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public int getDistributionMode() {
            return distributionMode;
        }

        public String getExpectedDeliveryTime() {
            return expectedDeliveryTime;
        }

        public List<OrderGoods> getGoodsList() {
            return goodsList;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsSpecies() {
            return goodsSpecies;
        }

        public String getRouteTag() {
            return routeTag;
        }

        public String getShelfCode() {
            return shelfCode;
        }

        public String getShelfId() {
            return shelfId;
        }

        public String getShelfLot() {
            return shelfLot;
        }

        public String getShelfRegionName() {
            return shelfRegionName;
        }

        public int getStaySortingNum() {
            return staySortingNum;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setDistributionMode(int distributionMode) {
            this.distributionMode = distributionMode;
        }

        public void setExpectedDeliveryTime(String expectedDeliveryTime) {
            this.expectedDeliveryTime = expectedDeliveryTime;
        }

        public void setGoodsList(List<OrderGoods> goodsList) {
            this.goodsList = goodsList;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsSpecies(int goodsSpecies) {
            this.goodsSpecies = goodsSpecies;
        }

        /**
         * The setter is named setIsOpen and pairs with isOpen(), not with a getIsOpen method.
         */
        public void setIsOpen(boolean open) {
            isOpen = open;
        }

        public void setRouteTag(String routeTag) {
            this.routeTag = routeTag;
        }

        public void setShelfCode(String shelfCode) {
            this.shelfCode = shelfCode;
        }

        public void setShelfId(String shelfId) {
            this.shelfId = shelfId;
        }

        public void setShelfLot(String shelfLot) {
            this.shelfLot = shelfLot;
        }
    }
}
