/*
 * Shows the welcome layout and does nothing else; there are no bindings, state or navigation here.
 */
package com.beltalia.mall.cn.ui.activity.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.beltalia.mall.cn.R;

public class WelComeActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wel_come);
  }
}
