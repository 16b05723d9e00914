/*
 * Inflates the success page and wires its done button to send the host activity back to the
 * password home page.
 */
package com.bravora.modulemain.mvvmTempPassword.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravora.modulemain.databinding.FragmentAddTempPasswordSuccessBinding;
import com.bravora.modulemain.mvvmTempPassword.DoorLockTempPassWordManagementActivity;

/**
 * Page shown once a temporary password was added; done goes back to the home page.
 */
public class AddTempPasswordSuccessFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAddTempPasswordSuccessBinding binding = FragmentAddTempPasswordSuccessBinding.inflate(inflater, container, false);
        // The host must be DoorLockTempPassWordManagementActivity, because any other activity
        // fails the cast on click.
        binding.doneTv.setOnClickListener(v -> ((DoorLockTempPassWordManagementActivity) requireActivity()).change2PasswordHomeFragment());
        return binding.getRoot();
    }
}
