/*
 * Shows every ISO country code as a tappable row in a scrolling vertical list, named and sorted by
 * the default locale. getRegionList rebuilds mRegions and the rows, then reapplies the stored code
 * through setCountryCode. select marks the matching row and, when the host is a
 * SelectRegionActivity, enables its confirm button only while a region is chosen. setCountryCode
 * may be called before the view exists: the code is kept and applied again once onViewCreated runs
 * getRegionList.
 */
package com.dalvafen.modulelogin.business.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvafen.http.pojo.user.RegionListBean;
import com.dalvafen.modulelogin.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The list of countries and regions (ISO 3166, named in the user's language); a tap selects one,
 * and the host's confirm button is enabled while one is selected.
 */
public class RegionListFragment extends Fragment {

    /**
     * Regions in display order, rebuilt by each getRegionList; setCountryCode searches it.
     */
    private final List<RegionListBean.RegionBean> mRegions = new ArrayList<>();
    private LinearLayout mListLl;
    /**
     * Last code given to setCountryCode, kept so a later getRegionList can select it again; may be
     * null.
     */
    private String mCountryCode;
    private RegionListBean.RegionBean mSelectedRegion;

    public static RegionListFragment newInstance() {
        return new RegionListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code with no layout file: a ScrollView around one vertical LinearLayout that
        // getRegionList fills.
        ScrollView scrollView = new ScrollView(inflater.getContext());
        mListLl = new LinearLayout(inflater.getContext());
        mListLl.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mListLl);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRegionList();
    }

    /** Fills the list, sorted by name, and selects the set country code if it is in it. */
    public void getRegionList() {
        mRegions.clear();
        for (String code : Locale.getISOCountries()) {
            mRegions.add(new RegionListBean.RegionBean(code, new Locale("", code).getDisplayCountry()));
        }
        // Collator compares by the locale's language rules rather than by raw char values, as
        // String.compareTo would.
        Collator collator = Collator.getInstance();
        mRegions.sort((a, b) -> collator.compare(a.getDisplayCountry(), b.getDisplayCountry()));
        // Without a view the model is still built, but the rows and the reselect below are
        // skipped.
        if (mListLl == null) {
            return;
        }
        mListLl.removeAllViews();
        for (RegionListBean.RegionBean region : mRegions) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.login_item_usual_user, mListLl, false);
            row.setText(region.getDisplayCountry());
            // The tag is this same RegionBean instance, which select compares by reference to mark
            // its row.
            row.setTag(region);
            row.setOnClickListener(v -> select(region));
            mListLl.addView(row);
        }
        if (getActivity() instanceof SelectRegionActivity) {
            ((SelectRegionActivity) getActivity()).showContentView();
        }
        setCountryCode(mCountryCode);
    }

    /** Selects the region of the code (case ignored), or none when it is not in the list. */
    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
        RegionListBean.RegionBean found = null;
        for (RegionListBean.RegionBean region : mRegions) {
            // A null code becomes the empty string, which no two-letter ISO code equals, so null
            // selects nothing; "de" and "DE" both find the DE entry.
            if (region.getIsoCountryCode().equalsIgnoreCase(countryCode == null ? "" : countryCode)) {
                found = region;
            }
        }
        select(found);
    }

    public RegionListBean.RegionBean getSelectedRegion() {
        return mSelectedRegion;
    }

    private void select(RegionListBean.RegionBean region) {
        mSelectedRegion = region;
        if (mListLl != null) {
            for (int i = 0; i < mListLl.getChildCount(); i++) {
                // Selects exactly the row tagged with this instance and clears the rest; null
                // clears all.
                mListLl.getChildAt(i).setSelected(mListLl.getChildAt(i).getTag() == region);
            }
        }
        if (getActivity() instanceof SelectRegionActivity) {
            ((SelectRegionActivity) getActivity()).setConfirmBtnEnable(region != null);
        }
    }
}
