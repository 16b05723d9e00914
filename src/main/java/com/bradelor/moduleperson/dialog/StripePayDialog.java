/*
 * Bottom-anchored dialog fragment holding a card entry widget, a pay button and a close view.
 * onCreateView inflates the layout, then finds views, then attaches listeners, and that order
 * matters because the listeners use those views. onStart sizes the window. Pay reads the card; if
 * it validates, Stripe creates a token using the publishable key from PaymentConfiguration and the
 * outcome is shown as a toast. Otherwise a toast names the first failing check.
 */
package com.bradelor.moduleperson.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bradelor.moduleperson.R;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputWidget;

/**
 * 描述: 信用卡支付，用于填写信用卡号，以及点击支付
 *
 */
public class StripePayDialog extends DialogFragment {
    /**
     * Replaced with the widget's current card on each pay tap.
     */
    private Card card;
    private Context context;
    private TextView titleView;
    private TextView subtitleView;
    private TextView closeView;
    private CardInputWidget cardInput;
    private View rootView;
    private Button payButton;


    private void initViews() {
        // Lookups run against rootView, so this must follow inflation.
        titleView=rootView.findViewById(R.id.H5);
        subtitleView=rootView.findViewById(R.id.p5);
        closeView=rootView.findViewById(R.id.K);
        cardInput=rootView.findViewById(R.id.V);
        payButton=rootView.findViewById(R.id.U0);
    }

    private void setListeners() {
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card = cardInput.getCard();
                // A null card skips both validation branches and reaches the last else.
                if (card != null && card.validateCard()) {
                    //生成令牌
                    Stripe stripe = new Stripe(context, PaymentConfiguration.getInstance(context).getPublishableKey());
                    // The callback's result is only surfaced as a toast using the host activity
                    // context.
                    stripe.createToken(card, new ApiResultCallback<Token>() {
                        public void onSuccess(Token token) {
                            Toast.makeText(context,"getToken",Toast.LENGTH_SHORT).show();
                        }
                        public void onError(Exception error) {
                            Toast.makeText(context,"error",Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (card != null) {
                    // The number is checked before the CVC. If both pass but validateCard still
                    // failed, neither branch runs and no toast appears.
                    if (!card.validateNumber()) {
                        Toast.makeText(context,"number error",Toast.LENGTH_SHORT).show();

                    }
                    else if(!card.validateCVC()){
                        Toast.makeText(context,"cvc error",Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(context,"card null",Toast.LENGTH_SHORT).show();
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StripePayDialog.this.dismiss();
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // getDialog() is used before the content exists, so this relies on the fragment being
        // shown as a dialog.
        getDialog().getWindow().getAttributes().windowAnimations = com.bravora.commonutils.R.style.c; // 添加动画
        // The host activity serves as context for inflation, toasts and the Stripe client.
        context=getActivity();
        // With a null root, the layout's root parameters are ignored; onStart sets the window size
        // instead.
        rootView= LayoutInflater.from(context).inflate(R.layout.Q,null);
        // prepareState does nothing; initViews must run before setListeners, which dereferences
        // the found views.
        prepareState();
        initViews();
        setListeners();
        return rootView;

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void prepareState() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so its attributes can be changed here.
        Window window = getDialog().getWindow();
        // 设置 dialog 的位置在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // MATCH_PARENT width stretches the sheet edge to edge, and the white drawable replaces the
        // default window background.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
