package com.bravora.modulemain.mvvmDisplay.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravora.modulemain.databinding.FragmentPhotoManagerBinding;

/**
 * The home page of CloudVideoManagerActivity (tag "PhotoManagerHomeFragment"): the photo manager
 * layout it is mapped to, with no content of its own yet.
 */
public class PhotoManagerHomeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return FragmentPhotoManagerBinding.inflate(inflater, container, false).getRoot();
    }
}
