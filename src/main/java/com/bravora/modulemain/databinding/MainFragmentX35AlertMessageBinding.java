/*
 * Gives a fragment typed access to a LinearLayout root and eighteen child references of one
 * layout, two of which are nested bindings for included layouts rather than plain views. The
 * three-argument inflate inflates the layout and hands the root to bind, which walks the IDs in a
 * fixed order, wraps the two included roots with IncludeDateWeekLayoutBinding.bind and
 * MainMessageListHolderLayoutBinding.bind, and passes everything to the private constructor. The
 * first ID that findViewById cannot resolve aborts the walk and is reported in a
 * NullPointerException. Besides lists, icons and labels, the layout holds a SmartRefreshLayout and
 * a plain RecyclerView.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public final class MainFragmentX35AlertMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * A nested binding rather than a View; bind builds it by passing the included layout's view to
     * IncludeDateWeekLayoutBinding.bind.
     */
    @NonNull
    public final IncludeDateWeekLayoutBinding dateWeekLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout alertLayout;

    @NonNull
    public final AppCompatImageView alertIcon;

    @NonNull
    public final JARecyclerView alertList;

    @NonNull
    public final AppCompatTextView alertTitle;

    @NonNull
    public final AppCompatTextView alertSubtitle;

    @NonNull
    public final FrameLayout emptyFrame;

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Pull-to-refresh container from the SmartRefreshLayout library, typed as such so callers can
     * use its own API without a cast.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Second nested binding, built by MainMessageListHolderLayoutBinding.bind from the view found
     * under its ID.
     */
    @NonNull
    public final MainMessageListHolderLayoutBinding messageListHolder;

    /**
     * Typed as the androidx RecyclerView, while alertList is typed as JARecyclerView.
     */
    @NonNull
    public final RecyclerView messageRecycler;

    @NonNull
    public final AppCompatTextView messageDateText;

    @NonNull
    public final AppCompatTextView messageTitle;

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final FrameLayout deleteFrame;

    @NonNull
    public final AppCompatTextView deleteText;

    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * Private; only bind calls it, after every view and nested binding has been found, so no
     * argument is null.
     */
    private MainFragmentX35AlertMessageBinding(@NonNull LinearLayout rootLayout, @NonNull IncludeDateWeekLayoutBinding dateWeekLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout alertLayout, @NonNull AppCompatImageView alertIcon, @NonNull JARecyclerView alertList, @NonNull AppCompatTextView alertTitle, @NonNull AppCompatTextView alertSubtitle, @NonNull FrameLayout emptyFrame, @NonNull AppCompatTextView emptyText, @NonNull SmartRefreshLayout refreshLayout, @NonNull MainMessageListHolderLayoutBinding messageListHolder, @NonNull RecyclerView messageRecycler, @NonNull AppCompatTextView messageDateText, @NonNull AppCompatTextView messageTitle, @NonNull AppCompatImageView deleteIcon, @NonNull FrameLayout deleteFrame, @NonNull AppCompatTextView deleteText, @NonNull AppCompatImageView backIcon) {
        this.rootLayout = rootLayout;
        this.dateWeekLayout = dateWeekLayout;
        this.contentLayout = contentLayout;
        this.alertLayout = alertLayout;
        this.alertIcon = alertIcon;
        this.alertList = alertList;
        this.alertTitle = alertTitle;
        this.alertSubtitle = alertSubtitle;
        this.emptyFrame = emptyFrame;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.messageListHolder = messageListHolder;
        this.messageRecycler = messageRecycler;
        this.messageDateText = messageDateText;
        this.messageTitle = messageTitle;
        this.deleteIcon = deleteIcon;
        this.deleteFrame = deleteFrame;
        this.deleteText = deleteText;
        this.backIcon = backIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root, then attaches it
     * through parent.addView when asked, which requires a non-null parent in that case.
     */
    @NonNull
    public static MainFragmentX35AlertMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.q2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; the cast happens only in the return after all eighteen
     * lookups, so a wrong root type raises ClassCastException, not the missing-view error.
     */
    @NonNull
    public static MainFragmentX35AlertMessageBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block with id left at the failing ID,
        // skipping the constructor and reaching the throw after the block.
        missingId: {
            id = R.id.F3;
            // Found as a plain View because the ID belongs to an included layout; the null check
            // comes before the nested bind, so a missing include is reported under this ID.
            View dateWeekLayout = rootView.findViewById(id);
            if (dateWeekLayout == null) {
                break missingId;
            }
            // The nested binding is built here, before the remaining lookups run.
            IncludeDateWeekLayoutBinding binding_dateWeekLayout = IncludeDateWeekLayoutBinding.bind(dateWeekLayout);

            id = R.id.ma;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.Da;
            LinearLayout alertLayout = rootView.findViewById(id);
            if (alertLayout == null) {
                break missingId;
            }

            id = R.id.Ea;
            AppCompatImageView alertIcon = rootView.findViewById(id);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.Ha;
            JARecyclerView alertList = rootView.findViewById(id);
            if (alertList == null) {
                break missingId;
            }

            id = R.id.jb;
            AppCompatTextView alertTitle = rootView.findViewById(id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.Gc;
            AppCompatTextView alertSubtitle = rootView.findViewById(id);
            if (alertSubtitle == null) {
                break missingId;
            }

            id = R.id.Hc;
            FrameLayout emptyFrame = rootView.findViewById(id);
            if (emptyFrame == null) {
                break missingId;
            }

            id = R.id.Ic;
            AppCompatTextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.Pg;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.Rg;
            // Same pattern as the date-week include: checked as a plain View first, then wrapped
            // by the nested binding's bind.
            View messageListHolder = rootView.findViewById(id);
            if (messageListHolder == null) {
                break missingId;
            }
            MainMessageListHolderLayoutBinding binding_messageListHolder = MainMessageListHolderLayoutBinding.bind(messageListHolder);

            id = R.id.Pi;
            RecyclerView messageRecycler = rootView.findViewById(id);
            if (messageRecycler == null) {
                break missingId;
            }

            id = R.id.Ui;
            AppCompatTextView messageDateText = rootView.findViewById(id);
            if (messageDateText == null) {
                break missingId;
            }

            id = R.id.Pj;
            AppCompatTextView messageTitle = rootView.findViewById(id);
            if (messageTitle == null) {
                break missingId;
            }

            id = R.id.kk;
            AppCompatImageView deleteIcon = rootView.findViewById(id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.lk;
            FrameLayout deleteFrame = rootView.findViewById(id);
            if (deleteFrame == null) {
                break missingId;
            }

            id = R.id.mk;
            AppCompatTextView deleteText = rootView.findViewById(id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.Jl;
            AppCompatImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; several parameters
            // share a type, so a swap would still compile but bind the wrong views.
            return new MainFragmentX35AlertMessageBinding((LinearLayout) rootView,
                    binding_dateWeekLayout, contentLayout, alertLayout, alertIcon, alertList,
                    alertTitle, alertSubtitle, emptyFrame, emptyText, refreshLayout,
                    binding_messageListHolder, messageRecycler, messageDateText, messageTitle,
                    deleteIcon, deleteFrame, deleteText, backIcon);
        }
        // Turns the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
