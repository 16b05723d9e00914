package com.dalvafen.http.pojo.cloud;

/**
 * One entry of the model pixel change config: for a device model, the value
 * "originW,originH;desiredW,desiredH".
 */
public class ModelPixelChangeConfigInfo {
    private String model;
    private String value;

    public String getModel() {
        return model;
    }

    public String getValue() {
        return value;
    }
}
