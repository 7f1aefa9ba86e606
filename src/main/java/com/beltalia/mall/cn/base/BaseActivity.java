/*
 * Gives subclasses shared lifecycle and navigation. onCreate registers the activity with
 * AppManager, and onDestroy removes it and cancels OkGo requests tagged with it, so an override of
 * either must still call super. The gotoActivity overloads all lead into one method, which starts
 * the target and can finish the current screen.
 */
package com.beltalia.mall.cn.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.beltalia.mall.cn.util.AppManager;
import com.lzy.okgo.OkGo;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's screens: each subclass sets its own content view and binds it.
 */
public class BaseActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        // Only requests tagged with this activity are cancelled; requests carrying other tags are
        // untouched.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 标题栏返回键
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null, false);
    }

    public void gotoActivity(Class<?> cls, boolean isFinish) {
        gotoActivity(cls, null, isFinish);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Finishing after startActivity drops this screen from the back stack, so Back from the
        // new screen skips it.
        if (isFinish) {
            finish();
        }
    }
}
