/*
 * Setter contract for a first-level tab view event: entrance name, tab name, source and a time
 * value.
 */
package com.dalvafen.http.log.ans;

public interface ViewFirstLevelTabCollector extends CommonANSCollector {

    void setEntranceName(String entranceName);

    void setFirstTabName(String firstTabName);

    void setSource(String source);

    void setTime(long time);

    @Override
    boolean upload();

    @Override
    boolean isUploaded();
}
