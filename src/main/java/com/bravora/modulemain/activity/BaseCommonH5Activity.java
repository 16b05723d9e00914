/*
 * Hosts a BaseCommonH5Fragment for a URL passed as an Intent extra. startActivity packs the URL
 * and the optional title. onCreate builds a bare container, applies the title if one was given,
 * and adds the fragment only on the first creation.
 */
package com.bravora.modulemain.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.modulemain.fragment.BaseCommonH5Fragment;

/**
 * A web page in the app: hosts BaseCommonH5Fragment over the URL it is started with.
 */
public class BaseCommonH5Activity extends CommonActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    /** Opens url; title may be null. */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, BaseCommonH5Activity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A generated id lets the fragment manager find the container again after the activity is
        // recreated.
        container.setId(View.generateViewId());
        setContentView(container);
        if (getIntent().getStringExtra(EXTRA_TITLE) != null) {
            setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), BaseCommonH5Fragment.newInstance(getIntent().getStringExtra(EXTRA_URL), true))
                    .commit();
        }
    }
}
