/*
 * Shows two photo slots and accepts images from the camera (request code 3) or the gallery
 * (request code 4). Each image is size-checked against 5 MiB, decoded with ImageUtils, and placed
 * in the first or second ImageView by photoType, which must be 1 or 2 for anything to show.
 * carInfo is loaded lazily from the "submitcarinfo" extra. Clicks are handled by separate listener
 * objects that receive this activity.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.File;

public class UploadCarPhotosActivity extends BaseActivity {

	private View backButton;
	private View nextButton;



    private View headerView;
    ImageView firstPhotoView;
    TextView firstPhotoLabel;

    private TextView firstSampleLink;
    private View firstPhotoContainer;
    ImageView secondPhotoView;

    TextView secondPhotoLabel;

    private TextView secondSampleLink;

    private View secondPhotoContainer;

    /**
     * Non-null after onResume or checkCarInfo, since loadCarInfo falls back to an empty
     * SubmitCarInfo.
     */
    SubmitCarInfo carInfo;

    
    /**
     * 用来标记当前界面上传图片的类型
     * 1 第一张照片；2 第二张照片
     */
    int photoType = -1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examined_new_car_upload_file);
        initViews();
        initListeners();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadCarInfo reads the intent only while carInfo is null, so repeated resumes keep the
        // first object.
        loadCarInfo();
    }

    @SuppressLint("DefaultLocale")
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	//拍摄照片 返回
        if (requestCode == 3 && resultCode == RESULT_OK) {
        	// This branch reads the file at ImageUtils.photoPath and does not use data.
        	try{
				File capture = new File(ImageUtils.photoPath);
				// 5242880 bytes is 5 x 1024 x 1024. A 6,000,000-byte capture is rejected with a
				// toast, while a 5,000,000-byte one passes.
				if (capture.length() > 5242880L) {
					Toast.makeText(UploadCarPhotosActivity.this, "请上传小于5M的照片", Toast.LENGTH_SHORT).show();
					return;
				}
				Bitmap bitmap = ImageUtils.decodeBitmap(capture.getAbsolutePath());
				if(bitmap == null){
					Toast.makeText(UploadCarPhotosActivity.this, "图片无效请重新选择！", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// With photoType still -1, or any value other than 1 and 2, the decoded bitmap is
				// dropped silently.
				if (photoType == 1) {

					firstPhotoView.setImageBitmap(bitmap);
				} else if (photoType == 2) {
					secondPhotoView.setImageBitmap(bitmap);
				}
				
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }else if(requestCode == 4 && resultCode == RESULT_OK && data != null){
        	// 从相册选择 返回
        	String picPath = null;
        	Uri originalUri = data.getData();
        	if(originalUri == null){
        		Toast.makeText(UploadCarPhotosActivity.this, "请选择jpg、jpeg、gif、png格式的图片上传！", Toast.LENGTH_SHORT).show();
				return;
        	}
        	picPath = ImageUtils.uriToPath(originalUri, this);
        	
        	// If picPath is null, dot becomes -1 and the extension empty, so the check below
        	// returns before new File(picPath) is reached.
        	int dot = picPath == null ? -1 : picPath.lastIndexOf(".");
        	String fileName = dot < 0 ? "" : picPath.substring(dot);
    		fileName = fileName.toLowerCase();
    		// The lowercased suffix from the last dot is matched. "/a/b.JPG" gives ".jpg" and
    		// passes, while "/a/b.bmp" returns silently with no toast.
    		if (fileName.endsWith("jpg") || fileName.endsWith("png")
					|| fileName.endsWith("jpeg") 
					|| fileName.endsWith("gif")) {
				
			} else {
				return;
			}
    		
    		File proto = new File(picPath);
    		// Same 5 MiB limit as the camera branch, but this branch has no try/catch around it.
    		if(proto.length() > 5242880L){
    			Toast.makeText(UploadCarPhotosActivity.this, "请上传小于5M的照片", Toast.LENGTH_SHORT).show();
    			return;
    		}
        	
        	Bitmap bitmap = ImageUtils.decodeBitmap(picPath);
        	if(bitmap == null){
        		Toast.makeText(UploadCarPhotosActivity.this, "图片无效请重新选择！", Toast.LENGTH_SHORT).show();
				return;
        	}
        	
        	if (photoType == 1) {
        		firstPhotoView.setImageBitmap(bitmap);
        	} else if (photoType == 2) {
        		secondPhotoView.setImageBitmap(bitmap);
        	}
        }
    }

    private void initListeners() {

        backButton.setOnClickListener(new UploadCarPhotosCloseListener(this));

		
		secondPhotoContainer.setOnClickListener(new UploadCarPhotosBackListener(this));
		
		// One picker instance serves both images and both labels, so all four share the same
		// handler.
		UploadCarPhotoPickerListener upload = new UploadCarPhotoPickerListener(this);
		
		firstPhotoView.setOnClickListener(upload);
		firstPhotoLabel.setOnClickListener(upload);
		
		secondPhotoView.setOnClickListener(upload);
		secondPhotoLabel.setOnClickListener(upload);

        firstSampleLink.setOnClickListener(new NewPhotoExampleOpenListener(this));
        
        secondSampleLink.setOnClickListener(new JiaoPhotoExampleOpenListener(this));

		nextButton.setOnClickListener(new UploadCarPhotosNextListener(this));
    }
    
    

    /**
     * Always returns true after making sure carInfo is loaded.
     */
    final boolean checkCarInfo() {
        loadCarInfo();

        return true;
    }

    private void initViews() {

        backButton = findViewById(R.id.file_back_btn);

        headerView = findViewById(R.id.carinfo_header);

        firstPhotoView = (ImageView) findViewById(R.id.invoice_photo_image);

        firstPhotoLabel = (TextView) findViewById(R.id.invoice_photo_label);

        firstSampleLink = (TextView) findViewById(R.id.example_new_photo_panel);

        firstPhotoContainer = findViewById(R.id.first_photo_container);

        secondPhotoView = (ImageView) findViewById(R.id.license_photo_image);

        secondPhotoLabel = (TextView) findViewById(R.id.license_photo_label);

        secondSampleLink = (TextView) findViewById(R.id.example_jiao_photo_panel);

        secondPhotoContainer = findViewById(R.id.second_photo_container);

        nextButton = findViewById(R.id.upload_car_photos_next);

        firstSampleLink.setText(Html.fromHtml("［<font color=\"blue\">查看样例</font>］"));
        secondSampleLink.setText(Html.fromHtml("［<font color=\"blue\">查看样例</font>］"));
    }
    
    /**
     * Reads the extra only once; a missing extra yields a fresh empty SubmitCarInfo.
     */
    private void loadCarInfo(){
		if(carInfo == null){
			carInfo = (SubmitCarInfo)getIntent().getParcelableExtra("submitcarinfo");
			if(carInfo == null){
				carInfo = new SubmitCarInfo();
			}
		}
	}


}
