/*
 * Lets the user replace the profile avatar with a camera shot or a gallery image, uploads it as a
 * multipart form and previews the local file at once. onCreate shows the thumbnail cached on the
 * session user, or fetches it from the server when there is none. takePicture fixes a file path
 * before launching the camera, and onActivityResult uploads from imagePath. For gallery picks, it
 * first resolves that path from the returned content URI. imagePath goes into the instance state,
 * so a recreate while the camera is open keeps it.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.StorageHelper;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.bean.Avatar;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.GetAvatarRequest;
import com.brarevia.higo.hiltonsh.bean.request.SetAvatarRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 头像
 */

public class AvatarActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private static final int REQUEST_TAKE_PICTURE = 1;
    private static final int REQUEST_CHOOSE_PICTURE = 2;
    /**
     * Path of the image to upload and show. It is set before the camera starts, or from the
     * gallery result, and kept across a recreate while the camera is in front.
     */
    private String imagePath = "";
    ImageView avatarView;
    Avatar avatar;
    DisplayImageOptions displayOptions;

    /**
     * Upload and fetch each get their own callback object, so their responses are handled
     * separately.
     */
    private ResultCallback saveCallback = new AvatarSetCallback(this);

    private ResultCallback loadCallback = new AvatarLoadCallback(this);

    //显示头像
    void showAvatar(Avatar avatar) {

        // runOnUiThread runs the task at once when already on the UI thread and posts it there
        // otherwise, so this can be called from any thread.
        runOnUiThread(new AvatarThumbnailTask(this, avatar));

    }

    //上传头像
    private void saveAvatar() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            //启动进度条
            showProgressDialog(R.string.saving, false);
            //构造请求实体
            SetAvatarRequest request = new SetAvatarRequest();
            //构造文本与文件参数
            Map<String, String> textForm = new HashMap<String, String>();
            // merchantId comes from the request object itself. userId comes from the session, and
            // the file goes under the name avatar from imagePath.
            textForm.put("merchantId", request.getMERCHANT_ID());
            textForm.put("userId", UserSession.getUser(this).getUSER_ID());
            Map<String, File> fileForm = new HashMap<String, File>();
            fileForm.put("avatar", new File(imagePath));
            request.setFileForm(fileForm);
            request.setTextForm(textForm);
            //发起网络请求
            new HttpRequest(request, saveCallback, this);

        } else {
            ToastHelper.showResToast(this, R.string.network_unavailable);
        }
    }

    private void loadAvatar() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            //构造请求实体
            GetAvatarRequest request = new GetAvatarRequest();
            request.setUSER_ID(UserSession.getUser(this).getUSER_ID());

            //发起网络请求
            new HttpRequest(request, loadCallback, this);

        } else {
            ToastHelper.showResToast(this, R.string.network_unavailable);
        }
    }

    private void initViews() {
        setUserCenterVisible(false);

        avatarView = (ImageView) findViewById(R.id.img);
        findViewById(R.id.take_picture).setOnClickListener(this);
        findViewById(R.id.choose).setOnClickListener(this);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
    }

    private void takePicture() {
        // A second-resolution timestamp keeps names distinct, though two shots in the same second
        // would share a path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imagePath = Environment.getExternalStorageDirectory() + "/Demo/Hotel/Demo_" + timeStamp + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The directory has to exist before the camera writes to the EXTRA_OUTPUT file.
        new StorageHelper().createDirectory("/Demo/Hotel/");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        // imagePath is set before launch because the camera writes to that file and the result
        // handler reads the path from this field.
        startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    private void chooseFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CHOOSE_PICTURE);
    }

    @Override
    protected Operation getOperation() {
        return null;
    }

    public String getPathFromUri(Uri uri) {
        String path = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // Reads the _data column holding the file path. managedQuery ties the cursor to this
        // activity's lifecycle, so it is not closed here. A null cursor yields null.
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            // For the camera, imagePath already names the file takePicture chose.
            if (requestCode == REQUEST_TAKE_PICTURE) {
                //do nothing here
            } else if (requestCode == REQUEST_CHOOSE_PICTURE) {
                imagePath = getPathFromUri(data.getData());
                // A picture without a local file (no _data value) can't be uploaded.
                if (imagePath == null) {
                    ToastHelper.showResToast(this, R.string.operate_failed);
                    return;
                }
            }
            //上传
            saveAvatar();
            //显示
            ImageLoader.getInstance().displayImage("file://" + imagePath, avatarView, displayOptions);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_picture:
                takePicture();
                break;
            case R.id.choose:
                chooseFromGallery();
                break;

            case R.id.title_back_btn:
                onBackPressed();
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path first, because this activity may be recreated while the camera is in
        // front and the result still has to find the file.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath", "");
        }

        setContentView(R.layout.avatar_activity);

        // Used for the local preview in onActivityResult; the account icon stands in while loading
        // and when loading fails.
        displayOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY) //精确缩放
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.user_center_account)
                .showImageOnFail(R.drawable.user_center_account)
                .considerExifParams(true)  //考虑外部图片旋转
                .cacheOnDisc(true)
                .build();

        avatar = UserSession.getUser(this).getAvatar();

        initViews();

        // A stored thumbnail avoids a network call; otherwise loadAvatar fetches one.
        if (avatar != null && !TextUtils.isEmpty(avatar.getAVATAR_THUMBNAIL())) {
            showAvatar(avatar);
        } else {
            loadAvatar();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate.
        outState.putString("imagePath", imagePath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitleResource(R.string.avatar);
        setUserCenterVisible(false);
    }
}
