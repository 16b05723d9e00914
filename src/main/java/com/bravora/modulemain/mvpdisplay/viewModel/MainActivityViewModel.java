/*
 * Holds main-screen state as LiveData: a message stream, a busy flag and an enabled flag. Each is
 * exposed through a LiveData reference that points at a private MutableLiveData. Readiness is
 * recomputed on each checkReady call from device checks and the config cache, and the result is
 * kept in a field.
 */
package com.bravora.modulemain.mvpdisplay.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvafen.device.utils.DeviceUtils;
import com.bravora.commonutils.cache.AppConfigCache;

public class MainActivityViewModel extends ViewModel {

    private String title;

    public boolean isInitialized() {
        return initialized;
    }

    private boolean initialized;

    private MutableLiveData<String> mutableMessage = new MutableLiveData<>();
    /**
     * This is the same object as mutableMessage, typed as LiveData so outside callers can observe
     * it but cannot set values.
     */
    public LiveData<String> messageData = mutableMessage;

    private MutableLiveData<Boolean> mutableBusy = new MutableLiveData<>();
    public LiveData<Boolean> busy = mutableBusy;

    public void onBusyChanged(boolean busy) {

    }

    public void markBusy() {
        // A never-set value (null) counts as not busy; when it is already true the method returns
        // early, so observers don't receive a second true.
        if (busy.getValue() != null && busy.getValue()) {
            return;
        }
        mutableBusy.setValue(true);
    }

    public void onFlagChanged(boolean flag) {

    }

    public boolean checkReady() {
        // The && chain short-circuits, so the later checks are not called once one returns false;
        // each call overwrites ready.
        ready = DeviceUtils.isPrimaryReady() && DeviceUtils.isSecondaryReady() && AppConfigCache.isCacheReady();
        return ready;
    }

    private boolean ready;

    public LiveData<Boolean> enabledData;

    public boolean isSupported() {
        return AppConfigCache.isSupported();
    }

    public MutableLiveData<Boolean> enabledState;

    private MutableLiveData<Boolean> mutableEnabled;

    public MainActivityViewModel() {
        // Starting both at false means getValue returns false rather than null before anything is
        // set.
        enabledState = new MutableLiveData<>(false);
        mutableEnabled = new MutableLiveData<>(false);
        enabledData = mutableEnabled;

        title = "";
    }

}
