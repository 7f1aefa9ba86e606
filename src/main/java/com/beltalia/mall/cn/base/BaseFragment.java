/*
 * Gives fragments request cleanup and a helper for starting activities; unlike the activity
 * version, gotoActivity never finishes the host.
 */
package com.beltalia.mall.cn.base;

import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.OkGo;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments: each subclass inflates and binds its own view.
 */
public class BaseFragment extends SupportFragment {

    @Override
    public void onDestroyView() {
        // 视图没了，它的请求不再回来
        OkGo.getInstance().cancelTag(this);
        // The cancel runs before super.onDestroyView and covers only requests tagged with this
        // fragment.
        super.onDestroyView();
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
