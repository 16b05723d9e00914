package com.bravora.modulemain.mvvmDisplay.playback.ui.smartLock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravora.modulemain.databinding.FragmentSmartLockCloudPlaybackBinding;

/**
 * The page of SmartLockPlayBackActivity: the smart lock's cloud playback layout it is mapped to,
 * with no content of its own yet.
 */
public class SmartLockPlayBackFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return FragmentSmartLockCloudPlaybackBinding.inflate(inflater, container, false).getRoot();
    }
}
