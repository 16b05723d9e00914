package com.bravora.modulemain.mvvmTempPassword.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravora.modulemain.databinding.FragmentAddTempPasswordBinding;
import com.bravora.modulemain.mvvmTempPassword.DoorLockTempPassWordManagementActivity;
import com.bravora.modulemain.utils.DoorLockConnectHelper;

/**
 * Page that adds a temporary password; confirming goes on to the success page. (The first commit
 * says nothing of the password's fields, so the page stays plain.)
 */
public class AddTempPasswordFragment extends Fragment {

    private final DoorLockConnectHelper mConnectHelper;

    public AddTempPasswordFragment(DoorLockConnectHelper connectHelper) {
        mConnectHelper = connectHelper;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAddTempPasswordBinding binding = FragmentAddTempPasswordBinding.inflate(inflater, container, false);
        binding.confirmTv.setOnClickListener(v -> ((DoorLockTempPassWordManagementActivity) requireActivity()).change2AddSuccessFragment());
        return binding.getRoot();
    }
}
