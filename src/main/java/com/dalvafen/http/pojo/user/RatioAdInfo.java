/*
 * Holds a response with an ack string, a message and an AdShowDetail payload, on top of the error
 * and result fields inherited from BaseInfo. The accessors only read and write those three fields,
 * and toString prints them together with the inherited ones.
 */
package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

public class RatioAdInfo extends BaseInfo {

    private String ack;
    private String msg;
    private AdShowDetail data;

    public String getAck() {
        return ack;
    }

    public AdShowDetail getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public void setData(AdShowDetail data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Concatenation prints any null field as the text null, so this works for logging a partly
        // filled response.
        return "RatioAdInfo{" +
                "ack='" + ack + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", error=" + error +
                ", error_description='" + error_description + '\'' +
                ", errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", result='" + result + '\'' +
                ", change=" + change +
                '}';
    }
}
