package com.dalvafen.modulelogin.ad.bean;

/**
 * Stand-in (plain) for the ad configuration cache of the alarm screen's top-right ad and the ads
 * built on it: the ad configuration server can't be had, so no configuration is ever obtained.
 */
public abstract class AlertTopRightCache extends CommonAdexPoseCache {
}
