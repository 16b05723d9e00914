package com.bravora.modulemain.x350.model;

/**
 * A settings view model's loading dialog: shown or not, its text, and the operation button
 * (its text and the code the screen hands back when it is pressed).
 */
public class X35LoadingState {
    private final boolean show;
    private final String msg;
    private final String operation;
    private final int operationCode;

    public X35LoadingState(boolean show, String msg, String operation, int operationCode) {
        this.show = show;
        this.msg = msg;
        this.operation = operation;
        this.operationCode = operationCode;
    }

    public boolean isShow() {
        return show;
    }

    public String getMsg() {
        return msg;
    }

    public String getOperation() {
        return operation;
    }

    public int getOperationCode() {
        return operationCode;
    }
}
