package com.bravora.commonutils.mvvmbase;

/**
 * Something a view model asks its screen to do, by code.
 */
public interface IViewAction {

    int getAction();
}
