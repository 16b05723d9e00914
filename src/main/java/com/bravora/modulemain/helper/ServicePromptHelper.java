package com.bravora.modulemain.helper;

/**
 * When a service's end is told: the days before the end that the prompt starts.
 */
public class ServicePromptHelper {
    /** A package of a month or less is told 3 days ahead, a longer one 7 days ahead. */
    public static int getCloudBoundaryByUsingPackageTotalDay(int totalDay) {
        return totalDay <= 31 ? 3 : 7;
    }
}
