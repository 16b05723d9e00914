package com.bravora.commonutils.base;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragments.
 */
public class CommonFragment extends Fragment {
}
