/*
 * Binds the views of the fragment_x35_main_list layout to typed fields on a FrameLayout root. The
 * two inflate methods create the view tree and hand it to bind, and callers holding an existing
 * tree call bind directly. bind looks up all 31 required ids beneath the root and builds the
 * binding through the private constructor only when each one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. The class only captures references and sets no
 * listeners or state, so any behaviour of these views comes from whoever holds the instance.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

/**
 * Declares one final field per view in alphabetical order of its id, the same order bind checks
 * them. The field list, the constructor and bind must change together when the layout does.
 */
public final class FragmentX35MainListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFreeContainerFl;

  @NonNull
  public final FrameLayout adInteractContainerFl;

  @NonNull
  public final ImageView addIb;

  @NonNull
  public final ImageView alarmingTipsIv;

  @NonNull
  public final LinearLayout alarmingTipsLl;

  @NonNull
  public final AppCompatTextView alarmingTipsTv;

  /**
   * closeAlarmTv and serverStateTv use the project's ScrollTextView type, so the layout must
   * declare that class, or a subclass, under close_alarm_tv and server_state_tv for the
   * assignments in bind to pass.
   */
  @NonNull
  public final ScrollTextView closeAlarmTv;

  @NonNull
  public final CoordinatorLayout contentCl;

  @NonNull
  public final ImageView customServiceIb;

  @NonNull
  public final RadioButton devRb;

  @NonNull
  public final RadioButton groupRb;

  @NonNull
  public final AppCompatImageView headIv;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final LinearLayout indicatorLl;

  /**
   * leftTabV and rightTabV are typed as plain View, so only View methods are available on them
   * without a cast, and any element class satisfies their lookups.
   */
  @NonNull
  public final View leftTabV;

  @NonNull
  public final ViewPager2 listVp2;

  @NonNull
  public final LinearLayout llRightButton;

  @NonNull
  public final AppCompatImageView networkCloseIv;

  @NonNull
  public final FrameLayout networkFl;

  @NonNull
  public final AppCompatTextView networkStateTv;

  @NonNull
  public final View rightTabV;

  /**
   * rootSrl and the top bar containers below are found with the same child search as the leaf
   * views. bind checks only that each id exists beneath the root, not how these layouts nest
   * inside one another.
   */
  @NonNull
  public final SmartRefreshLayout rootSrl;

  /**
   * Typed as CardView despite its suffix, so the element under server_state_fl must be a CardView
   * or a subclass. Any other class throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CardView serverStateFl;

  @NonNull
  public final ScrollTextView serverStateTv;

  @NonNull
  public final LinearLayout tabContainLl;

  @NonNull
  public final RadioGroup tabRg;

  /**
   * Typed as ConstraintLayout despite its suffix, so the same rule applies to the element under
   * tab_title_fl.
   */
  @NonNull
  public final ConstraintLayout tabTitleFl;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final AppBarLayout topBarAbl;

  @NonNull
  public final CollapsingToolbarLayout topBarCtl;

  @NonNull
  public final Toolbar topBarTl;

  /**
   * Private, so instances come only from bind after every argument passed its null check. Many
   * neighbouring parameters share a type, such as adFreeContainerFl and adInteractContainerFl or
   * devRb and groupRb. A reordering here that is not mirrored at the return in bind would still
   * compile and would silently swap those fields.
   */
  private FragmentX35MainListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adFreeContainerFl, @NonNull FrameLayout adInteractContainerFl,
      @NonNull ImageView addIb, @NonNull ImageView alarmingTipsIv,
      @NonNull LinearLayout alarmingTipsLl, @NonNull AppCompatTextView alarmingTipsTv,
      @NonNull ScrollTextView closeAlarmTv, @NonNull CoordinatorLayout contentCl,
      @NonNull ImageView customServiceIb, @NonNull RadioButton devRb,
      @NonNull RadioButton groupRb, @NonNull AppCompatImageView headIv, @NonNull ImageView helpIv,
      @NonNull LinearLayout indicatorLl, @NonNull View leftTabV, @NonNull ViewPager2 listVp2,
      @NonNull LinearLayout llRightButton, @NonNull AppCompatImageView networkCloseIv,
      @NonNull FrameLayout networkFl, @NonNull AppCompatTextView networkStateTv,
      @NonNull View rightTabV, @NonNull SmartRefreshLayout rootSrl, @NonNull CardView serverStateFl,
      @NonNull ScrollTextView serverStateTv, @NonNull LinearLayout tabContainLl,
      @NonNull RadioGroup tabRg, @NonNull ConstraintLayout tabTitleFl,
      @NonNull LinearLayout titleLl, @NonNull AppBarLayout topBarAbl,
      @NonNull CollapsingToolbarLayout topBarCtl, @NonNull Toolbar topBarTl) {
    this.rootView = rootView;
    this.adFreeContainerFl = adFreeContainerFl;
    this.adInteractContainerFl = adInteractContainerFl;
    this.addIb = addIb;
    this.alarmingTipsIv = alarmingTipsIv;
    this.alarmingTipsLl = alarmingTipsLl;
    this.alarmingTipsTv = alarmingTipsTv;
    this.closeAlarmTv = closeAlarmTv;
    this.contentCl = contentCl;
    this.customServiceIb = customServiceIb;
    this.devRb = devRb;
    this.groupRb = groupRb;
    this.headIv = headIv;
    this.helpIv = helpIv;
    this.indicatorLl = indicatorLl;
    this.leftTabV = leftTabV;
    this.listVp2 = listVp2;
    this.llRightButton = llRightButton;
    this.networkCloseIv = networkCloseIv;
    this.networkFl = networkFl;
    this.networkStateTv = networkStateTv;
    this.rightTabV = rightTabV;
    this.rootSrl = rootSrl;
    this.serverStateFl = serverStateFl;
    this.serverStateTv = serverStateTv;
    this.tabContainLl = tabContainLl;
    this.tabRg = tabRg;
    this.tabTitleFl = tabTitleFl;
    this.titleLl = titleLl;
    this.topBarAbl = topBarAbl;
    this.topBarCtl = topBarCtl;
    this.topBarTl = topBarTl;
  }

  /**
   * Returns the FrameLayout root given to the constructor, the same view passed to bind or
   * produced by inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_ attributes from the XML are
   * therefore not turned into layout params until the view is added to a container.
   */
  @NonNull
  public static FragmentX35MainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentX35MainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent only shapes layout params, and attaching is done by hand below.
    // Passing attachToParent true with a null parent fails at addView, since parent is used
    // directly.
    View root = inflater.inflate(R.layout.fragment_x35_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentX35MainListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Ids are checked alphabetically, and id is reassigned before each search. For example, if
    // dev_rb and tab_rg are both absent, dev_rb is checked tenth and tab_rg twenty-sixth, so the
    // exception names dev_rb and tab_rg is never reached.
    missingId: {
      id = R.id.ad_free_container_fl;
      // findChildViewById searches beneath rootView and returns a type taken from the variable. A
      // view of another class under this id throws ClassCastException at this assignment rather
      // than producing the missing-view message.
      FrameLayout adFreeContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (adFreeContainerFl == null) {
        break missingId;
      }

      id = R.id.ad_interact_container_fl;
      FrameLayout adInteractContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (adInteractContainerFl == null) {
        break missingId;
      }

      id = R.id.add_ib;
      ImageView addIb = ViewBindings.findChildViewById(rootView, id);
      if (addIb == null) {
        break missingId;
      }

      id = R.id.alarming_tips_iv;
      ImageView alarmingTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmingTipsIv == null) {
        break missingId;
      }

      id = R.id.alarming_tips_ll;
      LinearLayout alarmingTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (alarmingTipsLl == null) {
        break missingId;
      }

      id = R.id.alarming_tips_tv;
      AppCompatTextView alarmingTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmingTipsTv == null) {
        break missingId;
      }

      id = R.id.close_alarm_tv;
      ScrollTextView closeAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (closeAlarmTv == null) {
        break missingId;
      }

      id = R.id.content_cl;
      CoordinatorLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.custom_service_ib;
      ImageView customServiceIb = ViewBindings.findChildViewById(rootView, id);
      if (customServiceIb == null) {
        break missingId;
      }

      id = R.id.dev_rb;
      RadioButton devRb = ViewBindings.findChildViewById(rootView, id);
      if (devRb == null) {
        break missingId;
      }

      id = R.id.group_rb;
      RadioButton groupRb = ViewBindings.findChildViewById(rootView, id);
      if (groupRb == null) {
        break missingId;
      }

      id = R.id.head_iv;
      AppCompatImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.help_iv;
      ImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.indicator_ll;
      LinearLayout indicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLl == null) {
        break missingId;
      }

      id = R.id.left_tab_v;
      // Because the variable is a plain View, any element class under left_tab_v passes this step,
      // and only its absence causes the break.
      View leftTabV = ViewBindings.findChildViewById(rootView, id);
      if (leftTabV == null) {
        break missingId;
      }

      id = R.id.list_vp2;
      // The element under list_vp2 must be a ViewPager2, the widget class itself, for this
      // assignment to pass.
      ViewPager2 listVp2 = ViewBindings.findChildViewById(rootView, id);
      if (listVp2 == null) {
        break missingId;
      }

      id = R.id.ll_right_button;
      LinearLayout llRightButton = ViewBindings.findChildViewById(rootView, id);
      if (llRightButton == null) {
        break missingId;
      }

      id = R.id.network_close_iv;
      AppCompatImageView networkCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (networkCloseIv == null) {
        break missingId;
      }

      id = R.id.network_fl;
      FrameLayout networkFl = ViewBindings.findChildViewById(rootView, id);
      if (networkFl == null) {
        break missingId;
      }

      id = R.id.network_state_tv;
      AppCompatTextView networkStateTv = ViewBindings.findChildViewById(rootView, id);
      if (networkStateTv == null) {
        break missingId;
      }

      id = R.id.right_tab_v;
      View rightTabV = ViewBindings.findChildViewById(rootView, id);
      if (rightTabV == null) {
        break missingId;
      }

      id = R.id.root_srl;
      SmartRefreshLayout rootSrl = ViewBindings.findChildViewById(rootView, id);
      if (rootSrl == null) {
        break missingId;
      }

      id = R.id.server_state_fl;
      CardView serverStateFl = ViewBindings.findChildViewById(rootView, id);
      if (serverStateFl == null) {
        break missingId;
      }

      id = R.id.server_state_tv;
      ScrollTextView serverStateTv = ViewBindings.findChildViewById(rootView, id);
      if (serverStateTv == null) {
        break missingId;
      }

      id = R.id.tab_contain_ll;
      LinearLayout tabContainLl = ViewBindings.findChildViewById(rootView, id);
      if (tabContainLl == null) {
        break missingId;
      }

      id = R.id.tab_rg;
      RadioGroup tabRg = ViewBindings.findChildViewById(rootView, id);
      if (tabRg == null) {
        break missingId;
      }

      id = R.id.tab_title_fl;
      ConstraintLayout tabTitleFl = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleFl == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.top_bar_abl;
      AppBarLayout topBarAbl = ViewBindings.findChildViewById(rootView, id);
      if (topBarAbl == null) {
        break missingId;
      }

      id = R.id.top_bar_ctl;
      CollapsingToolbarLayout topBarCtl = ViewBindings.findChildViewById(rootView, id);
      if (topBarCtl == null) {
        break missingId;
      }

      id = R.id.top_bar_tl;
      Toolbar topBarTl = ViewBindings.findChildViewById(rootView, id);
      if (topBarTl == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast assumes the inflated root is a
      // FrameLayout; a root of another type throws ClassCastException here although every child
      // was found.
      return new FragmentX35MainListBinding((FrameLayout) rootView, adFreeContainerFl,
          adInteractContainerFl, addIb, alarmingTipsIv, alarmingTipsLl, alarmingTipsTv,
          closeAlarmTv, contentCl, customServiceIb, devRb, groupRb, headIv, helpIv, indicatorLl,
          leftTabV, listVp2, llRightButton, networkCloseIv, networkFl, networkStateTv, rightTabV,
          rootSrl, serverStateFl, serverStateTv, tabContainLl, tabRg, tabTitleFl, titleLl,
          topBarAbl, topBarCtl, topBarTl);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name, so the message
    // ends in something like ":id/dev_rb", which identifies the missing element in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
