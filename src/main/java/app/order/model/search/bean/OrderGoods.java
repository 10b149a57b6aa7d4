/*
 * Serializable bean holding one goods entry, exposed through plain getters and setters that store
 * each value without any check or conversion.
 */
package app.order.model.search.bean;

import java.io.Serializable;

public class OrderGoods implements Serializable  {
        /**
         * Kept as a String like id and orderMasterId; no format is enforced, and it stays null
         * until set.
         */
        private String goodsId;

        /**
         * Primitive, so it reads 0 when never set rather than null.
         */
        private int goodsNum;

        private String goodsThumbnail;

        private String id;

        /**
         * Integer code returned unchanged; like isPickUp and spreadStatus it reads 0 when unset,
         * so an unset value cannot be told apart from an explicit 0.
         */
        private int initiativeRefundStatus;

        private int isPickUp;

        private String name;

        private String orderMasterId;

        private String skuName;

        private String specification;

        /**
         * Boxed Double, unlike the int fields, so it can be null; unboxing it into a double while
         * unset throws NullPointerException.
         */
        private Double spreadAmount;

        private int spreadStatus;

        public String getGoodsId() {
            return goodsId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsThumbnail() {
            return goodsThumbnail;
        }

        public String getId() {
            return id;
        }

        public int getInitiativeRefundStatus() {
            return initiativeRefundStatus;
        }

        public int getIsPickUp() {
            return isPickUp;
        }

        public String getName() {
            return name;
        }

        public String getOrderMasterId() {
            return orderMasterId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSpecification() {
            return specification;
        }

        /**
         * Returns the stored Double as is, possibly null.
         */
        public Double getSpreadAmount() {
            return spreadAmount;
        }

        public int getSpreadStatus() {
            return spreadStatus;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsThumbnail(String goodsThumbnail) {
            this.goodsThumbnail = goodsThumbnail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInitiativeRefundStatus(int initiativeRefundStatus) {
            this.initiativeRefundStatus = initiativeRefundStatus;
        }

        public void setIsPickUp(int isPickUp) {
            this.isPickUp = isPickUp;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderMasterId(String orderMasterId) {
            this.orderMasterId = orderMasterId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        /**
         * Accepts null, which leaves the amount unset again.
         */
        public void setSpreadAmount(Double spreadAmount) {
            this.spreadAmount = spreadAmount;
        }

        public void setSpreadStatus(int spreadStatus) {
            this.spreadStatus = spreadStatus;
        }
    }
