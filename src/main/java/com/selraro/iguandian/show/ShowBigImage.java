/*
 * Offers a process-wide instance whose show method opens ShowImgActivity with a list of image
 * paths and a starting index, plus a ViewPager adapter, VpAdapter, that renders each path as a
 * zoomable PhotoView loaded through Glide.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.selraro.iguandian.R;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.ui.mine.ShowImgActivity;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowBigImage {

    private static ShowBigImage alertDialog = null;

    private Dialog dialog;

    /**
     * Lazily creates the single instance with double-checked locking; the synchronized block is
     * entered only while the instance is still null.
     */
    public static ShowBigImage getInstance() {
        if (alertDialog == null) {
            synchronized (ShowBigImage.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowBigImage();
                }
            }
        }
        return alertDialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 查看图片
     */
    public void show(Activity activity, List<String> list, int p) {
        // Full-screen viewing is handed to ShowImgActivity; p is the index within list of the
        // image to open first.
        ShowImgActivity.start(activity, p, list);
    }

    public static class VpAdapter extends PagerAdapter {

        private List<String> list;
        private Activity mActivity;
        private View.OnClickListener mOnClickListener;

        /**
         * onClickListener may be null; taps on a photo are then ignored.
         */
        public VpAdapter(List<String> list, Activity mActivity, View.OnClickListener onClickListener) {
            this.list = list;
            this.mActivity = mActivity;
            this.mOnClickListener = onClickListener;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates its own layout and adds it to the container; the returned view
            // doubles as the page key that isViewFromObject and destroyItem rely on.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_showimages, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview);
            photoView.setScaleType(ImageView.ScaleType.CENTER);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(view);
                    }
                }
            });
            // Paths go through MyUrl.getHttpUrl before Glide loads them, scaled to fit inside the
            // view.
            Glide.with(mActivity).load(MyUrl.getHttpUrl(list.get(position))).fitCenter().into(photoView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added and returned as its key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
