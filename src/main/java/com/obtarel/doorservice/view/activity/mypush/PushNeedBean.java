/*
 * Models a JSON reply holding a code, a message and a list of rows. Each row inherits its fields
 * from GsonFuWuListBean.DataBean and adds only an integer status, with getters and setters for a
 * JSON mapper to fill.
 */
package com.obtarel.doorservice.view.activity.mypush;

import com.obtarel.doorservice.bean.GsonFuWuListBean;

import java.util.List;

/**
 * Orders on my published services (/SerServe/findMyDemand).
 */
public class PushNeedBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    // the fields of an order row as FuWuYiWanFinshActivity reads them, plus the status
    public static class DataBean extends GsonFuWuListBean.DataBean {
        /**
         * Stays 0 when the reply has no status field, because that is the int default.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
