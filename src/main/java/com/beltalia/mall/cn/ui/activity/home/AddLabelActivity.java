/*
 * Builds the channel-management screen. Channels stored through HawkUtil are split into two fixed
 * entries and a selectable rest, and a POST request fetches more channels for the current user.
 * Only when that request finishes is a LabelSelectionFragment created from all three lists. When
 * the user ends editing, the fragment calls back with the new lists. These are written back to
 * storage in fixed-then-selected order, and a ChangeChannel event is posted over EventBus.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.utils.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.EventBusBean.ChangeChannel;
import com.beltalia.mall.cn.bean.home.MyChannelResp;
import com.beltalia.mall.cn.util.HawkUtil;
import com.beltalia.mall.cn.util.TokenUtils;
import com.beltalia.mall.cn.widget.label.Label;
import com.beltalia.mall.cn.widget.label.LabelSelectionFragment;
import com.beltalia.mall.cn.widget.label.OnEditFinishListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddLabelActivity extends BaseActivity implements OnEditFinishListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private LabelSelectionFragment labelSelectionFragment;

    /**
     * Receives the first two stored channels, which go to the fragment as a separate
     * always-selected list.
     */
    private ArrayList<Label> alwaySelectedLabels = new ArrayList<Label>();//一直选中项

    private ArrayList<Label> selectedLabels = new ArrayList<Label>();//选中标签集合

    private ArrayList<Label> unselectedLabels = new ArrayList<Label>();//未选中标签集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_label);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("频道管理");

        // Split example: a stored list of five channels puts indices 0 and 1 in
        // alwaySelectedLabels and indices 2, 3 and 4 in selectedLabels; an empty or absent list
        // leaves both lists empty.
        List<MyChannelResp.DataBean> channelList = HawkUtil.getInstance().getMYCHANNEL();
        if (!CommonUtils.isEmpty(channelList)) {
            for (int i = 0; i < channelList.size(); i++) {
                if (i == 0 || i == 1) {//前两个频道一直选中
                    alwaySelectedLabels.add(new Label(channelList.get(i).getID(), channelList.get(i).getName()));
                } else {
                    selectedLabels.add(new Label(channelList.get(i).getID(), channelList.get(i).getName()));
                }
            }
        }
        // Started only after the stored lists are filled, because the response handler builds the
        // fragment from them.
        getMyChannel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the request is pending the fragment is null and back falls through to the default
        // handling; once it exists, a true result from cancelEdit consumes the key so the screen
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (labelSelectionFragment != null && labelSelectionFragment.cancelEdit()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEditFinish(ArrayList<Label> selectedList, ArrayList<Label> unselectedList, ArrayList<Label> alwaysSelectedList) {
        LogUtils.d("选中  ="+selectedList.size());
        LogUtils.d("未选中  ="+unselectedList.size());
        LogUtils.d("一直选中  ="+alwaysSelectedList.size());
        // Rebuilt from scratch so the stored order is always-selected labels first, then selected
        // ones; unselected labels are only logged and never stored.
        List<MyChannelResp.DataBean> channelList = new ArrayList<>();
        for (int i=0;i<alwaysSelectedList.size();i++){
            MyChannelResp.DataBean temp = new MyChannelResp.DataBean();
            temp.setID(alwaysSelectedList.get(i).getId());
            temp.setName(alwaysSelectedList.get(i).getName());
            channelList.add(temp);
        }
        for (int j=0;j<selectedList.size();j++){
            MyChannelResp.DataBean temp2 = new MyChannelResp.DataBean();
            temp2.setID(selectedList.get(j).getId());
            temp2.setName(selectedList.get(j).getName());
            channelList.add(temp2);
        }

        HawkUtil.getInstance().setMYCHANNEL(channelList);

        ChangeChannel event = new ChangeChannel();
        // Subscribers receive a flag value of 1 telling them the stored channel list has changed.
        event.setChangeChannel(1);
        EventBus.getDefault().post(event);
    }

    private void getMyChannel() {
        OkGo.<String>post("https://api.mall.example/CenterService.asmx/MyChannelMoreList")
                .tag(this)
                .params("UserID"   , TokenUtils.getToken(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("更多频道 = "+response.body());
                        try {
                            MyChannelResp resp = JSON.parseObject(response.body(),MyChannelResp.class);
                            // Any code other than "0000", a body that fails to parse, or a network
                            // error still shows the screen, only with no unselected channels.
                            if ("0000".equals(resp.getCode())){
                                setNoChannel(1,resp.getData());
                            }else {
                                setNoChannel(2,null);
                            }
                        }catch (Exception e){
                            setNoChannel(2,null);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        setNoChannel(2,null);
                    }
                });
    }

    /**
     * A resultCode of 1 means result holds the extra channels to offer as unselected, and 2 means
     * there are none. In both cases the fragment is created and replaces whatever is in
     * R.id.content_view.
     */
    private void setNoChannel(int resultCode, List<MyChannelResp.DataBean> result){
        if (resultCode == 1) {
            for (int i=0;i<result.size();i++){
                unselectedLabels.add(new Label(result.get(i).getID(),result.get(i).getName()));
            }
        }
        labelSelectionFragment = LabelSelectionFragment.newInstance(selectedLabels, unselectedLabels, alwaySelectedLabels);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, labelSelectionFragment).commit();
    }
}
