/*
 * Hosts five tab fragments in one container and switches among them from a bottom bar of icon and
 * label pairs. On first creation it builds and loads all five with the first shown; after a
 * restore it finds the existing instances and reads the saved tab index. mCurrentPage is the
 * shared state: checkPosition swaps fragments from the tab it names to the requested one and then
 * updates it, changeTextViewColor resets every tab's look, and changeSelectedTabState highlights
 * one. The back key returns to the first tab, and on that tab two presses within two seconds close
 * the app through AppManager.
 */
package com.beltalia.mall.cn.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pgyersdk.update.PgyUpdateManager;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.ui.fragment.assistant.Fr_Assistant;
import com.beltalia.mall.cn.ui.fragment.checkBatch.Fr_CheckBatch;
import com.beltalia.mall.cn.ui.fragment.growGrass.Fr_GrowGrass;
import com.beltalia.mall.cn.ui.fragment.home.Fr_Home;
import com.beltalia.mall.cn.ui.fragment.my.Fr_My;
import com.beltalia.mall.cn.util.AppManager;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class HaiTaoMainActivity extends BaseActivity {

    @BindView(R.id.homeImg)
    ImageView homeImg;
    @BindView(R.id.homeText)
    TextView homeText;
    @BindView(R.id.assistantImg)
    ImageView assistantImg;
    @BindView(R.id.assistantText)
    TextView assistantText;
    @BindView(R.id.growGrassImg)//草莓
    ImageView growGrassImg;
    @BindView(R.id.growGrassImgText)
    TextView growGrassImgText;
    @BindView(R.id.checkTheBatchNumberImg)
    ImageView checkTheBatchNumberImg;
    @BindView(R.id.tab_text_contact)
    TextView tabTextContact;
    @BindView(R.id.myImg)//我的
    ImageView myImg;
    @BindView(R.id.tab_text_me)
    TextView tabTextMe;
    /**
     * Second icon for the Grow grass tab, shown in place of growGrassImg only while tab 2 is
     * current. It is wired to onViewClicked, but its id reaches the default branch there.
     */
    @BindView(R.id.growGrassImg2)
    ImageView growGrassImg2;


    private Fr_Home mFr_Home;
    private Fr_Assistant mFr_Assistant;
    private Fr_GrowGrass mFr_GrowGrass;
    private Fr_CheckBatch mFr_CheckBatch;
    private Fr_My mFr_My;
    /**
     * Index of the visible tab, 0 to 4 in bar order: Home, Assistant, Grow grass, Check batch, My.
     * It starts at 0, the fragment loaded as shown, and is saved across recreation.
     */
    private int mCurrentPage;
    /**
     * Static, so it is shared by every instance of this activity. The first back press on tab 0
     * sets it, and a timer thread clears it two seconds later.
     */
    private static  Boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Finding Fr_Home means the tabs survived from a previous instance, so they are looked up
        // rather than created again.
        if (findFragment(Fr_Home.class) == null) {
            mFr_Home = Fr_Home.newInstance();
            mFr_Assistant = Fr_Assistant.newInstance();
            mFr_GrowGrass = Fr_GrowGrass.newInstance();
            mFr_CheckBatch = Fr_CheckBatch.newInstance();
            mFr_My = Fr_My.newInstance();
            // The 0 argument selects index 0 of the list, mFr_Home, which matches mCurrentPage's
            // default of 0.
            loadMultipleRootFragment(R.id.fl_container, 0,
                    mFr_Home, mFr_Assistant, mFr_GrowGrass, mFr_CheckBatch, mFr_My);
        } else {
            mFr_Home = findFragment(Fr_Home.class);
            mFr_Assistant = findFragment(Fr_Assistant.class);
            mFr_GrowGrass = findFragment(Fr_GrowGrass.class);
            mFr_CheckBatch = findFragment(Fr_CheckBatch.class);
            mFr_My = findFragment(Fr_My.class);
            // The restored fragments keep their shown/hidden state, so the tab shown before stays current.
            mCurrentPage = savedInstanceState.getInt("mCurrentPage");
        }
        // Every tab is first reset to the unselected look, and then one is highlighted. The click
        // handlers repeat this pair in the same order, because changeSelectedTabState only
        // recolours the chosen tab. checkPosition on the current tab only sets the Grow grass icon.
        changeTextViewColor();
        checkPosition(mCurrentPage);
        changeSelectedTabState(mCurrentPage);
        // Runs on every creation, including each restore, with default builder settings.
        new PgyUpdateManager.Builder().register();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads in its restore branch. Without it, a recreated
        // activity would start at 0 while the restored fragments could be showing another tab.
        outState.putInt("mCurrentPage", mCurrentPage);
    }
    /**
     * Each tab case calls checkPosition first, because it compares against the old mCurrentPage to
     * pick the fragment to hide. The reset and the highlight follow. Example: from tab 0, a tap on
     * checkTheBatchNumberLayout hides mFr_Home, shows mFr_CheckBatch, sets mCurrentPage to 3 and
     * turns only tabTextContact white.
     */
    @OnClick({R.id.homeLayout, R.id.assistantLayout, R.id.growGrassLayout, R.id.checkTheBatchNumberLayout, R.id.myLayout,R.id.growGrassImg2
    })
    public void onViewClicked(View view) {
        switch (view. getId()) {
            case R.id.assistantLayout://服务
                checkPosition(1);
                changeTextViewColor();
                changeSelectedTabState(1);
                break;
            case R.id.checkTheBatchNumberLayout://需求
                checkPosition(3);
                changeTextViewColor();
                changeSelectedTabState(3);
                break;
            case R.id.growGrassLayout://草莓
                checkPosition(2);
                changeTextViewColor();
                changeSelectedTabState(2);
                break;
            case R.id.homeLayout://首页
                checkPosition(0);
                changeTextViewColor();
                changeSelectedTabState(0);
                break;
            case R.id.myLayout://我的
                checkPosition(4);
                changeTextViewColor();
                changeSelectedTabState(4);
                break;
            // growGrassImg2 lands here, so a tap on it changes nothing.
            default:
                break;
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // singleTask: a later start (e.g. from a task row) arrives here, after onRestart and
        // onStart; getIntent() keeps the first one, so later returns stay on the chosen tab.
        super.onNewIntent(intent);
        /*intent中id为1时切换到草莓页*/
        int id=intent.getIntExtra("id",0);
        // Only extra id 1 switches tabs, to index 2. A missing extra defaults to 0 and leaves the
        // current tab as it is.
        if(id==1){
          checkPosition(2);
            changeTextViewColor();
            changeSelectedTabState(2);
        }
    }

    /**
     * Puts all five tabs into the unselected look: the normal icon drawables and grey #aaaaaa
     * labels. It leaves visibility alone, so the Grow grass icon swap made by checkPosition stays.
     */
    private void changeTextViewColor() {
        homeImg.setBackground(getResources().getDrawable(R.drawable.home_home));
        assistantImg.setBackground(getResources().getDrawable(R.drawable.home_service));
        growGrassImg.setBackground(getResources().getDrawable(R.drawable.strawberry));
        checkTheBatchNumberImg.setBackground(getResources().getDrawable(R.drawable.home_demond2));
        myImg.setBackground(getResources().getDrawable(R.drawable.home_me));

        homeText.setTextColor(Color.parseColor("#aaaaaa"));
        assistantText.setTextColor(Color.parseColor("#aaaaaa"));
        growGrassImgText.setTextColor(Color.parseColor("#aaaaaa"));
        tabTextContact.setTextColor(Color.parseColor("#aaaaaa"));
        tabTextMe.setTextColor(Color.parseColor("#aaaaaa"));
    }

    /**
     * Turns the label of the tab at currentPosition white. Tabs 0, 1, 3 and 4 also get a pressed
     * drawable, while tab 2 gets the same strawberry drawable as its reset look. A value outside 0
     * to 4 leaves every tab grey.
     */
    private void changeSelectedTabState(int currentPosition) {
        switch (currentPosition) {
            case 0:
                homeText.setTextColor(Color.parseColor("#FFFFFF"));
                homeImg.setBackground(getResources().getDrawable(R.drawable.home_home_pressed));
                break;
            case 1:
                assistantText.setTextColor(Color.parseColor("#FFFFFF"));
                assistantImg.setBackground(getResources().getDrawable(R.drawable.home_service_pressed));
                break;
            case 2:
                growGrassImgText.setTextColor(Color.parseColor("#FFFFFF"));
                growGrassImg.setBackground(getResources().getDrawable(R.drawable.strawberry));
                break;
            case 3:
                tabTextContact.setTextColor(Color.parseColor("#FFFFFF"));
                checkTheBatchNumberImg.setBackground(getResources().getDrawable(R.drawable.home_demand_pressed));
                break;
            case 4:
                tabTextMe.setTextColor(Color.parseColor("#FFFFFF"));
                myImg.setBackground(getResources().getDrawable(R.drawable.home_me_pressed));
                break;
            default:
                break;
        }
    }


    /**
     * Each case returns early if mCurrentPage already equals position. Otherwise it calls
     * showHideFragment with the new fragment first and the current one second, then stores
     * position. Example: with mCurrentPage 4, position 2 hides mFr_My, shows mFr_GrowGrass and
     * sets mCurrentPage to 2. A position outside 0 to 4 only changes the icon visibility.
     */
    private void checkPosition(int position) {
        // INVISIBLE keeps growGrassImg's space in the bar while growGrassImg2 shows. On other
        // tabs, GONE takes growGrassImg2 out of the layout.
        if(position==2){
            growGrassImg2.setVisibility(View.VISIBLE);
            growGrassImg.setVisibility(View.INVISIBLE);
        }else{
            growGrassImg2.setVisibility(View.GONE);
            growGrassImg.setVisibility(View.VISIBLE);
        }
        switch (position) {
            case 0:
                if (mCurrentPage == 0) {
                    return;
                }
                if (mCurrentPage == 1) {
                    showHideFragment(mFr_Home, mFr_Assistant);
                } else if (mCurrentPage == 2) {
                    showHideFragment(mFr_Home, mFr_GrowGrass);
                } else if (mCurrentPage == 3) {
                    showHideFragment(mFr_Home, mFr_CheckBatch);
                } else if (mCurrentPage == 4) {
                    showHideFragment(mFr_Home, mFr_My);
                }
                mCurrentPage = 0;
                break;
            case 1:
                if (mCurrentPage == 1) {
                    return;
                }
                if (mCurrentPage == 0) {
                    showHideFragment(mFr_Assistant, mFr_Home);
                } else if (mCurrentPage == 2) {
                    showHideFragment(mFr_Assistant, mFr_GrowGrass);
                } else if (mCurrentPage == 3) {
                    showHideFragment(mFr_Assistant, mFr_CheckBatch);
                } else if (mCurrentPage == 4) {
                    showHideFragment(mFr_Assistant, mFr_My);
                }
                mCurrentPage = 1;
                break;
            case 2:
                if (mCurrentPage == 2) {
                    return;
                }
                if (mCurrentPage == 0) {
                    showHideFragment(mFr_GrowGrass, mFr_Home);
                } else if (mCurrentPage == 1) {
                    showHideFragment(mFr_GrowGrass, mFr_Assistant);
                } else if (mCurrentPage == 3) {
                    showHideFragment(mFr_GrowGrass, mFr_CheckBatch);
                } else if (mCurrentPage == 4) {
                    showHideFragment(mFr_GrowGrass, mFr_My);
                }
                mCurrentPage = 2;
                break;
            case 3:
                if (mCurrentPage == 3) {
                    return;
                }
                if (mCurrentPage == 0) {
                    showHideFragment(mFr_CheckBatch, mFr_Home);
                } else if (mCurrentPage == 1) {
                    showHideFragment(mFr_CheckBatch, mFr_Assistant);
                } else if (mCurrentPage == 2) {
                    showHideFragment(mFr_CheckBatch, mFr_GrowGrass);
                } else if (mCurrentPage == 4) {
                    showHideFragment(mFr_CheckBatch, mFr_My);
                }
                mCurrentPage = 3;
                break;
            case 4:
                if (mCurrentPage == 4) {
                    return;
                }
                if (mCurrentPage == 0) {
                    showHideFragment(mFr_My, mFr_Home);
                } else if (mCurrentPage == 1) {
                    showHideFragment(mFr_My, mFr_Assistant);
                } else if (mCurrentPage == 2) {
                    showHideFragment(mFr_My, mFr_GrowGrass);
                } else if (mCurrentPage == 3) {
                    showHideFragment(mFr_My, mFr_CheckBatch);
                }
                mCurrentPage = 4;
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press is handled. Returning true keeps the back key from the default handling
        // that runs when it is passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            consumeBackKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back from any tab returns to tab 0. On tab 0, exitBy2Click runs first; the reset steps still
     * follow, but no fragment branch matches. Unlike checkPosition, it picks the fragment pair
     * from mCurrentPage alone and sets the Grow grass icons directly.
     */
    private void consumeBackKey() {
        if (mCurrentPage == 0) {
            exitBy2Click();
        }
        if (mCurrentPage == 1) {
            showHideFragment(mFr_Home, mFr_Assistant);
        } else if (mCurrentPage == 2) {
            showHideFragment(mFr_Home, mFr_GrowGrass);
        } else if (mCurrentPage == 3) {
            showHideFragment(mFr_Home, mFr_CheckBatch);
        } else if (mCurrentPage == 4) {
            showHideFragment(mFr_Home, mFr_My);
        }
        mCurrentPage = 0;
        growGrassImg2.setVisibility(View.GONE);
        growGrassImg.setVisibility(View.VISIBLE);
        changeTextViewColor();
        changeSelectedTabState(0);
    }
    /**
     * A first press sets isExit, shows a prompt to press again and starts a two-second timer. A
     * press while isExit is true exits through AppManager. Example: presses 1.5 s apart exit the
     * app, while presses 2.5 s apart show the prompt twice.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            ToastUtil.showToast("再按一次退出应用");
            // A new Timer is created for each first press. Its thread only writes the static flag,
            // then ends.
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, 2000);
        } else {
            // isExit stays true on this path, and only the pending timer clears it.
            AppManager.getAppManager().AppExit(this);
        }
    }
}
