/*
 * Paged search request to the more_and_less list endpoint. keywords, pageNum and pageSize are set
 * through chainable setters and declared at the bottom of the class, and getApi returns the path.
 * The nested Bean describes one entry with shelf fields, int flags, Double prices, two counts, a
 * list of search-package OrderGoods and an isOpen flag.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import app.order.model.search.bean.OrderGoods;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class MoreLessSearchOrderListApi implements IRequestApi {



    /**
     * Not Serializable. Its accessors are not grouped per field: a few setters come first, then
     * the getters, then the remaining setters, so find a field's pair by name.
     */
    public static final class Bean {

        private String id;
        private String shelfId;
        private String shelfNum;
        private String shelfContent;
        /**
         * isMoreAndLessOrder, isReturnPrice, isMakeUp, isPickUp and makeUpStatus are ints. Each
         * reads as 0 when never set.
         */
        private int isMoreAndLessOrder;
        private int isReturnPrice;
        /**
         * returnPrice and makeUpPrice are Double and stay null until set, so unboxing them needs a
         * null check.
         */
        private Double returnPrice;
        private int isMakeUp;
        private Double makeUpPrice;
        private int isPickUp;
        private int makeUpStatus;
        /**
         * This OrderGoods is the app.order.model.search.bean type, not the
         * app.order.model.OrderGoods used by SortingListApi. The two are distinct classes.
         */
        private List<OrderGoods> goodsList;
        /**
         * goodsNum and goodsKindNum are stored as given. Nothing here derives them from goodsList,
         * so a null or empty list can sit beside nonzero counts.
         */
        private int goodsNum;
        private int goodsKindNum;

        /**
         * false until setIsOpen(true) is called. It is read through isOpen(), not through a
         * getIsOpen method.
         */
        private boolean isOpen;

        public void setReturnPrice(Double returnPrice) {
            this.returnPrice = returnPrice;
        }

        public void setShelfContent(String shelfContent) {
            this.shelfContent = shelfContent;
        }

        public void setShelfId(String shelfId) {
            this.shelfId = shelfId;
        }

        public void setShelfNum(String shelfNum) {
            this.shelfNum = shelfNum;
        }

        public int getGoodsKindNum() {
            return goodsKindNum;
        }

        public List<OrderGoods> getGoodsList() {
            return goodsList;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getId() {
            return id;
        }

        public int getIsMakeUp() {
            return isMakeUp;
        }

        public int getIsMoreAndLessOrder() {
            return isMoreAndLessOrder;
        }

        public int getIsPickUp() {
            return isPickUp;
        }

        public int getIsReturnPrice() {
            return isReturnPrice;
        }

        public Double getMakeUpPrice() {
            return makeUpPrice;
        }

        public int getMakeUpStatus() {
            return makeUpStatus;
        }

        public Double getReturnPrice() {
            return returnPrice;
        }

        public String getShelfContent() {
            return shelfContent;
        }

        public String getShelfId() {
            return shelfId;
        }

        public String getShelfNum() {
            return shelfNum;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setGoodsKindNum(int goodsKindNum) {
            this.goodsKindNum = goodsKindNum;
        }

        public void setGoodsList(List<OrderGoods> goodsList) {
            this.goodsList = goodsList;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsMakeUp(int isMakeUp) {
            this.isMakeUp = isMakeUp;
        }

        public void setIsMoreAndLessOrder(int isMoreAndLessOrder) {
            this.isMoreAndLessOrder = isMoreAndLessOrder;
        }

        public void setIsPickUp(int isPickUp) {
            this.isPickUp = isPickUp;
        }

        public void setIsReturnPrice(int isReturnPrice) {
            this.isReturnPrice = isReturnPrice;
        }

        public void setMakeUpPrice(Double makeUpPrice) {
            this.makeUpPrice = makeUpPrice;
        }

        public void setMakeUpStatus(int makeUpStatus) {
            this.makeUpStatus = makeUpStatus;
        }

        /**
         * The parameter is named open while the field is isOpen, so the assignment needs no this
         * prefix.
         */
        public void setIsOpen(boolean open) {
            isOpen = open;
        }


    }

    @Override
    public String getApi() {
        return "api/more_and_less/list";
    }

    public MoreLessSearchOrderListApi setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    /**
     * pageSize and pageNum are Integer rather than int, so null stays distinct from 0. No range is
     * checked: a page number of 0 or -1 is stored exactly as given.
     */
    public MoreLessSearchOrderListApi setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MoreLessSearchOrderListApi setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    /**
     * These fields are declared after the methods that set them. That ordering has no effect on
     * behaviour.
     */
    private String keywords;
    private Integer pageNum;
    private Integer pageSize;
}
