package com.dalvafen.http.pojo.device;

import java.util.Map;

/** The activation-page slot's content: its configuration (kept as the server gives it). */
public class ActivationConfigResultInfo {
    private Map<String, Object> activationConfig;

    public Map<String, Object> getActivationConfig() {
        return activationConfig;
    }
}
