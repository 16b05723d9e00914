/*
 * Binds one benefit row of the cloud expiry prompt. Either inflate overload builds the row and
 * passes it to bind, which finds the icon and the text by id and builds the binding, throwing
 * NullPointerException that names the first id it cannot find.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bravora.modulemain.R;

/**
 * Binding of one benefit of the cloud expiry prompt (main_item_cloud_expire_prompt_benefits).
 */
public final class MainItemCloudExpirePromptBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView benefitsIv;

  @NonNull
  public final TextView benefitsTv;

  private MainItemCloudExpirePromptBenefitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView benefitsIv, @NonNull TextView benefitsTv) {
    this.rootView = rootView;
    this.benefitsIv = benefitsIv;
    this.benefitsTv = benefitsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCloudExpirePromptBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
    // row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCloudExpirePromptBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_cloud_expire_prompt_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCloudExpirePromptBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // If benefits_iv is missing, the block breaks with id still set to benefits_iv, so the message
    // names that id and benefits_tv is never looked up.
    missingId: {
      id = R.id.benefits_iv;
      // findViewById here also matches the root itself, unlike the ViewBindings lookup used by
      // other bindings in this package.
      ImageView benefitsIv = rootView.findViewById(id);
      if (benefitsIv == null) {
        break missingId;
      }

      id = R.id.benefits_tv;
      TextView benefitsTv = rootView.findViewById(id);
      if (benefitsTv == null) {
        break missingId;
      }

      return new MainItemCloudExpirePromptBenefitsBinding((LinearLayout) rootView, benefitsIv, benefitsTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
