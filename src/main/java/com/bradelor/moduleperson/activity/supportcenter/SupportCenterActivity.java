package com.bradelor.moduleperson.activity.supportcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bravora.commonutils.base.X35CommonActivity;

/**
 * The maker's online service for a device (not in this part of the program): a plain page with
 * the question it was opened for.
 */
public class SupportCenterActivity extends X35CommonActivity {

    /** Opens the online service of the device about the question. */
    public static Intent intentOnlineService(Context context, String eseeId, String question, boolean fromDevice, boolean online) {
        return new Intent(context, SupportCenterActivity.class).putExtra("eseeid", eseeId).putExtra("question", question)
                .putExtra("from_device", fromDevice).putExtra("online", online);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView question = new TextView(this);
        question.setText(getIntent().getStringExtra("question"));
        setContentView(question);
    }
}
