/*
 * Lets a user record how a repair order was handled. Three date-time pickers fill the arrival,
 * processing and recovery times, a text box holds the on-site record, and the submit button posts
 * all four values together with the order Id. onCreate binds the views, sizes the status-bar
 * placeholder, reads the Id extra and wires the listeners. setEditNum runs after every text edit
 * and after every picker confirmation to refresh the character counter and the submit button
 * background. A successful post broadcasts an EventBus event and closes the screen.
 */
package com.selraro.iguandian.ui.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.MyTextWatcher;
import com.selraro.iguandian.show.ShowDate;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PutRepairActivity extends BaseActivity {
@BindView(R.id.aar_top_view)
View mAarTopView;
@BindView(R.id.title_left)
LinearLayout mTitleLeft;
@BindView(R.id.txt_title)
TextView mTxtTitle;
@BindView(R.id.add_text1)
TextView mAddText1;
@BindView(R.id.add_text2)
TextView mAddText2;
@BindView(R.id.add_text3)
TextView mAddText3;
@BindView(R.id.add_feedback_edit)
EditText mAddFeedbackEdit;
@BindView(R.id.add_feedback_size)
TextView mAddFeedbackSize;
@BindView(R.id.login_btn)
TextView mLoginBtn;
@BindView(R.id.login_btn_lin)
LinearLayout mLoginBtnLin;

    /**
     * Used only as the denominator of the counter text, for example "12/300". Nothing in this
     * class stops input from going past it.
     */
    private static final int STR_SIZE=300;

    /**
     * The repair order key, sent as the "Id" parameter. It stays "" if the intent extra is absent.
     */
    private String Id="";

    /**
     * Callers must open the screen this way so that the "Id" extra read in onCreate is present.
     */
    public static void start(Activity activity, String Id){
        Intent intent=new Intent(activity,PutRepairActivity.class);
        intent.putExtra("Id",Id);
        activity.startActivity(intent);
    }

    /** 是否使用沉浸式状态栏 */
    public static boolean isMainTop;
    /** 状态栏高度 */
    public static int H;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_repair);
        ButterKnife.bind(this);
        //沉浸式状态栏
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);

        if (isMainTop){
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            //给占位视图高度
            ViewGroup.LayoutParams params = mAarTopView.getLayoutParams();
            params.height = H;
            mAarTopView.setLayoutParams(params);

        }

        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The default "" covers an intent that carries extras but no "Id" key.
        Id=getIntent().getExtras().getString("Id","");

        // Every edit of the record text refreshes the counter and may switch the button
        // background.
        mAddFeedbackEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setEditNum();
            }
        });

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are checked in a fixed order: arrival, processing, recovery, then the
                // record. Only the first empty one is reported, so the user fixes the fields one
                // at a time. These checks repeat the ones in setEditNum rather than relying on
                // isOK.
                String s1=mAddText1.getText().toString().trim();
                if (s1.length()==0){
                    qmuiTipShow("请选择到达现场时间",3, mLoginBtn);
                    return;
                }
                String s2=mAddText2.getText().toString().trim();
                if (s2.length()==0){
                    qmuiTipShow("请选择故障排除时间",3, mLoginBtn);
                    return;
                }
                String s3=mAddText3.getText().toString().trim();
                if (s3.length()==0){
                    qmuiTipShow("请选择恢复送电时间",3, mLoginBtn);
                    return;
                }
                String s=mAddFeedbackEdit.getText().toString().trim();
                if (s.length()==0){
                    qmuiTipShow("请输入现场抢修记录",3, mLoginBtn);
                    return;
                }
                putData(s,s1,s2,s3);
            }
        });
    }

    /**
     * s is the trimmed record and t1 to t3 are the trimmed picker strings in "yyyy-MM-dd HH:mm:00"
     * form. The progress dialog opened here is dismissed on every callback path below.
     */
    private void putData(String s,String t1,String t2,String t3){
        qmuishow("正在提交数据");
        Map<String, String> params = new HashMap<>();
        params.put("Id",Id);
        params.put("arrivetime",t1);
        params.put("processtime",t2);
        params.put("recovertime",t3);
        params.put("processrecord",s);
        MyHttpUtils.doPostToken(this, MyUrl.Url_CreateRepairOrderProcess, params,
                new DataBack() {
                    @Override
                    public void onSuccess(DataBase base) {
                        // The event lets subscribers elsewhere react to the new processing record
                        // before this screen closes.
                        EventBus.getDefault().post(new Evenbus(8,"",null));
                        qmuidismiss();
                        finish();
                    }

                    @Override
                    public void onFile(DataBase base) {
                        qmuidismiss();
                        show(base.getErrormsg(), 2);
                    }

                    @Override
                    public void onErrors(Call call, Exception e, int id) {
                        qmuidismiss();
                        show("网络异常", 2);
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
     * Remembers which background is currently applied, so that setEditNum calls
     * setBackgroundResource only when readiness actually changes rather than on every keystroke.
     */
    private boolean isOK;

    /**
     * Recomputes readiness from the trimmed contents of all four inputs. For example, with all
     * three times picked and the record "ok", the counter reads "2/300" and the active background
     * is set. Clearing the record makes the counter read "0/300" and switches back to the inactive
     * background.
     */
    private void setEditNum(){
        String s1=mAddText1.getText().toString().trim();
        String s2=mAddText2.getText().toString().trim();
        String s3=mAddText3.getText().toString().trim();

        String s=mAddFeedbackEdit.getText().toString().trim();
        mAddFeedbackSize.setText(s.length()+"/"+STR_SIZE);
        if (s.length()>0&&s1.length()>0&&s2.length()>0&&s3.length()>0){
            if (!isOK){
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj);
                isOK=true;
            }
        }else {
            if (isOK){
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj2);
                isOK=false;
            }
        }
    }

    /**
     * Each picker keeps its own last selection of year, month, day, hour and minute. A value of -1
     * means the picker has not been opened yet.
     */
    private  int year1=-1,month1=-1,day1=-1,time1=-1,branch1=-1;
    private  int year2=-1,month2=-1,day2=-1,time2=-1,branch2=-1;
    private  int year3=-1,month3=-1,day3=-1,time3=-1,branch3=-1;
    @OnClick({R.id.add_text1, R.id.add_text2, R.id.add_text3})
    public void onViewClicked(View view) {
        // A single clock reading seeds whichever picker was tapped, so all of its fields come from
        // the same instant.
        long time=System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.add_text1:
                // The current year is always passed to ShowDate as its own argument, separately
                // from the remembered year1.
                int years1= Integer.parseInt(DateFormat.format("yyyy",time).toString());
                // Only fields still at -1 take the clock value. After the first open they keep
                // their seeded or confirmed values, so reopening the picker shows the previous
                // choice. Seeding happens even if the user then cancels.
                if (year1==-1)year1=years1;
                if (month1==-1)month1= Integer.parseInt(DateFormat.format("MM",time).toString());
                if (day1==-1)day1= Integer.parseInt(DateFormat.format("dd",time).toString());
                if (time1==-1)time1= Integer.parseInt(DateFormat.format("HH",time).toString());
                if (branch1==-1)branch1= Integer.parseInt(DateFormat.format("mm",time).toString());
                new ShowDate(this,years1,year1,month1,day1,time1,branch1){
                    @Override
                    public void onButtonOK(int year, int month, int day, int time, int branch) {
                        // The confirmed values are stored so that the next open starts from them.
                        year1=year;month1=month;day1=day;time1=time;branch1=branch;
                        // Builds a zero-padded "yyyy-MM-dd HH:mm:00" string. For example, month 3,
                        // day 7, hour 9 and minute 5 give "-03-07 09:05:00" after the year.
                        // Seconds are always "00".
                        String s1=year1+"-";
                        if (month1<10)
                            s1=s1+"0"+month1;
                        else
                            s1=s1+month1;
                        s1=s1+"-";
                        if (day1<10)
                            s1=s1+"0"+day1;
                        else
                            s1=s1+day1;

                        s1=s1+" ";

                        // Inside this callback, time and branch are the hour and minute
                        // parameters, which shadow the outer millisecond reading.
                        if (time<10)
                            s1=s1+"0"+time;
                        else
                            s1=s1+time;
                        s1=s1+":";
                        if (branch<10)
                            s1=s1+"0"+branch;
                        else
                            s1=s1+branch;
                        s1=s1+":00";
                        mAddText1.setText(s1);
                        // Setting a TextView does not trigger the record field's watcher, so
                        // readiness has to be refreshed explicitly.
                        setEditNum();
                    }
                }.show("请选择到达现场时间");
                break;
            case R.id.add_text2:
                // Same seeding, formatting and refresh as the arrival picker, but using the second
                // set of fields and mAddText2.
                int years2= Integer.parseInt(DateFormat.format("yyyy",time).toString());
                if (year2==-1)year2=years2;
                if (month2==-1)month2= Integer.parseInt(DateFormat.format("MM",time).toString());
                if (day2==-1)day2= Integer.parseInt(DateFormat.format("dd",time).toString());
                if (time2==-1)time2= Integer.parseInt(DateFormat.format("HH",time).toString());
                if (branch2==-1)branch2= Integer.parseInt(DateFormat.format("mm",time).toString());
                new ShowDate(this,years2,year2,month2,day2,time2,branch2){
                    @Override
                    public void onButtonOK(int year, int month, int day, int time, int branch) {
                        year2=year;month2=month;day2=day;time2=time;branch2=branch;
                        String s2=year2+"-";
                        if (month2<10)
                            s2=s2+"0"+month2;
                        else
                            s2=s2+month2;
                        s2=s2+"-";
                        if (day2<10)
                            s2=s2+"0"+day2;
                        else
                            s2=s2+day2;

                        s2=s2+" ";

                        if (time<10)
                            s2=s2+"0"+time;
                        else
                            s2=s2+time;
                        s2=s2+":";
                        if (branch<10)
                            s2=s2+"0"+branch;
                        else
                            s2=s2+branch;
                        s2=s2+":00";
                        mAddText2.setText(s2);
                        setEditNum();
                    }
                }.show("请选择故障排除时间");
                break;
            case R.id.add_text3:
                // Same seeding, formatting and refresh as the arrival picker, but using the third
                // set of fields and mAddText3.
                int years3= Integer.parseInt(DateFormat.format("yyyy",time).toString());
                if (year3==-1)year3=years3;
                if (month3==-1)month3= Integer.parseInt(DateFormat.format("MM",time).toString());
                if (day3==-1)day3= Integer.parseInt(DateFormat.format("dd",time).toString());
                if (time3==-1)time3= Integer.parseInt(DateFormat.format("HH",time).toString());
                if (branch3==-1)branch3= Integer.parseInt(DateFormat.format("mm",time).toString());
                new ShowDate(this,years3,year3,month3,day3,time3,branch3){
                    @Override
                    public void onButtonOK(int year, int month, int day, int time, int branch) {
                        year3=year;month3=month;day3=day;time3=time;branch3=branch;
                        String s3=year3+"-";
                        if (month3<10)
                            s3=s3+"0"+month3;
                        else
                            s3=s3+month3;
                        s3=s3+"-";
                        if (day3<10)
                            s3=s3+"0"+day3;
                        else
                            s3=s3+day3;

                        s3=s3+" ";

                        if (time<10)
                            s3=s3+"0"+time;
                        else
                            s3=s3+time;
                        s3=s3+":";
                        if (branch<10)
                            s3=s3+"0"+branch;
                        else
                            s3=s3+branch;
                        s3=s3+":00";
                        mAddText3.setText(s3);
                        setEditNum();
                    }
                }.show("请选择恢复送电时间");
                break;
        }
    }
}
