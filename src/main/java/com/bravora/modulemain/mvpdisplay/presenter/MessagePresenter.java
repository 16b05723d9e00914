package com.bravora.modulemain.mvpdisplay.presenter;

import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.mvpbase.MvpView;
import com.bravora.modulemain.mvpdisplay.contact.MessageContract;

/**
 * The message centre's presenter; it holds the attached centre and nothing else.
 */
public class MessagePresenter extends BasePresenter<MvpView> implements MessageContract {
}
