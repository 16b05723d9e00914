/*
 * Gives the whole process one ViewModelStore through a single owner, so every ViewModelProvider
 * built on getInstance() returns the same app-scoped view models.
 */
package com.bravora.commonutils.helper;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * One ViewModelStore for the whole process, so that screens share app-scoped view models.
 */
public class ApplicationInstanceViewModelStoreOwner implements ViewModelStoreOwner {

    /**
     * Created when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final ApplicationInstanceViewModelStoreOwner INSTANCE = new ApplicationInstanceViewModelStoreOwner();

    private final ViewModelStore mViewModelStore = new ViewModelStore();

    public static ApplicationInstanceViewModelStoreOwner getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }
}
