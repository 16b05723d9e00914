/*
 * Holds the views of fragment_account_login: a LinearLayout root with the account_et and
 * password_et EditTexts and the login_tv and error_tv TextViews. inflate creates the layout
 * unattached, adds it to parent on request, and passes it to bind. bind returns a binding only
 * when all four views are found.
 */
package com.dalvafen.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.modulelogin.R;

/**
 * Binding for fragment_account_login: accountEt, passwordEt, loginTv, errorTv.
 */
public final class FragmentAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView errorTv;

  private FragmentAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountEt,
      @NonNull EditText passwordEt,
      @NonNull TextView loginTv,
      @NonNull TextView errorTv) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.passwordEt = passwordEt;
    this.loginTv = loginTv;
    this.errorTv = errorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the layout's root rather than parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run account, password, login button, error text. The first null one breaks out with
    // id still set to it, and the code after the block throws for that id.
    missingId: {
      id = R.id.account_et;
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a LinearLayout for this cast.
      return new FragmentAccountLoginBinding((LinearLayout) rootView, accountEt, passwordEt, loginTv, errorTv);
    }
    // The message uses the full resource name, ending in id/password_et when the password field is
    // the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
