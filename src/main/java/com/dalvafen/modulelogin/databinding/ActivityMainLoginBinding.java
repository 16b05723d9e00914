/*
 * Holds the views of activity_main_login: a LinearLayout root with the login_usual_users_ll
 * LinearLayout and the account, line, google and error TextViews. inflate creates the layout
 * unattached, adds it to parent only on request, and passes it to bind. bind returns the binding
 * only if all five views exist; otherwise it throws NullPointerException naming the first missing
 * id.
 */
package com.dalvafen.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.modulelogin.R;

/**
 * Binding for activity_main_login: loginUsualUsersLl, loginAccountTv, loginLineTv, loginGoogleTv, loginErrorTv.
 */
public final class ActivityMainLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginUsualUsersLl;

  @NonNull
  public final TextView loginAccountTv;

  @NonNull
  public final TextView loginLineTv;

  @NonNull
  public final TextView loginGoogleTv;

  @NonNull
  public final TextView loginErrorTv;

  private ActivityMainLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginUsualUsersLl,
      @NonNull TextView loginAccountTv,
      @NonNull TextView loginLineTv,
      @NonNull TextView loginGoogleTv,
      @NonNull TextView loginErrorTv) {
    this.rootView = rootView;
    this.loginUsualUsersLl = loginUsualUsersLl;
    this.loginAccountTv = loginAccountTv;
    this.loginLineTv = loginLineTv;
    this.loginGoogleTv = loginGoogleTv;
    this.loginErrorTv = loginErrorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind casts to
    // LinearLayout; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main_login, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so when a null result breaks out of this block it still
    // names that view. Lookups run in field order: with login_line_tv and login_error_tv both
    // absent, login_line_tv is reported.
    missingId: {
      id = R.id.login_usual_users_ll;
      LinearLayout loginUsualUsersLl = ViewBindings.findChildViewById(rootView, id);
      if (loginUsualUsersLl == null) {
        break missingId;
      }

      id = R.id.login_account_tv;
      TextView loginAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountTv == null) {
        break missingId;
      }

      id = R.id.login_line_tv;
      TextView loginLineTv = ViewBindings.findChildViewById(rootView, id);
      if (loginLineTv == null) {
        break missingId;
      }

      id = R.id.login_google_tv;
      TextView loginGoogleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleTv == null) {
        break missingId;
      }

      id = R.id.login_error_tv;
      TextView loginErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorTv == null) {
        break missingId;
      }

      return new ActivityMainLoginBinding((LinearLayout) rootView, loginUsualUsersLl, loginAccountTv, loginLineTv, loginGoogleTv, loginErrorTv);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
