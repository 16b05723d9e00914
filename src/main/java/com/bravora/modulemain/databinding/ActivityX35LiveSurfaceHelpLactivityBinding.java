/*
 * Inflates or binds activity_x35_live_surface_help_lactivity and groups its views into a WebView,
 * a loading layer (CommonLoad) and a network-error layer (CommonNetworkError). Both inflate
 * overloads end in bind. bind searches the tree with findViewById for seven ids in a fixed order,
 * then builds the two holders and the outer binding together. The first id not found ends the
 * search with a NullPointerException naming it, so no partly filled binding is returned. The
 * holder constructors are package-private, so only code in this package creates them.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.activity_x35_live_surface_help_lactivity: the
 * help page's web view, its loading layer (commonLoad) and its network-error layer
 * (commonNetworkError).
 */
public final class ActivityX35LiveSurfaceHelpLactivityBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to FrameLayout to fill it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView customKnowledgeWebview;

    /**
     * The loading layer's root and back button, reached as commonLoad.layoutLoad and
     * commonLoad.back.
     */
    @NonNull
    public final CommonLoad commonLoad;

    /**
     * The error layer's views, found in the same tree and by the same bind call as the WebView.
     */
    @NonNull
    public final CommonNetworkError commonNetworkError;

    /** The loading layer: its root and back button. */
    public static final class CommonLoad {
        @NonNull
        public final FrameLayout layoutLoad;

        @NonNull
        public final ImageView back;

        CommonLoad(@NonNull FrameLayout layoutLoad, @NonNull ImageView back) {
            this.layoutLoad = layoutLoad;
            this.back = back;
        }
    }

    /** The network-error layer: its root, text, reload button and page progress. */
    public static final class CommonNetworkError {
        @NonNull
        public final LinearLayout webViewErrorLl;

        @NonNull
        public final TextView errorTv;

        @NonNull
        public final TextView reloadTv;

        @NonNull
        public final HorizontalProgressBar horizontalView;

        /**
         * Called by bind only after all four of its views were found, so none of these fields is
         * null.
         */
        CommonNetworkError(@NonNull LinearLayout webViewErrorLl, @NonNull TextView errorTv, @NonNull TextView reloadTv,
                @NonNull HorizontalProgressBar horizontalView) {
            this.webViewErrorLl = webViewErrorLl;
            this.errorTv = errorTv;
            this.reloadTv = reloadTv;
            this.horizontalView = horizontalView;
        }
    }

    private ActivityX35LiveSurfaceHelpLactivityBinding(@NonNull FrameLayout rootView, @NonNull WebView customKnowledgeWebview,
            @NonNull CommonLoad commonLoad, @NonNull CommonNetworkError commonNetworkError) {
        this.rootView = rootView;
        this.customKnowledgeWebview = customKnowledgeWebview;
        this.commonLoad = commonLoad;
        this.commonNetworkError = commonNetworkError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityX35LiveSurfaceHelpLactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityX35LiveSurfaceHelpLactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does. With attachToParent true, a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_x35_live_surface_help_lactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityX35LiveSurfaceHelpLactivityBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after a break it names the missing view. For
        // example, if the WebView, layout_load and back are found but web_view_error_ll is not,
        // the message names web_view_error_ll, and error_tv, reload_tv and horizontal_view are not
        // searched.
        int id;
        missingId: {
            id = R.id.custom_knowledge_webview;
            // View.findViewById checks the root itself and then its descendants, returning the
            // first match, so each view may sit at any depth.
            WebView customKnowledgeWebview = rootView.findViewById(id);
            if (customKnowledgeWebview == null) {
                break missingId;
            }
            id = R.id.layout_load;
            FrameLayout layoutLoad = rootView.findViewById(id);
            if (layoutLoad == null) {
                break missingId;
            }
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }
            id = R.id.web_view_error_ll;
            LinearLayout webViewErrorLl = rootView.findViewById(id);
            if (webViewErrorLl == null) {
                break missingId;
            }
            id = R.id.error_tv;
            TextView errorTv = rootView.findViewById(id);
            if (errorTv == null) {
                break missingId;
            }
            id = R.id.reload_tv;
            TextView reloadTv = rootView.findViewById(id);
            if (reloadTv == null) {
                break missingId;
            }
            id = R.id.horizontal_view;
            HorizontalProgressBar horizontalView = rootView.findViewById(id);
            if (horizontalView == null) {
                break missingId;
            }
            // Reached only when all seven views are non-null. The root cast requires a FrameLayout
            // or throws ClassCastException.
            return new ActivityX35LiveSurfaceHelpLactivityBinding((FrameLayout) rootView, customKnowledgeWebview,
                    new CommonLoad(layoutLoad, back), new CommonNetworkError(webViewErrorLl, errorTv, reloadTv, horizontalView));
        }
        // getResourceName gives the package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
