package com.dalvafen.device.task;

/** What a step's task is started with; the flow fills it in before the step runs. */
public class TaskData {
    public Object[] params;
    public long delay;
}
