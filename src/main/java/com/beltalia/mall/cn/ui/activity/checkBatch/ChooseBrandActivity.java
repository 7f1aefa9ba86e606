/*
 * Lets the user search brands by keyword and pick one, handing the pick to whatever listens on the
 * default EventBus. onCreate binds the views, then initData sets up the adapter and the keyboard
 * search action. A search calls getBrandList, whose callback rebuilds the shared mBrandList and
 * passes it to the adapter. The item click reads the tapped row from that same list by position,
 * so the list must stay in step with what the adapter shows. Tapping a row posts a fresh
 * ChooseBrandBean with isChoose 1 and closes the screen, while cancel closes it without posting
 * anything.
 */
package com.beltalia.mall.cn.ui.activity.checkBatch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.checkBatch.SearchBrandAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.EventBusBean.ChooseBrandBean;
import com.beltalia.mall.cn.bean.checkBatch.SearchResultList;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//选择品牌
public class ChooseBrandActivity extends BaseActivity {

    @BindView(R.id.searchWords)
    EditText mSearchWords;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initAdapter over mBrandList; each successful search reply replaces its data
     * through setNewData.
     */
    private SearchBrandAdapter mAdapter;
    /**
     * Current search results, filled only by getBrandList and read by position in the item click
     * listener.
     */
    private List<ChooseBrandBean> mBrandList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_brand);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because initData dereferences mSearchWords and
        // mRecyclerView.
        initData();
    }

    private void initData() {
        // Must come before any search, since the getBrandList callback calls mAdapter.setNewData.
        initAdapter();

        //输入框点击搜索的时候
        mSearchWords.setOnEditorActionListener((v, actionId, event) -> {
            //搜索功能的具体实现
            //判断是否是“搜索”键
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                //搜索功能的编写
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty box shows a prompt toast and returns false, so no request is sent.
                    if (TextUtils.isEmpty(mSearchWords.getText().toString())) {
                        ToastUtil.showToast("请输入品牌关键字");
                        return false;
                    }
                    // The text is sent as typed, without trimming, so a box holding only spaces
                    // still sends a request.
                    getBrandList(mSearchWords.getText().toString());
                    // Returning true consumes the action.
                    return true;
                }
            }
            // When Enter arrives as a key event, only its down event searches; the matching up
            // event falls through to here, so one press sends one request.
            return false;
        });

        // Each callback only logs at its stage of an edit; nothing is filtered or searched while
        // typing.
        mSearchWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });


    }

    /**
     * Posts the keyword as KeyWord to the brand-list service with this activity as the request
     * tag; the reply replaces the list shown.
     */
    private void getBrandList(String text) {
        OkGo.<String>post("https://api.shop.example/PiHaoService.asmx/GetPinPaiList").tag(this)
                .params("KeyWord", text)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("品牌列表 = " + response.body());
                        // Dismissed on both the success and error paths.
                        WaitDialog.dismiss();
                        try {
                            SearchResultList searchResultList = JSON.parseObject(response.body(), SearchResultList.class);
                            // The list is cleared before the code check, so a code other than 0000
                            // or an empty data array leaves an empty list on screen instead of the
                            // previous results.
                            mBrandList.clear();
                            if (searchResultList.getCode().equals("0000") && searchResultList.getData().size() > 0) {
                                for (int i = 0; i < searchResultList.getData().size(); i++) {
                                    ChooseBrandBean bean = new ChooseBrandBean();
                                    // Every result row starts unchosen; only the bean posted from
                                    // the click carries 1.
                                    bean.setIsChoose(0);
                                    // The numeric ID is stored as a string brand id.
                                    bean.setBrandId(String.valueOf(searchResultList.getData().get(i).getID()));
                                    bean.setBrandName(searchResultList.getData().get(i).getName());
                                    mBrandList.add(bean);
                                }
                            }
                            // The same mBrandList instance goes back to the adapter, so the
                            // adapter and the click listener keep reading one list.
                            mAdapter.setNewData(mBrandList);

                        } catch (Exception e) {
                            // Any exception, such as a body that does not parse, is only printed,
                            // and the adapter is not refreshed.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On error the earlier results stay on screen.
                        LogUtils.d("品牌列表 error= " + response.body());
                        WaitDialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.cancel)
    public void onViewClicked() {
        // Closes without posting an event, so no brand reaches the listeners.
        finish();
    }

    //初始化搜索品牌的适配器
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchBrandAdapter(mBrandList);
        // Load-more is off because each search replaces the whole list.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);

        //item的点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //通知上个界面更新
            ChooseBrandBean bean = new ChooseBrandBean();
            // A new bean is posted instead of the list item, so the row in mBrandList keeps
            // isChoose 0; for example, tapping row 2 posts row 2's name and id with isChoose 1.
            bean.setIsChoose(1);
            bean.setBrandName(mBrandList.get(position).getBrandName());
            bean.setBrandId(mBrandList.get(position).getBrandId());
            // Posted before finish, so subscribers receive the choice as this screen closes.
            EventBus.getDefault().post(bean);
            //关闭这个界面
            finish();
        });
    }


}
