package com.dalvafen.http.pojo.base;

import java.io.Serializable;

/**
 * Fields every server answer may carry; an error answer fills error and error_description.
 */
public class BaseInfo implements Serializable {
    protected int error;
    protected String error_description;
    protected int errcode;
    protected String errmsg;
    protected String result;
    protected int change;

    public int getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }
}
