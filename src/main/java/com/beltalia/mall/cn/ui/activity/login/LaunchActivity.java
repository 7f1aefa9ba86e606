/*
 * Shows the splash layout for three seconds, then opens the main screen and closes itself.
 */
package com.beltalia.mall.cn.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;

public class LaunchActivity extends AppCompatActivity {

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // Calling finish after startActivity removes the splash from the back stack, so Back does
        // not return to it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LaunchActivity.this, HaiTaoMainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Left during the splash: the main screen is not opened after all.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
