package com.dalvafen.bussiness.device.event;

/** An AI finding within a recording: what was found and when (seconds). */
public class AIAbstractInfo {
    private final int messageTime;
    private final String type;

    public AIAbstractInfo(int messageTime, String type) {
        this.messageTime = messageTime;
        this.type = type;
    }

    public int getMessageTime() {
        return messageTime;
    }

    public String getType() {
        return type;
    }
}
