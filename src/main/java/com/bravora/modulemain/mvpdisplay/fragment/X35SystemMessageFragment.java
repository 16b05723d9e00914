package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravora.commonutils.cache.CacheHelper;
import com.bravora.modulemain.R;

/**
 * The message centre's system tab. The account server keeps no system messages, so the tab shows
 * that there are none. Action 5 (clear all) clears the cached unread count and tells the badge
 * listener; like the alert tab, a command bundle is not stored as arguments.
 */
public class X35SystemMessageFragment extends Fragment {
    private OnBadgeChangeListener badgeChangeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(R.string.message_no_system_message);
        return empty;
    }

    public void setOnBadgeChangeListener(OnBadgeChangeListener listener) {
        badgeChangeListener = listener;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        if (args != null && args.getInt("action", -1) == 5) {
            CacheHelper.getInstance().setSystemMessageCount(0);
            if (badgeChangeListener != null) {
                badgeChangeListener.onBadgeChanged();
            }
            return;
        }
        super.setArguments(args);
    }

    public interface OnBadgeChangeListener {
        void onBadgeChanged();
    }
}
