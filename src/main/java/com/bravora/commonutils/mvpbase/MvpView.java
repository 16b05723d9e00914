package com.bravora.commonutils.mvpbase;

/**
 * The view side of a presenter: the MVP screens and fragments.
 */
public interface MvpView {
}
