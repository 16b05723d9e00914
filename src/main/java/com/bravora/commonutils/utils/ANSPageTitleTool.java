package com.bravora.commonutils.utils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Names pages for the analytics page log: a page object gets a title suffix that its logs add to
 * the page's class name.
 */
public class ANSPageTitleTool {

    private static final ANSPageTitleTool INSTANCE = new ANSPageTitleTool();

    private final Map<Object, String> mTitles = new WeakHashMap<>();

    public static ANSPageTitleTool getInstance() {
        return INSTANCE;
    }

    public synchronized void addPageByObjName(Object page, String suffix) {
        mTitles.put(page, page.getClass().getSimpleName() + suffix);
    }

    /**
     * The page's title: its class name and suffix when named, else its class name.
     */
    public synchronized String getPageTitle(Object page) {
        String title = mTitles.get(page);
        return title != null ? title : page.getClass().getSimpleName();
    }
}
