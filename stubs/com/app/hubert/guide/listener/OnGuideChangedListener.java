package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/**
 * Part of the NewbieGuide replacement: the guide was shown / removed.
 */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
