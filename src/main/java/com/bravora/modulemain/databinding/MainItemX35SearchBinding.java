/*
 * Binds the search row: a LinearLayout root holding a text entry field, a clear icon and a cancel
 * label. inflate builds the layout and hands the root to bind. bind finds cancel_tv, clear_iv and
 * content_edt in that order among the root's descendants and throws a NullPointerException naming
 * the first one missing. The root is stored twice, as rootView and as searchRootLl, so both refer
 * to the same LinearLayout.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_x35_search, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final LinearLayout searchRootLl;

  private MainItemX35SearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv, @NonNull ImageView clearIv, @NonNull EditText contentEdt, @NonNull LinearLayout searchRootLl) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearIv = clearIv;
    this.contentEdt = contentEdt;
    this.searchRootLl = searchRootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with a null parent; the caller attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35SearchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the missing view. If cancel_tv and
    // clear_iv resolve but content_edt does not, the message names content_edt.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }
      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }
      id = R.id.content_edt;
      // Declared as EditText, so a view under content_edt of another class fails with
      // ClassCastException at the assignment.
      EditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
        break missingId;
      }
      // The search root is the inflated root itself, so no lookup or null check is needed; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout searchRootLl = (LinearLayout) rootView;
      return new MainItemX35SearchBinding((LinearLayout) rootView, cancelTv, clearIv, contentEdt, searchRootLl);
    }
    // Maps the int id back to its resource name so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
