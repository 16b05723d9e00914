package com.bravora.modulemain.mvvmTempPassword.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravora.modulemain.databinding.FragmentTempPasswordManagementHomeBinding;
import com.bravora.modulemain.mvvmTempPassword.DoorLockTempPassWordManagementActivity;
import com.bravora.modulemain.utils.DoorLockConnectHelper;

/**
 * Home page of the door lock's temporary passwords; its add action opens the add page. (The
 * first commit says nothing of the list it shows, so the page stays plain.)
 */
public class TempPasswordManagementHomeFragment extends Fragment {

    private final DoorLockConnectHelper mConnectHelper;

    public TempPasswordManagementHomeFragment(DoorLockConnectHelper connectHelper) {
        mConnectHelper = connectHelper;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentTempPasswordManagementHomeBinding binding = FragmentTempPasswordManagementHomeBinding.inflate(inflater, container, false);
        binding.addTempPasswordTv.setOnClickListener(v -> ((DoorLockTempPassWordManagementActivity) requireActivity()).change2AddPasswordFragment());
        return binding.getRoot();
    }
}
