/*
 * Shows six point tasks, each with a row that opens a screen where the task can be done. Every
 * onResume asks the service which tasks are complete and restyles the rows. The response's data
 * list is read by position 0 to 5, in the fixed order head, read, duihuan, pingjia, share and
 * publish. A completed task gets the complete background and label and its row stops taking taps;
 * an open task gets the task background and label and becomes tappable again. The menu text
 * switches to the record screen.
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.IntegralTask;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.growgrass.PublishPostActivity;
import com.beltalia.mall.cn.ui.activity.my.set.UserCenterActivity;
import com.beltalia.mall.cn.util.SharePrefUtil;

public class IntegralTaskActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu_text)
    TextView menuText;
    @BindView(R.id.task_head)
    TextView taskHead;
    @BindView(R.id.task_read)
    TextView taskRead;
    @BindView(R.id.task_duihuan)
    TextView taskDuihuan;
    @BindView(R.id.task_pingjia)
    TextView taskPingjia;
    @BindView(R.id.task_share)
    TextView taskShare;
    @BindView(R.id.task_publish)
    TextView taskPublish;
    @BindView(R.id.topLayout_task_head)
    LinearLayout topLayoutTaskHead;
    @BindView(R.id.topLayout_task_read)
    LinearLayout topLayoutTaskRead;
    @BindView(R.id.topLayout_task_duihuan)
    LinearLayout topLayoutTaskDuihuan;
    @BindView(R.id.topLayout_task_pingjia)
    LinearLayout topLayoutTaskPingjia;
    @BindView(R.id.topLayout_task_share)
    LinearLayout topLayoutTaskShare;
    @BindView(R.id.topLayout_task_publish)
    LinearLayout topLayoutTaskPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_task);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        title.setText("积分任务");
        menuText.setVisibility(View.VISIBLE);
        menuText.setText("积分记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is fetched here rather than in onCreate, so coming back from a task screen
        // refreshes the rows without recreating the activity.
        JiFenTaskList();
    }

    /**
     * One handler serves all seven ids; rows made non-clickable by the status response no longer
     * reach it from taps.
     */
    @OnClick({R.id.menu_text, R.id.topLayout_task_head, R.id.topLayout_task_read, R.id.topLayout_task_duihuan, R.id.topLayout_task_pingjia, R.id.topLayout_task_share, R.id.topLayout_task_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_text:
                // Passes true to gotoActivity for the record screen, while the task screens below
                // pass false.
                gotoActivity(IntegralRecordActivity.class,true);
                break;
            case R.id.topLayout_task_head:
                gotoActivity(UserCenterActivity.class,false);
                break;
            // The read, pingjia and share rows all start HaiTaoMainActivity with the same extra
            // "id" set to 1; they differ only in which row was tapped.
            case R.id.topLayout_task_read:
                Intent intent = new Intent(this, HaiTaoMainActivity.class);
                intent.putExtra("id", 1);
                startActivity(intent);
                break;
            case R.id.topLayout_task_duihuan:
                gotoActivity(IntegralExchangeActivity.class,false);
                break;
            case R.id.topLayout_task_pingjia:
                Intent intent1 = new Intent(this, HaiTaoMainActivity.class);
                intent1.putExtra("id", 1);
                startActivity(intent1);
                break;
            case R.id.topLayout_task_share:
                Intent intent2 = new Intent(this, HaiTaoMainActivity.class);
                intent2.putExtra("id", 1);
                startActivity(intent2);
                break;
            case R.id.topLayout_task_publish:
                gotoActivity(PublishPostActivity.class,false);
                break;
        }
    }

    /**
     * Sends only the user id saved under "userId", or an empty string if none is saved.
     */
    private void JiFenTaskList() {
        OkGo.<String>get("https://api.shop.example/JiFenService.asmx/JiFenTaskList")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(IntegralTaskActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("是否完成积分任务 = " + response.body());
                        try {
                            IntegralTask task = JSON.parseObject(response.body(), IntegralTask.class);
                            // Rows change only for the code "0000"; any other code, and any
                            // network error, leaves them as the layout or the previous fetch left
                            // them.
                            if (task.getCode().equals("0000")) {
                                // This branch reads positions 0 to 5 without checking the list
                                // size. With, say, four entries, the head, read, duihuan and
                                // pingjia rows update; get(4) then throws, is caught below, and
                                // share and publish keep their earlier state.
                                if (task.getData().get(0).isStatus()) {
                                    topLayoutTaskHead.setBackgroundResource(R.drawable.shape_complete);
                                    taskHead.setText("已完成");
                                    // Setting clickable back to true in the else branch matters
                                    // because the fetch repeats on every resume: a row must be
                                    // restyled and re-enabled whenever its status comes back
                                    // incomplete.
                                    topLayoutTaskHead.setClickable(false);
                                } else {
                                    topLayoutTaskHead.setBackgroundResource(R.drawable.shape_task);
                                    taskHead.setText("去完成");
                                    topLayoutTaskHead.setClickable(true);
                                }
                                if (task.getData().get(1).isStatus()) {
                                    topLayoutTaskRead.setBackgroundResource(R.drawable.shape_complete);
                                    taskRead.setText("已完成");
                                    topLayoutTaskRead.setClickable(false);
                                } else {
                                    topLayoutTaskRead.setBackgroundResource(R.drawable.shape_task);
                                    taskRead.setText("去完成");
                                    topLayoutTaskRead.setClickable(true);
                                }

                                if (task.getData().get(2).isStatus()) {
                                    topLayoutTaskDuihuan.setBackgroundResource(R.drawable.shape_complete);
                                    taskDuihuan.setText("已完成");
                                    topLayoutTaskDuihuan.setClickable(false);
                                } else {
                                    topLayoutTaskDuihuan.setBackgroundResource(R.drawable.shape_task);
                                    taskDuihuan.setText("去完成");
                                    topLayoutTaskDuihuan.setClickable(true);
                                }
                                if (task.getData().get(3).isStatus()) {
                                    topLayoutTaskPingjia.setBackgroundResource(R.drawable.shape_complete);
                                    taskPingjia.setText("已完成");
                                    topLayoutTaskPingjia.setClickable(false);
                                } else {
                                    topLayoutTaskPingjia.setBackgroundResource(R.drawable.shape_task);
                                    taskPingjia.setText("去完成");
                                    topLayoutTaskPingjia.setClickable(true);
                                }
                                if (task.getData().get(4).isStatus()) {
                                    topLayoutTaskShare.setBackgroundResource(R.drawable.shape_complete);
                                    taskShare.setText("已完成");
                                    topLayoutTaskShare.setClickable(false);
                                } else {
                                    topLayoutTaskShare.setBackgroundResource(R.drawable.shape_task);
                                    taskShare.setText("去完成");
                                    topLayoutTaskShare.setClickable(true);
                                }
                                if (task.getData().get(5).isStatus()) {
                                    topLayoutTaskPublish.setBackgroundResource(R.drawable.shape_complete);
                                    taskPublish.setText("已完成");
                                    topLayoutTaskPublish.setClickable(false);
                                } else {
                                    topLayoutTaskPublish.setBackgroundResource(R.drawable.shape_task);
                                    taskPublish.setText("去完成");
                                    topLayoutTaskPublish.setClickable(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors are only logged; the rows are not reset, so they keep whatever
                        // state they had before.
                        LogUtils.d("是否完成积分任务 error= " + response.body());
                    }
                });
}
}
