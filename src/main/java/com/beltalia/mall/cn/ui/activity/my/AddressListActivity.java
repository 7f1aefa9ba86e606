/*
 * Shows the stored user's shipping addresses in a pull-to-refresh list and lets the user pick one
 * or open it for editing. The list is fetched from the server on every resume and on every pull,
 * and each fetch clears and refills the shared mList that the adapter renders. Tapping a row hands
 * its name and id back to the calling screen and closes this one. Tapping a child view opens the
 * edit screen filled from that row, and the menu text opens the same screen with no address data.
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.my.AddressListAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.AddressListResp;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.util.SharePrefUtil;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu_text)
    TextView mMenuText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * mList is the same list object given to the adapter, so fetches clear and refill it in place,
     * and both click handlers index into it by adapter position.
     */
    AddressListAdapter mAdapter;
    ArrayList<AddressListResp.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // The annotated view fields stay null until this bind call fills them, so every use of
        // them below must come after it.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("地址列表");
        mMenuText.setVisibility(View.VISIBLE);
        mMenuText.setText("新增地址");

        // No fetch starts here; onResume runs after onCreate and loads the list, so this only
        // wires the refresh listener and the adapter.
        initData();
    }

    /**
     * Add mode sends only a title extra, so the edit screen receives no id, name or address
     * fields.
     */
    @OnClick(R.id.menu_text)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "新增地址");
        gotoActivity(EditAddressActivity.class, bundle, false);
    }

    private void initData() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the list reloads on every resume, an address added or edited on the edit screen
        // shows up once the user returns here.
        getAddressList();
    }

    @Override
    public void onRefresh() {
        getAddressList();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new AddressListAdapter(mList);
        // Load-more stays off because the address request sends no paging parameters and gets the
        // whole list in one response.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("name", mList.get(position).getRealName());
                intent.putExtra("id", String.valueOf(mList.get(position).getID()));
                // The caller receives result code 1006 with the row's name and its id as a String,
                // and this screen then finishes. Example: a row whose getID is 12 returns id "12".
                setResult(1006, intent);
                finish();
            }
        });
        // The edit screen is filled from the tapped row. Here id is put as the raw getID value,
        // not as a String, and the province, city and district extras carry the values of
        // getProvName, getCityName and getAreaName.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(AddressListActivity.this, EditAddressActivity.class);
                intent.putExtra("title", "编辑收货地址");
                intent.putExtra("name", mList.get(position).getRealName());
                intent.putExtra("tel", mList.get(position).getTel());
                intent.putExtra("id", mList.get(position).getID());
                intent.putExtra("province_id", mList.get(position).getProvName());
                intent.putExtra("city_id", mList.get(position).getCityName());
                intent.putExtra("district_id", mList.get(position).getAreaName());
                intent.putExtra("address", mList.get(position).getDetail());

                // No result is awaited here; onResume reloads the list when the user returns to
                // this screen.
                startActivity(intent);

            }
        });
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        // UserID is the userId preference, or an empty string if none is stored. tag(this) ties
        // the request to this activity so OkGo can cancel it by tag.
        OkGo.<String>get("https://api.mall.example/JiFenService.asmx/GetAddressList")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(AddressListActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("消息列表 = " + response.body());
                        // The spinner stops before parsing, so it also stops when the body fails
                        // to parse.
                        mSwipeRefreshLayout.setRefreshing(false);
                        try {
                            AddressListResp resp = JSON.parseObject(response.body(), AddressListResp.class);
                            // Rows are shown only when code is "0000" and data is non-empty. A
                            // different code or an empty list both clear the list and show the
                            // empty view, so rows from an earlier load are removed.
                            if ("0000".equals(resp.getCode())) {
                                if (resp.getData().size() > 0) {
                                    mList.clear();
                                    mList.addAll(resp.getData());
                                    mAdapter.setNewData(mList);
                                    mAdapter.loadMoreEnd(false);
                                } else {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEmptyView(getEmptyView());
                                }
                            } else {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.setEmptyView(getEmptyView());
                            }
                        } catch (Exception e) {
                            // A parse failure or a null data list ends up here and leaves the
                            // earlier rows on screen.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("消息列表 error= " + response.body());
                        // On a network error the current rows stay, and only the spinner stops.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Inflates the empty layout against the RecyclerView's parent, which gives it layout params
     * without attaching it, and sets its message. Each call builds a new view.
     */
    private View getEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView errorMessage = view.findViewById(R.id.errorMessage);
        errorMessage.setText("还没有收货地址，快去添加收货地址吧");
        return view;
    }
}
