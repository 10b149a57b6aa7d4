/*
 * Serializable bean for one purchased goods entry: id, name, thumbnail, SKU name, unit price,
 * total, quantity, pick-up flag and a group of spread fields with an operator name. Accessors
 * store and return values unchanged. allAmount is never derived from purchasePrice and goodsNum
 * here, so a caller changing one must update the other itself.
 */
package app.order.model;

import java.io.Serializable;

public class GoodsItem implements Serializable {
    //商品id
    private String id;
    //商品名称
    private String name;
    //商品缩略图地址
    private String goodsThumbnail;
    //sku名称
    private String skuName;
    //购买价格
    private Double purchasePrice;
    //总金额
    private Double allAmount;
    //购买数量
    private int goodsNum;
    /**
     * Boxed Double like the two prices above, so it can be null, and unboxing a null into a double
     * throws NullPointerException.
     */
    private Double spreadAmount;
    /**
     * These int fields are primitive, so an unset value reads as 0 rather than null, unlike the
     * boxed amounts.
     */
    private int isPickUp;
    private int spreadStatus;
    private String spreadRemark;
    private String operateName;

    public Double getAllAmount() {
        return allAmount;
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

    public int getIsPickUp() {
        return isPickUp;
    }

    public String getName() {
        return name;
    }

    public String getOperateName() {
        return operateName;
    }

    public Double getPurchasePrice() {
        return purchasePrice;
    }

    public String getSkuName() {
        return skuName;
    }

    public Double getSpreadAmount() {
        return spreadAmount;
    }

    public String getSpreadRemark() {
        return spreadRemark;
    }

    public int getSpreadStatus() {
        return spreadStatus;
    }

    public void setAllAmount(Double allAmount) {
        this.allAmount = allAmount;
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

    public void setIsPickUp(int isPickUp) {
        this.isPickUp = isPickUp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public void setPurchasePrice(Double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpreadAmount(Double spreadAmount) {
        this.spreadAmount = spreadAmount;
    }

    public void setSpreadRemark(String spreadRemark) {
        this.spreadRemark = spreadRemark;
    }

    public void setSpreadStatus(int spreadStatus) {
        this.spreadStatus = spreadStatus;
    }
}
