/*
 * Shows a confirmation screen after a sample application, filling in the name passed in the intent
 * extra "name" and the current date from DateUtils. One button closes the screen. The other opens
 * SampleApplyListActivity and leaves this screen on the back stack.
 */
package com.alnolio.app.goods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnolio.app.R;
import com.alnolio.app.home.my.serv.SampleApplyListActivity;
import com.alnolio.app.util.DateUtils;

public class SampleApplyResultActivity extends AppCompatActivity {

    private TextView time;
    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_apply_result);
        initView();
    }

    private void initView(){
        time=findViewById(R.id.time);
        name=findViewById(R.id.name);
        // If the intent carries no "name" extra, getStringExtra yields null and the name view is
        // set to no text.
        name.setText(getIntent().getStringExtra("name"));
        time.setText(DateUtils.getNowDate());

        findViewById(R.id.sample_apply_bt).setOnClickListener(e->finish());
        findViewById(R.id.sample_center_bt).setOnClickListener(e->{
            Intent intent = new Intent(this,SampleApplyListActivity.class);
            startActivity(intent);
        });
    }
}
