package com.beltalia.mall.cn.base;

import android.content.Intent;
import android.os.Bundle;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments: each subclass inflates and binds its own view.
 */
public class BaseFragment extends SupportFragment {

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
