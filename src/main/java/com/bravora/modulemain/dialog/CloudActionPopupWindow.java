/*
 * Base for action panels shown along the bottom of an activity, anchored on baseView. The
 * constructor calls initRootView, which a subclass overrides to assign root, and then
 * initPopupWindow, which throws IllegalArgumentException if root is still null. show and
 * dismissImmediately act only while the activity is not finishing, and both always return true.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.nordatra.base.utils.view.DisplayUtil;

public class CloudActionPopupWindow {
    protected final Activity context;
    protected final View baseView;
    protected OnLayoutClickListener layoutClickListener;
    protected PopupWindow popupWindow;

    protected View root;

    public CloudActionPopupWindow(Activity context, View baseView){
        this.context = context;
        this.baseView = baseView;
        initView();
    }

    /**
     * Runs from the base constructor, so subclass overrides execute before the subclass's own
     * field initializers.
     */
    protected void initView(){
        initRootView();
        initPopupWindow();
    }

    /**
     * The default of -1 means no layout; nothing in this class reads it.
     */
    protected @LayoutRes int getLayoutId(){
        return -1;
    }

    protected void initRootView(){

    }

    protected void initPopupWindow(){
        if(root == null){
            throw  new IllegalArgumentException("please initRootView!");
        }

        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside the panel do not dismiss it.
        popupWindow.setOutsideTouchable(false);
    }

    public  boolean show(){
        if(context != null && !context.isFinishing() && popupWindow != null && !popupWindow.isShowing()){
            // Placed 45dp above the bottom edge of baseView's window; repeated calls while it is
            // showing do nothing.
            popupWindow.showAtLocation(baseView, Gravity.BOTTOM, 0, (int) DisplayUtil.dp2px(context, 45));
        }
        return true;
    }


    public boolean dismissImmediately (){

        if(context != null && !context.isFinishing()) {
            if(popupWindow != null && popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }

        return true;
    }

    public boolean isShowing(){
        if(popupWindow == null) return false;
        return popupWindow.isShowing();
    }

    public void setLayoutClickListener(OnLayoutClickListener layoutClickListener) {
        this.layoutClickListener = layoutClickListener;
    }

    /**
     * Callback for subclasses to invoke from their views; this class itself never calls either
     * method.
     */
    public interface OnLayoutClickListener{
        void onActionClick(View view);
        void onCloseClose(View view);
    }
}
