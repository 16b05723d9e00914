package com.bravora.modulemain.mvpdisplay.contact;

import com.bravora.commonutils.mvpbase.MvpPresenter;
import com.bravora.commonutils.mvpbase.MvpView;

/**
 * The message centre's presenter: the centre only attaches it; its tabs' work is done by their own
 * fragments.
 */
public interface MessageContract extends MvpPresenter<MvpView> {
}
