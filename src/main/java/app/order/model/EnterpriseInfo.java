/*
 * Serializable holder for an enterprise's serial identifier and a phone number, both plain strings
 * stored and returned unchanged by their accessors.
 */
package app.order.model;

import java.io.Serializable;

public class EnterpriseInfo implements Serializable {
    //企业编号
    private String enterpriseSn;
    private String phone;

    public String getEnterpriseSn() {
        return enterpriseSn;
    }

    public String getPhone() {
        return phone;
    }

    public void setEnterpriseSn(String enterpriseSn) {
        this.enterpriseSn = enterpriseSn;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
