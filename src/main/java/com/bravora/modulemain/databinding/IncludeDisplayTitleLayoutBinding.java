/*
 * Gives typed access to the 26 views of include_display_title_layout, whose root is a FrameLayout.
 * inflate inflates the layout without attaching, adds it to the parent when asked and passes the
 * root to bind. bind looks up each id with View.findViewById from the root, in the order the
 * fields are declared. At the first id not found it leaves the labelled block and throws a
 * NullPointerException naming that id. Only when all 26 lookups succeed does it call the private
 * constructor, so every public field of a built instance refers to a view.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.include_display_title_layout.
 */
public final class IncludeDisplayTitleLayoutBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like every view field below, this is public, final and assigned once by the constructor from
     * a lookup in bind.
     */
    @NonNull
    public final ImageView titleBackIv;

    @NonNull
    public final LinearLayout titleContentLl;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView titleOneKeyCallTv;

    @NonNull
    public final FrameLayout titleNormalFl;

    @NonNull
    public final LinearLayout titleTipsLl;

    @NonNull
    public final ImageView titleTipsLeftIv;

    @NonNull
    public final TextView titleTipsContentTv;

    /**
     * The securitylevel fields are five lookups in a row in bind: two LinearLayouts, then an
     * ImageView, a TextView and another ImageView.
     */
    @NonNull
    public final LinearLayout securitylevelTipsLl;

    @NonNull
    public final LinearLayout securitylevelTipsTextLl;

    @NonNull
    public final ImageView securitylevelTipsLeftIv;

    @NonNull
    public final TextView securitylevelTipsContentTv;

    @NonNull
    public final ImageView securitylevelTipsRightIv;

    @NonNull
    public final ImageView titleHelpIv;

    @NonNull
    public final ImageView titleCloudIv;

    @NonNull
    public final ImageView titleSettingIv;

    /**
     * The odm-prefixed fields run from odmTitleRightLl to odmTitleSettingTv and make up the last
     * ten of the 26 lookups.
     */
    @NonNull
    public final LinearLayout odmTitleRightLl;

    @NonNull
    public final LinearLayout odmTitleHelpLl;

    @NonNull
    public final ImageView odmTitleHelpIv;

    @NonNull
    public final TextView odmTitleHelpTv;

    @NonNull
    public final LinearLayout odmTitleCloudLl;

    @NonNull
    public final ImageView odmTitleCloudIv;

    @NonNull
    public final TextView odmTitleCloudTv;

    @NonNull
    public final LinearLayout odmTitleSettingLl;

    @NonNull
    public final ImageView odmTitleSettingIv;

    @NonNull
    public final TextView odmTitleSettingTv;

    /**
     * Parameters follow the same order as the lookups in bind and the field declarations; swapping
     * two of the same type would compile but store views under the wrong names.
     */
    private IncludeDisplayTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView titleBackIv, @NonNull LinearLayout titleContentLl, @NonNull TextView titleTv, @NonNull TextView titleOneKeyCallTv, @NonNull FrameLayout titleNormalFl, @NonNull LinearLayout titleTipsLl, @NonNull ImageView titleTipsLeftIv, @NonNull TextView titleTipsContentTv, @NonNull LinearLayout securitylevelTipsLl, @NonNull LinearLayout securitylevelTipsTextLl, @NonNull ImageView securitylevelTipsLeftIv, @NonNull TextView securitylevelTipsContentTv, @NonNull ImageView securitylevelTipsRightIv, @NonNull ImageView titleHelpIv, @NonNull ImageView titleCloudIv, @NonNull ImageView titleSettingIv, @NonNull LinearLayout odmTitleRightLl, @NonNull LinearLayout odmTitleHelpLl, @NonNull ImageView odmTitleHelpIv, @NonNull TextView odmTitleHelpTv, @NonNull LinearLayout odmTitleCloudLl, @NonNull ImageView odmTitleCloudIv, @NonNull TextView odmTitleCloudTv, @NonNull LinearLayout odmTitleSettingLl, @NonNull ImageView odmTitleSettingIv, @NonNull TextView odmTitleSettingTv) {
        this.rootView = rootView;
        this.titleBackIv = titleBackIv;
        this.titleContentLl = titleContentLl;
        this.titleTv = titleTv;
        this.titleOneKeyCallTv = titleOneKeyCallTv;
        this.titleNormalFl = titleNormalFl;
        this.titleTipsLl = titleTipsLl;
        this.titleTipsLeftIv = titleTipsLeftIv;
        this.titleTipsContentTv = titleTipsContentTv;
        this.securitylevelTipsLl = securitylevelTipsLl;
        this.securitylevelTipsTextLl = securitylevelTipsTextLl;
        this.securitylevelTipsLeftIv = securitylevelTipsLeftIv;
        this.securitylevelTipsContentTv = securitylevelTipsContentTv;
        this.securitylevelTipsRightIv = securitylevelTipsRightIv;
        this.titleHelpIv = titleHelpIv;
        this.titleCloudIv = titleCloudIv;
        this.titleSettingIv = titleSettingIv;
        this.odmTitleRightLl = odmTitleRightLl;
        this.odmTitleHelpLl = odmTitleHelpLl;
        this.odmTitleHelpIv = odmTitleHelpIv;
        this.odmTitleHelpTv = odmTitleHelpTv;
        this.odmTitleCloudLl = odmTitleCloudLl;
        this.odmTitleCloudIv = odmTitleCloudIv;
        this.odmTitleCloudTv = odmTitleCloudTv;
        this.odmTitleSettingLl = odmTitleSettingLl;
        this.odmTitleSettingIv = odmTitleSettingIv;
        this.odmTitleSettingTv = odmTitleSettingTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDisplayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDisplayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, because the root is added below
        // by addView; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.include_display_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDisplayTitleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_back_iv;
            // findViewById searches rootView and its whole subtree, so views nested at any depth
            // are found, and rootView itself would match if it had this id.
            ImageView titleBackIv = rootView.findViewById(id);
            // Each null check jumps to the throw below with id still set to the current id, so the
            // code after the block only sees the failed one.
            if (titleBackIv == null) {
                break missingId;
            }
            id = R.id.title_content_ll;
            LinearLayout titleContentLl = rootView.findViewById(id);
            if (titleContentLl == null) {
                break missingId;
            }
            id = R.id.title_tv;
            // findViewById is generic, so the result is cast to TextView at this assignment; a
            // view of another type under this id raises ClassCastException rather than the
            // missing-view error.
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.title_one_key_call_tv;
            TextView titleOneKeyCallTv = rootView.findViewById(id);
            if (titleOneKeyCallTv == null) {
                break missingId;
            }
            id = R.id.title_normal_fl;
            // title_normal_fl must be a FrameLayout or a subclass, for the same reason.
            FrameLayout titleNormalFl = rootView.findViewById(id);
            if (titleNormalFl == null) {
                break missingId;
            }
            id = R.id.title_tips_ll;
            LinearLayout titleTipsLl = rootView.findViewById(id);
            if (titleTipsLl == null) {
                break missingId;
            }
            id = R.id.title_tips_left_iv;
            ImageView titleTipsLeftIv = rootView.findViewById(id);
            if (titleTipsLeftIv == null) {
                break missingId;
            }
            id = R.id.title_tips_content_tv;
            TextView titleTipsContentTv = rootView.findViewById(id);
            if (titleTipsContentTv == null) {
                break missingId;
            }
            id = R.id.securitylevel_tips_ll;
            // Example of the stop-at-first rule: with securitylevel_tips_ll and odm_title_help_tv
            // both absent, the message names securitylevel_tips_ll, which is lookup 9, and lookups
            // 10 to 26 never run.
            LinearLayout securitylevelTipsLl = rootView.findViewById(id);
            if (securitylevelTipsLl == null) {
                break missingId;
            }
            id = R.id.securitylevel_tips_text_ll;
            LinearLayout securitylevelTipsTextLl = rootView.findViewById(id);
            if (securitylevelTipsTextLl == null) {
                break missingId;
            }
            id = R.id.securitylevel_tips_left_iv;
            ImageView securitylevelTipsLeftIv = rootView.findViewById(id);
            if (securitylevelTipsLeftIv == null) {
                break missingId;
            }
            id = R.id.securitylevel_tips_content_tv;
            TextView securitylevelTipsContentTv = rootView.findViewById(id);
            if (securitylevelTipsContentTv == null) {
                break missingId;
            }
            id = R.id.securitylevel_tips_right_iv;
            ImageView securitylevelTipsRightIv = rootView.findViewById(id);
            if (securitylevelTipsRightIv == null) {
                break missingId;
            }
            id = R.id.title_help_iv;
            ImageView titleHelpIv = rootView.findViewById(id);
            if (titleHelpIv == null) {
                break missingId;
            }
            id = R.id.title_cloud_iv;
            ImageView titleCloudIv = rootView.findViewById(id);
            if (titleCloudIv == null) {
                break missingId;
            }
            id = R.id.title_setting_iv;
            ImageView titleSettingIv = rootView.findViewById(id);
            if (titleSettingIv == null) {
                break missingId;
            }
            id = R.id.odm_title_right_ll;
            // From here the odm-prefixed views are looked up; a layout lacking them fails to bind,
            // since every lookup is required.
            LinearLayout odmTitleRightLl = rootView.findViewById(id);
            if (odmTitleRightLl == null) {
                break missingId;
            }
            id = R.id.odm_title_help_ll;
            LinearLayout odmTitleHelpLl = rootView.findViewById(id);
            if (odmTitleHelpLl == null) {
                break missingId;
            }
            id = R.id.odm_title_help_iv;
            ImageView odmTitleHelpIv = rootView.findViewById(id);
            if (odmTitleHelpIv == null) {
                break missingId;
            }
            id = R.id.odm_title_help_tv;
            TextView odmTitleHelpTv = rootView.findViewById(id);
            if (odmTitleHelpTv == null) {
                break missingId;
            }
            id = R.id.odm_title_cloud_ll;
            LinearLayout odmTitleCloudLl = rootView.findViewById(id);
            if (odmTitleCloudLl == null) {
                break missingId;
            }
            id = R.id.odm_title_cloud_iv;
            ImageView odmTitleCloudIv = rootView.findViewById(id);
            if (odmTitleCloudIv == null) {
                break missingId;
            }
            id = R.id.odm_title_cloud_tv;
            // Worked case: if only odm_title_cloud_tv is missing, 22 lookups succeed, the 23rd
            // breaks out and the exception names odm_title_cloud_tv.
            TextView odmTitleCloudTv = rootView.findViewById(id);
            if (odmTitleCloudTv == null) {
                break missingId;
            }
            id = R.id.odm_title_setting_ll;
            LinearLayout odmTitleSettingLl = rootView.findViewById(id);
            if (odmTitleSettingLl == null) {
                break missingId;
            }
            id = R.id.odm_title_setting_iv;
            ImageView odmTitleSettingIv = rootView.findViewById(id);
            if (odmTitleSettingIv == null) {
                break missingId;
            }
            id = R.id.odm_title_setting_tv;
            TextView odmTitleSettingTv = rootView.findViewById(id);
            if (odmTitleSettingTv == null) {
                break missingId;
            }
            // The root is cast to FrameLayout only after all lookups succeed, so a wrong root type
            // shows up as ClassCastException here and never as the missing-view error.
            return new IncludeDisplayTitleLayoutBinding((FrameLayout) rootView, titleBackIv, titleContentLl, titleTv, titleOneKeyCallTv, titleNormalFl, titleTipsLl, titleTipsLeftIv, titleTipsContentTv, securitylevelTipsLl, securitylevelTipsTextLl, securitylevelTipsLeftIv, securitylevelTipsContentTv, securitylevelTipsRightIv, titleHelpIv, titleCloudIv, titleSettingIv, odmTitleRightLl, odmTitleHelpLl, odmTitleHelpIv, odmTitleHelpTv, odmTitleCloudLl, odmTitleCloudIv, odmTitleCloudTv, odmTitleSettingLl, odmTitleSettingIv, odmTitleSettingTv);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // and the message adds a prefix to it. A missing title_back_iv fails at the first lookup,
        // and nothing else is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
