/*
 * Declares an empty final class that has no fields or methods.
 */
package com.dalvafen.http.log.ad;

public final class Tracker$$ExternalSyntheticBackport0 {}
