/*
 * Serializable holder for one tracking entry's status, content text and time string; nothing here
 * assigns the fields, so they stay null unless filled externally.
 */
package app.data.model;

import java.io.Serializable;

/**
 *    物流轨迹的一条记录
 */
public class LogisticsRecord implements Serializable {

    private String status;     //状态
    private String context;    //内容
    private String ftime;      //时间

    public String getStatus() {
        return status;
    }

    public String getContext() {
        return context;
    }

    public String getFtime() {
        return ftime;
    }
}
