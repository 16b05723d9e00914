package com.bradelor.moduleperson.activity.help;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravora.commonutils.base.X35CommonActivity;
import com.bradelor.moduleperson.R;

/**
 * Help and feedback (the help centre is not in this part of the program): a plain page with its
 * title; extra alarm_message asks for the help on alarm messages.
 */
@Route(path = "/ModulePerson/HelpAndFeedBackActivity")
public class HelpAndFeedBackActivity extends X35CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getBooleanExtra("alarm_message", false)
                ? R.string.person_help_alarm_message : R.string.person_help_and_feedback);
        setContentView(title);
    }
}
