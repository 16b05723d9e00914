/*
 * Gives a fragment typed access to a LinearLayout root and seven children: two
 * FragmentContainerView hosts, three AppCompatImageView icons, a LinearLayout and a material
 * TabLayout. inflate passes the new root to bind, which resolves each ID in a fixed order and
 * builds the instance through the private constructor. The first unresolved ID stops the process
 * with a NullPointerException naming it.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.bravora.modulemain.R;

public final class MainFragmentX35MessageCentreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Host view for a child fragment; this binding only holds the reference and adds no fragment
     * to it.
     */
    @NonNull
    public final FragmentContainerView firstFragment;

    @NonNull
    public final FragmentContainerView secondFragment;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final LinearLayout tabContainer;

    /**
     * Material components TabLayout found inside the layout; the binding itself sets up no tabs.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private, so instances come only from bind after all seven lookups succeed.
     */
    private MainFragmentX35MessageCentreBinding(@NonNull LinearLayout rootLayout, @NonNull FragmentContainerView firstFragment, @NonNull FragmentContainerView secondFragment, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon, @NonNull LinearLayout tabContainer, @NonNull TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * attachToRoot is passed as false so inflate returns the layout root; a true attachToParent
     * then adds it with parent.addView, so parent must be non-null in that case.
     */
    @NonNull
    public static MainFragmentX35MessageCentreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, cast only in the final return, so a wrong root type throws
     * ClassCastException after all lookups pass.
     */
    @NonNull
    public static MainFragmentX35MessageCentreBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out here with id holding the failed ID, skipping construction and
        // reaching the throw.
        missingId: {
            id = R.id.Wa;
            FragmentContainerView firstFragment = rootView.findViewById(id);
            if (firstFragment == null) {
                break missingId;
            }

            id = R.id.Xa;
            FragmentContainerView secondFragment = rootView.findViewById(id);
            if (secondFragment == null) {
                break missingId;
            }

            id = R.id.Vf;
            AppCompatImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.fj;
            AppCompatImageView secondIcon = rootView.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.xj;
            AppCompatImageView thirdIcon = rootView.findViewById(id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.au;
            LinearLayout tabContainer = rootView.findViewById(id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.Nv;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // Arguments go in the constructor's declared order; the three icons share one type, so
            // swapping them would compile but bind the wrong views.
            return new MainFragmentX35MessageCentreBinding((LinearLayout) rootView, firstFragment,
                    secondFragment, firstIcon, secondIcon, thirdIcon, tabContainer, tabLayout);
        }
        // Resolves the ID to its resource name so the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
