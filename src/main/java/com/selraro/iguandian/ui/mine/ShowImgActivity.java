/*
 * Shows a list of images full screen with a "current/total" page label. start() puts a 1-based
 * start page and the path list, serialized to JSON, into the launching intent. onCreate reads both
 * back, fills a ViewPager with a ShowBigImage.VpAdapter over the list, jumps to the start page and
 * keeps the label in step as pages change. The close view and the adapter's click callback both
 * finish the activity.
 */
package com.selraro.iguandian.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.other.MyGson;
import com.selraro.iguandian.show.ShowBigImage;

import java.util.List;

public class ShowImgActivity extends BaseActivity {

    @BindView(R.id.bi_vp)
    ViewPager mViewpager;
    @BindView(R.id.sbi_close)
    ImageView mSbiClose;
    @BindView(R.id.sbi_page)
    TextView mSbiPage;
    /**
     * 1-based page number from the intent; 1 when the extra is absent.
     */
    private int sho_page = 1;
    private List<String> list;
    /**
     * Status-bar height, written only when isMainTop comes back true in onCreate.
     */
    public static int H;
    public static boolean isMainTop;


    public static void start(Activity activity, int page, List<String> list) {
        Intent intent = new Intent(activity, ShowImgActivity.class);
        intent.putExtra("sho_page", page);
        // The list travels as a JSON string and is parsed back with MyGson.fromJsons in onCreate.
        intent.putExtra("list", new MyGson().toJson(list));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_big_img);
        ButterKnife.bind(this);
        /*第几页*/
        sho_page = getIntent().getExtras().getInt("sho_page", 1);
        /* 需要加载的全部图片路径*/
        String strImgs = getIntent().getExtras().getString("list", "[]");
        // The "[]" default above is what gets parsed when the intent carries no list.
        list = new MyGson().fromJsons(strImgs, String.class);
        // Dark status-bar mode and the height in H are set only when the transparent status bar
        // call reports true.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
        }
        /*页数*/
        mSbiPage.setText(sho_page + "/" + list.size());
        /*关闭*/
        findViewById(R.id.sbi_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter gets the same finish action as the close view, so tapping an image closes
        // the viewer too.
        mViewpager.setAdapter(new ShowBigImage.VpAdapter(list, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        // Keeps up to four pages on each side of the current one alive, so nearby images are not
        // rebuilt on every swipe.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so for position 2 in a list of 5 the label reads "3/5".
                mSbiPage.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Turns the 1-based page into a pager index, for example page 3 gives item 2. It runs
        // after the listener is added, so a move away from item 0 updates the label through
        // onPageSelected.
        mViewpager.setCurrentItem(sho_page - 1);

    }


}
