package com.juanvison.module.mg.device;

/**
 * The property of a third-party (MG) device: whether its cloud reports it online.
 */
public class MGProperty {
    private boolean devOnline;

    public boolean isDevOnline() {
        return devOnline;
    }
}
