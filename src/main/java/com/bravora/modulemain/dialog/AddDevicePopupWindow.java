/*
 * Shows an add-device menu as a drop-down popup with three entries and dims the activity behind it
 * with a translucent overlay added to the decor view. Each entry dismisses the popup before
 * forwarding the tap to the listener. The overlay is added on each show and removed on every
 * dismissal path: an entry tap, an overlay tap, an outside touch or dismiss(). removeOverlay
 * clears the field, so repeated calls do nothing.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.modulemain.R;

public class AddDevicePopupWindow {

    private Context context;
    private PopupWindow pop;
    private View rootView;

    public void setOnPopItemClickListener(onPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
    }

    /**
     * Replaces the listener set in init, so it calls removeOverlay itself before the caller's
     * listener; a null listener still keeps the overlay cleanup.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (pop != null){
            pop.setOnDismissListener(() -> {
                removeOverlay();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            });
        }
    }

    /**
     * Receives the menu choices; when null, taps only close the menu.
     */
    private onPopItemClickListener onPopItemClickListener;
    private LinearLayout addDeviceLl;
    private LinearLayout scanLl;
    private LinearLayout addKitLl;

    /**
     * Dimming view attached to the decor view while shown; null otherwise.
     */
    private View overlayView;

    public AddDevicePopupWindow(Context context) {
        this.context = context;
        init();
    }
    public void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.add_device_pop,null);
        pop = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置background后setOutsideTouchable生效，否则setOutsideTouchable没作用
        pop.setBackgroundDrawable(new ColorDrawable());
        //点击外面关闭
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        // Focusable lets the popup take key events, such as back to dismiss.
        pop.setFocusable(true);
        if (rootView != null) {
            addDeviceLl = rootView.findViewById(R.id.add_device_ll);
            scanLl = rootView.findViewById(R.id.scan_ll);
            addKitLl = rootView.findViewById(R.id.add_kit_ll);
        }
        // Each entry is wired only if the layout contains it.
        if (addDeviceLl != null){
            addDeviceLl.setOnClickListener(v -> {
                dismiss();
                if (onPopItemClickListener != null) {
                    onPopItemClickListener.onAddDevice();
                }
            });
        }

        if (scanLl != null){
            scanLl.setOnClickListener(v -> {
                dismiss();
                if (onPopItemClickListener != null) {
                    onPopItemClickListener.onScan();
                }
            });
        }

        if (addKitLl != null){
            addKitLl.setOnClickListener(v -> {
                dismiss();
                if (onPopItemClickListener != null) {
                    onPopItemClickListener.onAddKit();
                }
            });
        }

        // The default dismissal only removes the overlay; setOnDismissListener swaps this out.
        pop.setOnDismissListener(() -> removeOverlay());
    }

    public void show(View v){
        // Calling show while already showing does nothing, so the overlay is not added twice.
        if (pop == null || pop.isShowing()){
            return;
        }
        // Measures the content unconstrained to learn the popup width before placing it.
        pop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = pop.getContentView().getMeasuredWidth();
        // The x offset puts the popup's right edge 5dp inside the anchor's right edge: with width
        // 300px, anchor 100px and 5dp = 10px, x = -300 + 90 = -210, so the right edge lands at
        // anchor left + 90. The popup sits 5dp below the anchor.
        pop.showAsDropDown(v, -width + (int) (v.getWidth() - DisplayUtil.dp2px(context,5)), (int) DisplayUtil.dp2px(context,5));
        addOverlay();
    }

    private void addOverlay(){
        // Without an Activity context there is no window to dim, so no overlay appears.
        if (context instanceof Activity){
            ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            // The null check on overlayView keeps a single overlay at a time.
            if (decorView != null && overlayView == null){
                overlayView = new View(context);
                overlayView.setBackgroundColor(Color.parseColor("#59000000"));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );
                // 添加到 DecorView
                decorView.addView(overlayView, layoutParams);
                // Tapping the dimmed area closes the popup like an outside touch.
                overlayView.setOnClickListener(v -> dismiss());
            }
        }
    }

    private void removeOverlay(){
        if (context instanceof Activity && overlayView != null){
            ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            // Removes the view only if still attached, then clears the field either way so the
            // next show creates a fresh one.
            if (decorView != null && overlayView.getParent() != null){
                decorView.removeView(overlayView);
            }
            overlayView = null;
        }
    }

    public interface onPopItemClickListener {
        void onAddDevice();
        void onScan();
        void onAddKit();
    }

    public View getView() {
        return rootView;
    }

    /**
     * Works whether or not the popup is showing; the overlay is removed even if the popup already
     * closed.
     */
    public void dismiss() {
        if (pop != null){
            if (pop.isShowing()){
                pop.dismiss();
            }
        }
        removeOverlay();
    }

    public boolean isShowing() {
        return pop != null && pop.isShowing();
    }
}
