package com.dalvafen.http.log.ans;

/**
 * Logs under "MessageCenterPlot": how the message page's recording was loaded (cloud or TF card)
 * and whether it loaded. One instance for the app.
 */
public class MessageCenterPlotLogger extends CommonANSLogger {
    private static final MessageCenterPlotLogger INSTANCE = new MessageCenterPlotLogger();

    public static MessageCenterPlotLogger get() {
        return INSTANCE;
    }

    public void CloudLD() {
        put("LoadFrom", "Cloud");
    }

    public void TFLD() {
        put("LoadFrom", "TF");
    }

    public void cloudLoadStatus(boolean success) {
        put("CloudLoaded", success);
    }

    public void cardLoadStatus(boolean success) {
        put("TFLoaded", success);
    }

    @Override
    public String getSource() {
        return "MessageCenterPlot";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }
}
