// Stand-in for Fragmentation's SupportFragment: calls onLazyInitView once, when first visible to the user.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    // Visible once the view exists, unless hidden (a tab) or not the current page (a ViewPager page).
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        if (!isHidden() && getUserVisibleHint()) {
            lazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            lazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null && !isHidden()) {
            lazyInit();
        }
    }

    private void lazyInit() {
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }
}
