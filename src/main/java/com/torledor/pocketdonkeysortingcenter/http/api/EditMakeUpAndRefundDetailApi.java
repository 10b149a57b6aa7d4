/*
 * Builds one request to the more_and_less editMakeUpAndReturnRefundDetail endpoint. The caller
 * sets the record id through a chainable setter, and getApi supplies the relative path that the
 * HTTP library sends to. The nested Bean holds shelf identifiers, int flags, Double amounts, a
 * status int and a list of GoodsItem, each with a plain getter and setter. The Bean has the same
 * fields and accessors as MakeUpAndRefundDetailApi.Bean. The two are separate classes, so a change
 * to one is not reflected in the other.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import app.order.model.GoodsItem;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

public final class EditMakeUpAndRefundDetailApi implements IRequestApi {

    /**
     * This is the only request input. It stays null until setId is called, and nothing in this
     * class checks it.
     */
    private String id;

    /**
     * Returns this, so the id can be set in the same expression that builds the request.
     */
    public EditMakeUpAndRefundDetailApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        // The path has no leading slash. The HTTP library's configuration supplies the base it is
        // joined to.
        return "api/more_and_less/editMakeUpAndReturnRefundDetail";
    }

    /**
     * Serializable, so a serialized Bean carries its list too. That only works if the list object
     * and every GoodsItem in it are themselves serializable.
     */
    public static final class Bean implements Serializable {
        private String shelfCode;
        private String shelfId;

        private String shelfRegionName;
        /**
         * isReturnPrice, isMakeUp and isMoreAndLess are ints, not booleans. Each one reads as 0
         * until it is set.
         */
        private int isReturnPrice;
        private int isMakeUp;
        private int isMoreAndLess;
        /**
         * The Double amounts stay null when they are never set. Unboxing getReturnPrice,
         * getMakeUpPrice or getTotalMoreTotal into a double then throws NullPointerException, so
         * check for null first.
         */
        private Double returnPrice;
        private Double makeUpPrice;
        private int makeUpStatus;
        private Double totalMoreTotal;



        /**
         * The list is kept by reference. getList returns the same object setList received, so
         * changes made through either reference show in both.
         */
        private List<GoodsItem> list;

        public int getMakeUpStatus() {
            return makeUpStatus;
        }

        public void setMakeUpStatus(int makeUpStatus) {
            this.makeUpStatus = makeUpStatus;
        }

        public String getShelfCode() {
            return shelfCode;
        }

        public void setShelfCode(String shelfCode) {
            this.shelfCode = shelfCode;
        }

        public String getShelfId() {
            return shelfId;
        }

        public void setShelfId(String shelfId) {
            this.shelfId = shelfId;
        }

        public String getShelfRegionName() {
            return shelfRegionName;
        }

        public void setShelfRegionName(String shelfRegionName) {
            this.shelfRegionName = shelfRegionName;
        }

        public int getIsReturnPrice() {
            return isReturnPrice;
        }

        public void setIsReturnPrice(int isReturnPrice) {
            this.isReturnPrice = isReturnPrice;
        }

        public int getIsMakeUp() {
            return isMakeUp;
        }

        public void setIsMakeUp(int isMakeUp) {
            this.isMakeUp = isMakeUp;
        }

        public int getIsMoreAndLess() {
            return isMoreAndLess;
        }

        public void setIsMoreAndLess(int isMoreAndLess) {
            this.isMoreAndLess = isMoreAndLess;
        }

        public Double getReturnPrice() {
            return returnPrice;
        }

        public void setReturnPrice(Double returnPrice) {
            this.returnPrice = returnPrice;
        }

        public Double getMakeUpPrice() {
            return makeUpPrice;
        }

        public void setMakeUpPrice(Double makeUpPrice) {
            this.makeUpPrice = makeUpPrice;
        }

        public Double getTotalMoreTotal() {
            return totalMoreTotal;
        }

        public void setTotalMoreTotal(Double totalMoreTotal) {
            this.totalMoreTotal = totalMoreTotal;
        }

        public List<GoodsItem> getList() {
            return list;
        }

        public void setList(List<GoodsItem> list) {
            this.list = list;
        }


    }


}
