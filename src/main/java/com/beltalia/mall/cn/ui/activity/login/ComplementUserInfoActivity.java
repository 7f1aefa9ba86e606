package com.beltalia.mall.cn.ui.activity.login;

import com.beltalia.mall.cn.ui.activity.my.set.UserCenterActivity;

/**
 * 完善用户信息：即个人中心
 */
public class ComplementUserInfoActivity extends UserCenterActivity {
}
