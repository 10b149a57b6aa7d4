/*
 * Holds one goods line of an order as a serializable bean: the master and sub order it belongs to,
 * the goods, SKU and barcode identifiers, the quantity, a selection flag and who sorted it. Every
 * field is set and read through a plain accessor with no validation or derived values, so keeping
 * the order and goods ids consistent is left to callers.
 */
package app.order.model;

import java.io.Serializable;

public class OrderGoods implements Serializable {
    private String masterOrderId;
    private String subOrderId;
    private String orderGoodsId;
    private String goodsId;
    private String goodsSkuId;
    private String goodsThumbnail;
    private String name;
    private String skuName;
    private String skuCode;
    private String goodsCode;
    /**
     * Primitive int, so a missing quantity reads as 0 rather than null.
     */
    private int goodsNum;
    private String upcCode;
    /**
     * Numeric code stored as given; the class attaches no meaning to its values, and an unset
     * instance reports 0.
     */
    private int sorterType;
    //分拣人id
    private String sorterId;
    //分拣人姓名
    private String sorterName;
    /**
     * Read through isSelect() and written through setSelect(), so bean-style tools following
     * JavaBeans naming see a property named select rather than isSelect.
     */
    private boolean isSelect;
    /**
     * Int flag also present on GoodsItem; it defaults to 0 until set.
     */
    private int isPickUp;

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getGoodsThumbnail() {
        return goodsThumbnail;
    }

    public int getIsPickUp() {
        return isPickUp;
    }

    public String getMasterOrderId() {
        return masterOrderId;
    }

    public String getName() {
        return name;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSorterId() {
        return sorterId;
    }

    public String getSorterName() {
        return sorterName;
    }

    public int getSorterType() {
        return sorterType;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsThumbnail(String goodsThumbnail) {
        this.goodsThumbnail = goodsThumbnail;
    }

    public void setIsPickUp(int isPickUp) {
        this.isPickUp = isPickUp;
    }

    public void setMasterOrderId(String masterOrderId) {
        this.masterOrderId = masterOrderId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSorterId(String sorterId) {
        this.sorterId = sorterId;
    }

    public void setSorterName(String sorterName) {
        this.sorterName = sorterName;
    }

    public void setSorterType(int sorterType) {
        this.sorterType = sorterType;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }
}
