package com.dalvafen.http.pojo.device;

/**
 * The activation slot's content: its activation configuration as the server sent it.
 */
public class ActivationConfigResultInfo {

    private Object activationConfig;

    public Object getActivationConfig() {
        return activationConfig;
    }
}
