/*
 * Models a cloud entry query reply: ack and msg strings plus a list of Data items. Each item pairs
 * an eseeid with a show flag. Extending BaseInfo lets it be passed wherever BaseInfo is accepted.
 */
package com.bravora.modulemain.pojo;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class CloudEntryQueryResponse extends BaseInfo {

    private String ack;
    private String msg;
    /**
     * Stays null until setData is called; getData hands back the stored reference itself.
     */
    private List<Data> data;

    public String getAck() {
        return ack;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Data {

        private String eseeid;
        /**
         * The field is read through isShow() and written through setShow(); it defaults to false.
         */
        private boolean isShow;

        public String getEseeid() {
            return eseeid;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setEseeid(String eseeid) {
            this.eseeid = eseeid;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "eseeid='" + eseeid + '\'' +
                    ", isShow=" + isShow +
                    '}';
        }
    }

}
