/*
 * Runs the login screen, which supports three ways to sign in: account and password, phone number
 * and SMS code, or WeChat authorization. Clicks reach onViewClicked, which checks the inputs and
 * posts them through MyHttpUtils; a returned ticket is stored with User.setToken before
 * MainActivity opens. WeChat login runs in stages: loginWeixin sends an auth request, the reply
 * arrives as an EventBus event, getAccessToken exchanges the code, and isLogin asks the server
 * whether that unionid is bound. For an unbound account, getUserData fetches the profile and opens
 * BindWeiXinActivity, whose result calls isLogin again using the openid, access and unionid fields
 * shared between these callbacks.
 */
package com.selraro.iguandian.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.AppManager;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.bean.WxLoginBean;
import com.selraro.iguandian.bean.WxLoginDataBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBackwx;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.KeyCLickUtil;
import com.selraro.iguandian.other.MSpaceFilter;
import com.selraro.iguandian.other.MyClickableSpan;
import com.selraro.iguandian.other.isPhone;
import com.selraro.iguandian.show.ShowTwoTitle;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.myokhttp.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife in onCreate, so no field below may be read before bind runs.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_yuan)
    ImageView mLoginYuan;
    @BindView(R.id.login_yuan_text)
    TextView mLoginYuanText;
    @BindView(R.id.login_wx)
    ImageView mLoginWx;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    @BindView(R.id.login_name)
    ClearEditTextAuto mLoginName;
    @BindView(R.id.login_pwd)
    ClearEditTextAuto mLoginPwd;
    @BindView(R.id.login_look_pwd)
    ImageView mLoginLookPwd;
    @BindView(R.id.login_forgot_pwd)
    TextView mLoginForgotPwd;
    @BindView(R.id.login_check)
    TextView mLoginCheck;
    @BindView(R.id.al_login)
    ImageView mAlLogin;
    @BindView(R.id.login_xieyi)
    TextView mLoginXieyi;
    @BindView(R.id.login_yinsi)
    TextView mLoginYinsi;
    @BindView(R.id.login_xian_1)
    View mLoginXian1;
    @BindView(R.id.login_xian_2)
    View mLoginXian2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.login_gei_code)
    CountDownTextView mLoginGeiCode;

    /**
     * Starts false, but onCreate calls setSelectXieyi once, which flips it, so the agreement box
     * begins checked.
     */
    private Boolean isSelectXieyi = false;
    private int mType = 0;            //0 账号密码登陆    1 验证码登陆
    private boolean isLookPwd = false;//标识密码是否可见
    private long exitTime = 0;        //点击返回键退出APP
    private int logoClickSize = 0;

    private boolean isPhoneOK = false;    //标识账号是否可用
    private boolean isPwdOK = false;      //标识密码是否可用
    /**
     * Caches the button state so isShowOk swaps the background resource only when the enabled
     * state actually changes, not on every keystroke.
     */
    private boolean isOK = false;      //标识按钮是否可点击


    /**
     * Plain launcher with no extras; the isErr and isErrMes extras read in onCreate must be added
     * by other callers.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: bind must run before any view is touched, and setEditBomXian and
        // setXiaoyanjin attach listeners that rely on the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTopView();
        setEditBomXian();
        // setMType clears both fields and sets hints and input types, so calling it here puts the
        // screen in account-and-password mode.
        mType = 0;
        setMType();
        setXiaoyanjin();
        // The span offsets match the bracketed titles in this string: characters 10 to 15 are
        // 《隐私政策》 and characters 16 to 26 are 《软件许可及服务协议》, so the ranges 10–16 and 16–27 each cover
        // one title. Changing the text means recounting both ranges.
        mLoginYuanText.setText(KeyCLickUtil.getLogintext("我已阅读并同意爱管电《隐私政策》《软件许可及服务协议》", mLoginYuanText,
                10, 16, new MyClickableSpan("#3781FF") {
                    @Override
                    public void onClick(View widget) {
                        //隐私协议
                        XieYiActivity.start(LoginActivity.this, "隐私政策", 1);
                    }
                },
                16, 27, new MyClickableSpan("#3781FF") {
                    @Override
                    public void onClick(View widget) {
                        //软件协议
                        XieYiActivity.start(LoginActivity.this, "软件许可及服务协议", 0);
                    }
                }));

        // Recomputes whether the name field is non-blank after trimming, for example "  " counts
        // as empty, then refreshes the button look.
        mLoginName.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoginName.getText().toString().trim().length() > 0) {
                    isPhoneOK = true;
                } else {
                    isPhoneOK = false;
                }
                isShowOk();
            }
        });

        // Same check for the password or code field; together with the name check and the
        // agreement flag it drives isShowOk.
        mLoginPwd.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoginPwd.getText().toString().trim().length() > 0) {
                    isPwdOK = true;
                } else {
                    isPwdOK = false;
                }
                isShowOk();
            }
        });

        // First call turns the agreement flag from false to true and also runs isShowOk with both
        // inputs still empty, so the button keeps its disabled look.
        setSelectXieyi();

        //注册EventBus
        EventBus.getDefault().register(this);

        // A caller can open this screen with an error to show, for example after a forced logout.
        // Both dialog handlers are empty, so the dialog only informs, and an empty message shows
        // nothing.
        if (getIntent().getBooleanExtra("isErr", false)) {
            String isErrMes = getIntent().getExtras().getString("isErrMes", "");
            if (isErrMes.length() > 0) {
                ShowTwoTitle showTwoTitle = new ShowTwoTitle("返回", "确定");//显示错误提示
                showTwoTitle.setOnClick(new ShowTwoTitle.addClickEvents() {
                    @Override
                    public void onClickCancel() {
                    }

                    @Override
                    public void onClickDetermine() {
                    }
                });
                showTwoTitle.show(this, "提示", isErrMes);
            }
        }
    }

    /**
     * The button is styled as active only when the name and password are non-blank and the
     * agreement is checked; any other combination restores the inactive background.
     */
    private void isShowOk() {
        if (isPhoneOK && isPwdOK == true && isSelectXieyi == true) {
            if (!isOK) {
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj);
                isOK = true;
            }
        } else {
            if (isOK) {
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj2);
                isOK = false;
            }
        }
    }

    /**
     * One handler serves every listed clickable view, and each branch is chosen by view id.
     */
    @OnClick({2131231340, 2131231353, 2131231354, 2131231351, 2131231352, 2131231336, 2131231338, 2131231346, 2131231341})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Before requesting a code, the phone number is validated by isPhone; on failure its
            // message is shown and no request is sent.
            case R.id.login_gei_code:
                String name = mLoginName.getText().toString().trim();
                isPhone.IsOk isOk = isPhone.isPhone(name);
                if (isOk.isok() == false) {
                    show(isOk.getMes(), 3, mLoginXian1);
                    return;
                }
                SendMsgCodeTemplate(name);
                break;
            case R.id.login_wx:
                loginWeixin();
                break;
            // The real checks happen here regardless of the button's look, so tapping the
            // styled-inactive button still runs validation and shows why login is refused.
            case R.id.login_btn:
                if (isSelectXieyi == false) {
                    show("请阅读并同意用户服务协议协议和隐私申明", 3, mLoginXian1);
                    return;
                }
                String name2 = mLoginName.getText().toString().trim();
                String pwd = mLoginPwd.getText().toString().trim();
                if (mType == 0) {
                    if (name2.length() == 0) {
                        show("请输入账号", 3, mLoginXian1);
                        return;
                    }
                    if (pwd.length() == 0) {
                        show("请输入密码", 3, mLoginXian1);
                        return;
                    }
                } else if (mType == 1) {
                    // Code mode needs exactly 11 characters in the name field and at least 6 in
                    // the code field; for example "1381234567" (10 chars) is refused before any
                    // request.
                    if (name2.length() != 11) {
                        show("请输入正确的手机号", 3, mLoginXian1);
                        return;
                    }
                    if (pwd.length() < 6) {
                        show("请输入验证码", 3, mLoginXian1);
                        return;
                    }
                }
                // The endpoint and key names depend on the mode: username/password for mode 0,
                // mobilePhone/code for mode 1. fromurl marks the client in both.
                Map<String, String> params = new HashMap<>();
                String url = "";
                if (mType == 0) {
                    url = MyUrl.Url_LoginUserLogin1;
                    params.put("username", name2);
                    params.put("password", pwd);
                } else if (mType == 1) {
                    url = MyUrl.Url_LoginForCodeUserLogin4;
                    params.put("mobilePhone", name2);
                    params.put("code", pwd);
                }
                params.put("fromurl", "android");
                qmuishow("正在登录");
                // On success the ticket becomes the session token and this screen finishes, so
                // Back from MainActivity does not return here. Failure paths dismiss the progress
                // dialog and show either the server message or a network error.
                MyHttpUtils.doPost(this, url, params, new DataBack() {
                    @Override
                    public void onSuccess(DataBase data) {
                        User.setToken(data.getTicket());
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFile(DataBase data) {
                        qmuidismiss();
                        show(data.getErrormsg(), 2, mLoginXian1);
                    }

                    @Override
                    public void onErrors(Call call, Exception e, int id) {
                        qmuidismiss();
                        show("网络异常", 2, mLoginXian1);
                    }

                    @Override
                    public boolean onCurrency() {
                        return getMyState();
                    }
                }, new MyHttpUtils.OnIsWifiProxyOpen() {
                    @Override
                    public void opne() {
                        qmuidismiss();
                    }
                });

                break;
            case R.id.login_yuan_text:
            case R.id.login_yuan:
                // Tapping either the circle or its text toggles agreement; the spans inside the
                // text open the documents instead.
                setSelectXieyi();
                break;
            case R.id.login_forgot_pwd:
                ForgotPwdActivity.start(this);
                break;
            case R.id.login_check:
                // Flips between the two modes; setMType then clears both fields, so anything typed
                // is discarded on each switch.
                if (mType == 0) {//账号登陆
                    mType = 1;//变换成验证码登陆
                } else if (mType == 1) {//验证码登陆
                    mType = 0;//变换成账号登陆
                }
                setMType();//设置登陆类型
                break;
            case R.id.login_xieyi:
                //软件协议
                XieYiActivity.start(this, "软件许可及服务协议", 0);
                break;
            case R.id.login_yinsi:
                //隐私协议
                XieYiActivity.start(this, "隐私政策", 1);
                break;
        }
    }

    /**
     * Created on each WeChat login tap and kept only so the SDK instance outlives the call.
     */
    private IWXAPI api;

    /**
     * 微信登陆
     */
    public void loginWeixin() {

        // The app must be registered with the SDK before sendReq; when WeChat is not installed the
        // flow stops here with a message.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);

        if (!api.isWXAppInstalled()) {
            show("您还未安装微信客户端！");
            return;
        }

        // snsapi_userinfo asks for profile access, which getUserData later depends on; state is a
        // fixed string echoed back by WeChat.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login_iguandian_state"; // 爱管电
        api.sendReq(req);
    }

    // 微信开放平台appid
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_Secret = "YOUR_WX_APP_SECRET";


    /**
     * 接收 微信的回调
     *
     * @param evenbus
     */
    @Subscribe
    public void onEventMainThread(Evenbus evenbus) {
        // Only event code 100 is handled, and its message carries the WeChat authorization code;
        // other codes are ignored.
        if (evenbus.getCode() == 100) {
            L.e("授权成功，请稍候...");
            qmuishow("授权成功，请稍候...");
            String code = evenbus.getMes();
            getAccessToken(code);
        }
    }

    /**
     * Filled by getAccessToken and getUserData and read again in onActivityResult, so they must be
     * set before the bind screen returns.
     */
    private String openid;
    private String access;
    private String unionid;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 matches the one passed to BindWeiXinActivity; after a successful bind,
        // the server lookup is repeated with the saved WeChat identifiers so the now-bound account
        // can log in.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            qmuishow("正在登录");
            isLogin(openid, access, unionid);
        }
    }

    /**
     * Exchanges the one-time code for access_token, openid and unionid through WeChat's OAuth
     * endpoint. A missing key in the reply raises JSONException, which is reported as a WeChat
     * login failure.
     */
    private void getAccessToken(String code) {

        StringBuffer accessTokenUrl = new StringBuffer("https://api.weixin.qq.com/sns/oauth2/access_token");
        accessTokenUrl.append("?appid=");
        accessTokenUrl.append(APP_ID);
        accessTokenUrl.append("&secret=");
        accessTokenUrl.append(WX_APP_Secret);
        accessTokenUrl.append("&code=");
        accessTokenUrl.append(code);
        accessTokenUrl.append("&grant_type=authorization_code");

        // The map is empty because every parameter is already in the query string built above.
        Map<String, String> params = new HashMap<>();
        MyHttpUtils.doPost(this, accessTokenUrl.toString(), params, new DataBackwx(this) {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject("" + response);
                    access = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");
                    unionid = jsonObject.getString("unionid");
                    isLogin(openid, access, unionid);
                } catch (JSONException e) {
                    e.printStackTrace();
                    qmuidismiss();
                    show("微信登录失败", 2, mLoginWx);
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2, mLoginWx);
            }

            @Override
            public void onError(Response response, Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2, mLoginWx);
            }

            @Override
            public void onError2(Response response, DataBase data, int id) {
                qmuidismiss();
                show("网络异常", 2, mLoginWx);
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });

    }

    /**
     * 判断微信是否已绑定
     *
     * @param openid
     * @param access
     * @param unionID
     */
    private void isLogin(String openid, String access, String unionID) {
        // Only unionid and the client marker are sent; the server's data field says whether this
        // WeChat identity is already linked to an account.
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionID);
        map.put("fromurl", "android");
        MyHttpUtils.doPost(this, MyUrl.URL_LoginForWxUserLogin, map, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                // data.getData() is turned into a string and parsed into WxLoginBean; for a bound
                // account its token is used directly without a password.
                WxLoginBean wxUserData = new GsonBuilder()
                        //序列化null
                        .serializeNulls()
                        .create()
                        .fromJson("" + data.getData(), WxLoginBean.class);

                // Unbound accounts are not logged in here: the flow continues to fetch the WeChat
                // profile and hand it to the bind screen.
                if (wxUserData.isIsBind() == false) {//没有绑定
                    getUserData(access, openid);
                } else {
                    User.setToken(wxUserData.getToken());
                    MainActivity.start(LoginActivity.this);
                    qmuidismiss();
                    finish();
                }
            }

            @Override
            public void onFile(DataBase data) {
                qmuidismiss();
                show(data.getErrormsg(), 2, mLoginWx);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2, mLoginWx);
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }


    /**
     * 获取用户信息
     *
     * @param accessToken
     * @param openId
     */
    private void getUserData(String accessToken, String openId) {
        // Reads the WeChat profile with the access token and openid; an empty map is posted
        // because the query string carries both values.
        StringBuffer userUrl = new StringBuffer("https://api.weixin.qq.com/sns/userinfo");
        userUrl.append("?access_token=");
        userUrl.append(accessToken);
        userUrl.append("&openid=");
        userUrl.append(openId);

        MyHttpUtils.doPost(this, userUrl.toString(), new HashMap(), new DataBackwx(this) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject("" + s);
                    WxLoginDataBean wxLoginDataBean = new WxLoginDataBean();

                    // openid and unionid overwrite the shared fields, which onActivityResult later
                    // passes back to isLogin.
                    openid = jsonObject.getString("openid");
                    String nickname = jsonObject.getString("nickname");
                    String sex = jsonObject.getString("sex");
                    String city = jsonObject.getString("city");
                    String province = jsonObject.getString("province");
                    String country = jsonObject.getString("country");
                    String headimgurl = jsonObject.getString("headimgurl");
                    unionid = jsonObject.getString("unionid");

                    L.e("openid:" + openid);
                    L.e("unionid:" + unionid);

                    wxLoginDataBean.setOpenid(openId);
                    wxLoginDataBean.setNickname(nickname);
                    // sex arrives as a string in the JSON and is parsed to an int for the bean.
                    wxLoginDataBean.setSex(Integer.parseInt(sex));
                    wxLoginDataBean.setCity(city);
                    wxLoginDataBean.setProvince(province);
                    wxLoginDataBean.setCountry(country);
                    wxLoginDataBean.setHeadimgurl(headimgurl);
                    wxLoginDataBean.setUnionid(unionid);

                    // The profile is passed as JSON, and request code 11 routes the bind result
                    // back to onActivityResult.
                    BindWeiXinActivity.start(LoginActivity.this, getMyGson().toJson(wxLoginDataBean), 11);

                    qmuidismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2, mLoginWx);
            }

            @Override
            public void onError2(Response response, DataBase data, int id) {
                qmuidismiss();
                show("网络异常", 2, mLoginWx);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2, mLoginWx);
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });

    }





    /*--------------------验证码----------------------------------*/

    /**
     * 发送验证码
     *
     * @param phoneNmb 发送到的手机号
     */
    public void SendMsgCodeTemplate(String phoneNmb) {
        //发送验证码
        Map<String, String> map = new HashMap<>();
        // The request carries the phone, a fresh 6-character random value, and a ticket computed
        // from both, so each send uses a new random value.
        map.put("mobilePhone", phoneNmb);//手机号
        String Randomnumber = User.getRandString(6);//生成6位数的随机数
        map.put("randnumber", Randomnumber);//随机数
        map.put("ticket", User.getRandString(phoneNmb, Randomnumber));//校验
        qmuishow("正在发送");
        MyHttpUtils.doPost(this, MyUrl.Url_SendCodeVerificationCode2, map, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                qmuidismiss();
                show("验证码发送成功", 1, mLoginXian1);
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the button usable.
                mLoginGeiCode.start();
            }

            @Override
            public void onFile(DataBase data) {
                qmuidismiss();
                show(data.getErrormsg(), 2, mLoginXian1);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2, mLoginXian1);
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }


    /**
     * 设置小眼睛
     */
    private void setXiaoyanjin() {
        // Each tap alternates between visible and hidden password input and swaps the eye icon to
        // match.
        mLoginLookPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLookPwd == false) {//查看密码
                    mLoginLookPwd.setImageResource(R.mipmap.ic_display);
                    // Changing the input type can move the cursor, so focus is requested and the
                    // selection set to the text end to keep typing continuous.
                    mLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mLoginPwd.setFocusable(true);//这是输入框获得焦点
                    mLoginPwd.setFocusableInTouchMode(true);
                    mLoginPwd.requestFocus();
                    mLoginPwd.setSelection(mLoginPwd.getText().length()); //跳转到最后的位置
                } else {//隐藏密码
                    mLoginLookPwd.setImageResource(R.mipmap.ic_hide);
                    mLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mLoginPwd.setFocusable(true);//这是输入框获得焦点
                    mLoginPwd.setFocusableInTouchMode(true);
                    mLoginPwd.requestFocus();
                    mLoginPwd.setSelection(mLoginPwd.getText().length()); //跳转到最后的位置
                }
                // Flipped after the branch, so the next tap takes the other path.
                isLookPwd = !isLookPwd;
            }
        });
    }


    /**
     * 设置登陆的类型
     */
    private void setMType() {
        // Mode 0 shows the eye and forgot-password link and hides the code button; the password
        // field accepts text with the length argument 30 to MSpaceFilter.
        if (mType == 0) {
            mLoginPwd.setText("");
            mLoginName.setText("");
            mLoginName.setInputType(InputType.TYPE_CLASS_TEXT);
            mLoginLookPwd.setVisibility(View.VISIBLE);
            mLoginForgotPwd.setVisibility(View.VISIBLE);
            mLoginGeiCode.setVisibility(View.GONE);

            mLoginName.setHint("请输入账号");
            mLoginPwd.setHint(getString(R.string.login_not_pwd));
            mLoginCheck.setText("验证码登录");
            mLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            new MSpaceFilter().setEditTextInhibitInputSpace(mLoginPwd, 30);
        } else if (mType == 1) {
            mLoginPwd.setText("");
            mLoginName.setText("");
            mLoginName.setInputType(InputType.TYPE_CLASS_PHONE);
            mLoginLookPwd.setVisibility(View.GONE);
            mLoginForgotPwd.setVisibility(View.GONE);
            mLoginGeiCode.setVisibility(View.VISIBLE);


            mLoginName.setHint("请输入手机号");
            mLoginPwd.setHint(getString(R.string.setpwd_setting_code));
            mLoginCheck.setText("账号密码登录");
            mLoginPwd.setInputType(InputType.TYPE_CLASS_PHONE);
            new MSpaceFilter().setEditTextInhibitInputSpace(mLoginPwd, 6);
        }
    }


    /**
     * 设置用户协议同意 配置
     */
    private void setSelectXieyi() {
        // Toggles instead of setting, so each call reverses the previous state; isShowOk then
        // updates the button background.
        isSelectXieyi = !isSelectXieyi;//取反
        if (isSelectXieyi) {
            mLoginYuan.setImageResource(R.mipmap.ic_select_blue_pre);
        } else {
            mLoginYuan.setImageResource(R.mipmap.ic_select_blue);
        }
        isShowOk();
    }


    /**
     * 设置输入框底部细线
     */
    private void setEditBomXian() {
        // The underline under each field becomes 1dp with the focus colour while focused and
        // returns to 0.5dp with the normal colour when focus leaves.
        mLoginName.setMyOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewGroup.LayoutParams layoutParams = mLoginXian1.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(1);
                    mLoginXian1.setLayoutParams(layoutParams);
                    mLoginXian1.setBackgroundColor(getMeColor(R.color.login_xian_1));
                } else {
                    ViewGroup.LayoutParams layoutParams = mLoginXian1.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(0.5f);
                    mLoginXian1.setLayoutParams(layoutParams);
                    mLoginXian1.setBackgroundColor(getMeColor(R.color.login_xian_2));
                }
            }
        });

        mLoginPwd.setMyOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewGroup.LayoutParams layoutParams = mLoginXian2.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(1);
                    mLoginXian2.setLayoutParams(layoutParams);
                    mLoginXian2.setBackgroundColor(getMeColor(R.color.login_xian_1));
                } else {
                    ViewGroup.LayoutParams layoutParams = mLoginXian2.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(0.5f);
                    mLoginXian2.setLayoutParams(layoutParams);
                    mLoginXian2.setBackgroundColor(getMeColor(R.color.login_xian_2));
                }
            }
        });
    }


    /**
     * 按下返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here instead of closing the screen: a second press within 2000 ms exits
        // the app through AppManager.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the hint. Example: a press at
            // time T sets exitTime to T; a press at T+1500 exits, while one at T+2500 shows the
            // hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                show(getString(R.string.main_output_app_mes), 0);
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().onAppExit(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering WeChat events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Click binding with an empty body; tapping this view does nothing.
     */
    @OnClick(2131230857)
    public void onViewClicked() {
    }
}
