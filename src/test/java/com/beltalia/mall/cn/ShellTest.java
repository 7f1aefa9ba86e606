package com.beltalia.mall.cn;

import static org.junit.Assert.assertNotNull;

import com.beltalia.mall.cn.ui.activity.login.WelComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void welcomeShowsItsLayout() {
        WelComeActivity activity = Robolectric.setupActivity(WelComeActivity.class);
        assertNotNull(activity.findViewById(android.R.id.content));
    }
}
