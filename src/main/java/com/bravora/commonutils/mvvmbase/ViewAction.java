package com.bravora.commonutils.mvvmbase;

/**
 * A view action with its data (such as the text of a toast, action 4098).
 */
public class ViewAction implements IViewAction {

    private final int action;

    private final Object data;

    public ViewAction(int action, Object data) {
        this.action = action;
        this.data = data;
    }

    @Override
    public int getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
