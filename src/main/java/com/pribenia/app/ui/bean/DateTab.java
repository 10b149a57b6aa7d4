/*
 * Serializable tab model with a label, a selected flag, an optional time string and a count with a
 * separate show flag. Every field stays mutable through setters after construction.
 */
package com.pribenia.app.ui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields makes older serialized copies fail to read.
 */
public class DateTab implements Serializable{
    /**
     * Leaves time null. count stays 0 and showCount stays false until they are set.
     */
    public DateTab(boolean isSelect, String orderTab) {
        this.isSelect = isSelect;
        this.orderTab = orderTab;
    }

    private boolean isSelect;

    private String orderTab;

    /**
     * Independent of showCount, so a count can be set while showCount stays false.
     */
    private int count;

    private boolean showCount;

    /**
     * Null unless the three-argument constructor or setTime supplies it.
     */
    private String time;

    /**
     * Same as the two-argument form, but also stores time.
     */
    public DateTab(boolean isSelect, String orderTab, String time) {
        this.isSelect = isSelect;
        this.orderTab = orderTab;
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public String getOrderTab() {
        return orderTab;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelect() {
        return isSelect;
    }
    public boolean isShowCount() {
        return showCount;
    }
    /**
     * No range check is made, so negative values are stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderTab(String orderTab) {
        this.orderTab = orderTab;
    }

    /**
     * Writes the isSelect field. The getter is named isSelect(), matching bean naming for a
     * boolean.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }
    public void setTime(String time) {
        this.time = time;
    }
}
