/*
 * Offers a choice between taking a photo and picking images from the gallery, through a shared
 * singleton and a dialog. Picking uses the Matisse picker with request code 1, limited to size
 * images. Taking a photo creates a randomly named file under SpName.uri_camear and starts the
 * camera with request code 0. Both results arrive in the calling activity's onActivityResult,
 * where vFile, path and imguri tell where the camera photo was written.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.selraro.iguandian.R;
import com.selraro.iguandian.other.SpName;
import com.selraro.iguandian.other.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.Random;

/**
 * 调用照相机获取图片，都是用的相同的页面
 */
public class ShowGetImage {
    private Dialog dialog;
    Uri imguri, cameraUri;
    private String path = "";
    /**
     * Static, so the last photo target can be read without the instance; each takePhoto call
     * replaces it.
     */
    public static File vFile;

    private static ShowGetImage alertDialog;

    /**
     * Lazily creates the one shared instance; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static ShowGetImage getInstance() {
        if (alertDialog == null) {
            //线程同步
            synchronized (ShowGetImage.class) {
                if (alertDialog == null)
                    alertDialog = new ShowGetImage();
            }
        }
        return alertDialog;
    }

    /**
     * dialog is only set by show and is released here, so the activity is not kept.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Creates a new dialog on each call; back and outside taps are disabled, so only the three
     * options or the background view close it.
     */
    public void show(Activity context, int size) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = context.getLayoutInflater();
        View layout = inflater.inflate(R.layout.show_popupwindow, null);
        TextView cameta = layout.findViewById(R.id.item_popupwindows_camera);
        TextView photo = layout.findViewById(R.id.item_popupwindows_Photo);
        TextView cancel = layout.findViewById(R.id.item_popupwindows_cancel);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests up to size images; the selection comes back to the activity with
                // request code 1.
                Matisse.from(context)
                        .choose(MimeType.ofImage())
                        .countable(true)//true:选中后显示数字;false:选中后显示对号
                        .maxSelectable(size)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)//缩略图比例
                        .imageEngine(new GlideEngine())//使用的图片加载引擎
                        .showPreview(false)
                        .forResult(1);
                dismiss();
            }
        });
        cameta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the camera first, then closes this dialog.
                takePhoto(context);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layout.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.gravity = Gravity.CENTER;
        context.getWindowManager().getDefaultDisplay();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Builds nine chunks, each a lowercase letter, a number from 0 to 89 and the digits 10, e.g.
     * 'k', 57 and 10 give "k5710"; nextInt(99) yields 0 to 98, and % 90 folds 90 to 98 onto 0 to
     * 8.
     */
    private String image_name() {
        Random random = new Random();
        String uri = "";
        for (int i = 0; i < 9; i++) {
            int high = 90;
            int low = 10;
            int mid = random.nextInt(99);
            mid = mid % high;
            // 字母 + 随机数 + "10"
            uri = uri + (char) (Math.random() * 26 + 'a') + mid + low;
        }
        return uri;
    }


    public void takePhoto(Activity context) {
        // 执行拍照前，应该先判断SD卡是否存在
        Intent intent11 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        vFile = new File(SpName.uri_camear, ("user_img" + image_name() + ".jpg"));
        // A new target gets its folders created, and an existing file of the same name is deleted
        // so the camera writes a fresh one.
        if (!vFile.exists()) {
            File parent = vFile.getParentFile();
            parent.mkdirs();//返回值代表着是否创建文件夹成功
        } else {
            if (vFile.exists())//当需要调起相机时，先检查要创建的文件是否有存在的，如果有就删除
                vFile.delete();
        }
        path = vFile.getPath();
        if (ShowGetImage.hasSdcard()) {

            cameraUri = Uri.fromFile(vFile);
            // From API 23 the camera gets a content Uri from the FileProvider, and imguri is
            // rebuilt from that Uri by replacing the provider prefix with the external storage
            // path; older versions pass the file Uri directly.
            if (Build.VERSION.SDK_INT >= 23) {
                // 需要通过FileProvider创建一个content类型的Uri
                cameraUri = FileProvider.getUriForFile(context, "com.selraro.iguandian.fileprovider", vFile);
                String substring = cameraUri.toString().replace("content://com.selraro.iguandian.fileprovider/camera_photos/", Environment.getExternalStorageDirectory().getPath() + "/");
                imguri = Uri.parse(substring);
            } else {
                imguri = cameraUri;
            }
            // Tells the camera to write the full image to cameraUri instead of returning a
            // thumbnail.
            intent11.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            context.startActivityForResult(intent11, 0);
        } else {
            ToastUtils.showToast(context, "设备没有SD卡！");
        }
    }



    /**
     * True only when external storage is mounted for reading and writing.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
}
