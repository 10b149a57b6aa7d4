/*
 * Serializable entry for one order tab, holding its label, an optional status, whether it is
 * selected and a count with a flag for showing that count.
 */
package app.order.model;

import java.io.Serializable;

public class OrderTab implements Serializable {
    private boolean isSelect;
    private String orderTab;
    private String status;
    private boolean showCount;
    private int count;

    /**
     * Leaves status null; in both constructors count stays 0 and showCount false until their
     * setters are called.
     */
    public OrderTab(boolean select, String orderTab) {
        isSelect = select;
        this.orderTab = orderTab;
    }

    public OrderTab(boolean select, String orderTab, String status) {
        isSelect = select;
        this.orderTab = orderTab;
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public String getOrderTab() {
        return orderTab;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderTab(String orderTab) {
        this.orderTab = orderTab;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
