/*
 * Mutable bean whose three string fields start null and take whatever the setters are given, with
 * no checks.
 */
package app.sorting.core.order.model;

/**
 * A scanned shelf QR code, read and written as JSON: the shelf's id, its code and its shelf code.
 * A code typed by hand carries the id "-100".
 */
public class ScanResult {

    private String id;
    private String code;
    private String shelfCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }
}
