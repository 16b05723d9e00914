package com.dalvafen.http.pojo.user;

import java.io.Serializable;

/**
 * The ad share details of a RatioAdInfo answer; the app reads none of its fields.
 */
public class AdShowDetail implements Serializable {
}
