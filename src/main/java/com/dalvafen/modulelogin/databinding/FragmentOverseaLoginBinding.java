/*
 * Holds the views of fragment_oversea_login: a LinearLayout root with the JALoginEditText
 * mail-or-phone field, the protocol CheckBox, and the agree_protocol_tv and login_tv TextViews.
 * inflate creates the layout unattached, adds it to parent when attachToParent is true, and passes
 * it to bind. bind returns a binding only when every view is found and otherwise throws naming the
 * first missing id.
 */
package com.dalvafen.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.view.JALoginEditText;

/**
 * Binding for fragment_oversea_login: emailOrPhoneEdt, protocolCb, agreeProtocolTv, loginTv.
 */
public final class FragmentOverseaLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JALoginEditText emailOrPhoneEdt;

  @NonNull
  public final CheckBox protocolCb;

  @NonNull
  public final TextView agreeProtocolTv;

  @NonNull
  public final TextView loginTv;

  private FragmentOverseaLoginBinding(@NonNull LinearLayout rootView, @NonNull JALoginEditText emailOrPhoneEdt,
      @NonNull CheckBox protocolCb, @NonNull TextView agreeProtocolTv, @NonNull TextView loginTv) {
    this.rootView = rootView;
    this.emailOrPhoneEdt = emailOrPhoneEdt;
    this.protocolCb = protocolCb;
    this.agreeProtocolTv = agreeProtocolTv;
    this.loginTv = loginTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverseaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverseaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, the one bind casts.
    View root = inflater.inflate(R.layout.fragment_oversea_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverseaLoginBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the single throw below; since id is
    // set before each lookup, it names the view that failed.
    missingId: {
      id = R.id.email_or_phone_edt;
      // The result is cast to the assigned type, so email_or_phone_edt must be a JALoginEditText
      // in the layout, or this throws ClassCastException.
      JALoginEditText emailOrPhoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneEdt == null) {
        break missingId;
      }

      id = R.id.protocol_cb;
      CheckBox protocolCb = ViewBindings.findChildViewById(rootView, id);
      if (protocolCb == null) {
        break missingId;
      }

      id = R.id.agree_protocol_tv;
      TextView agreeProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeProtocolTv == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new FragmentOverseaLoginBinding((LinearLayout) rootView, emailOrPhoneEdt, protocolCb, agreeProtocolTv, loginTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
