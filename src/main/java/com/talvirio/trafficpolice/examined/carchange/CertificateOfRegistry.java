/*
 * Collects photos of the registration certificate and, for some transfer types, the invoice, then
 * passes their file paths on to SelectActivity. initViews hides the invoice row unless the
 * business type is in-area transfer or transfer-out, and also hides the certificate row for
 * transfer-in. Tapping an image records in pickingInvoice which slot is being filled and opens a
 * three-item popup; onActivityResult checks the size, decodes the chosen photo and stores its path
 * for that slot. submit requires the images its type needs and writes both paths into the
 * CarChange before starting the next screen.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CarChange;
import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.widget.DialogFactory;
import com.talvirio.trafficpolice.widget.ValueItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *	登记证书和发票 
 */
public class CertificateOfRegistry extends BaseActivity implements View.OnClickListener{

	private Button backButton, cancelButton, nextButton;
	private ImageView certificateImage, invoiceImage;
	private TextView invoiceLabel, certificateLabel;
	/**
	 * Set on each tap, before the popup opens, and read when the result arrives, so it decides
	 * which slot the returned photo fills.
	 */
	private boolean pickingInvoice;	// true:选择发票，false：选择登记证书
	
	/**
	 * Stays null until a valid image is chosen; submit passes the value on as it is.
	 */
	private String invoicePath;
	private String certificatePath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_examined_car_data_list);
		initViews();
	}

	private void initViews(){
		backButton = (Button) findViewById(R.id.bt_comm_back);
		cancelButton = (Button) findViewById(R.id.bt_action_cancel);
		nextButton = (Button) findViewById(R.id.bt_action_submit);
		certificateImage = (ImageView) findViewById(R.id.img_car_data_certificate);
		invoiceImage = (ImageView) findViewById(R.id.img_car_data_invoice);
		invoiceLabel = (TextView) findViewById(R.id.tv_car_data_invoice_label);
		certificateLabel = (TextView) findViewById(R.id.tv_car_data_certificate_label);
		
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		certificateImage.setOnClickListener(this);
		invoiceImage.setOnClickListener(this);

		CarChange carChange = (CarChange) getIntent().getSerializableExtra("data");
		// In-area transfer and transfer-out keep both the invoice and the certificate rows.
		if(carChange.getYewuTypeValue().equals("辖区内转移") || carChange.getYewuTypeValue().equals("转移迁出")){

		}else{
			invoiceImage.setVisibility(View.GONE);
			invoiceLabel.setVisibility(View.GONE);
			if(carChange.getYewuTypeValue().equals("转移迁入")){
				certificateLabel.setVisibility(View.GONE);
				certificateImage.setVisibility(View.GONE);
			}
		}

	}
	
	/**
	 * onActivityResult handles request 3 by reading ImageUtils.photoPath, and request 4 by
	 * reading the returned content Uri.
	 */
	private void showPhotoPicker(){
		List<ValueItem> values = new ArrayList<ValueItem>();
		RegistryFirstItem takePhotoItem = new RegistryFirstItem(this,"手机相机",R.layout.ic_takephoto);
		RegistrySecondItem choosePhotoItem = new RegistrySecondItem(this,"从相册选择",R.layout.ic_takephoto);
		ValueItem cancelItem = new ValueItem(getString(R.string.pick_photo_cancel), R.layout.ic_cancel);
		values.add(takePhotoItem);
		values.add(choosePhotoItem);
		values.add(cancelItem);
		DialogFactory.createPopupDialog(CertificateOfRegistry.this, values, R.style.MyDialogStyle);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result is read from the shared static ImageUtils.photoPath, not from the
        // returned Intent.
        if (requestCode==3&&resultCode==RESULT_OK){
        	try {
				File file = new File(ImageUtils.photoPath);
				// The limit is 2 × 1024 × 1024 = 2,097,152 bytes. A file of exactly that size
				// passes; a larger one leaves the slot unchanged.
				if(file.length()>2*1024*1024){
					Toast.makeText(CertificateOfRegistry.this, "请上传小于2M的照片", Toast.LENGTH_SHORT).show();
				}else{ 
					String bmpPath = file.getAbsolutePath();
					Bitmap bitmap = ImageUtils.decodeBitmap(bmpPath);
					if(bitmap == null){
						Toast.makeText(CertificateOfRegistry.this, "图片无效请重新选择！", Toast.LENGTH_SHORT).show();
					}else {
						if(pickingInvoice) {
							invoicePath = bmpPath;
							invoiceImage.setImageBitmap(bitmap);
						}else {
							certificatePath = bmpPath;
							certificateImage.setImageBitmap(bitmap);
						}
					}
				}


			} catch (Exception e) {
				// Any exception is printed, and the slot keeps its previous image and path.
				e.printStackTrace();
			}
        }else if (requestCode == 4 && resultCode == RESULT_OK && null != data) {
			Uri selectedImage = data.getData();
			if(selectedImage == null){
				Toast.makeText(CertificateOfRegistry.this, "请选择jpg、jpeg、gif、png格式的图片上传！", Toast.LENGTH_SHORT).show();
			} else {
				String uploadFilePath = ImageUtils.uriToPath(selectedImage, CertificateOfRegistry.this); //获得选择文件的真实路径
				// A null path gives index -1, which leads to an empty extension and a silent
				// rejection.
				int index = uploadFilePath == null ? -1 : uploadFilePath.lastIndexOf(".");
				// a path without an extension matches none of the accepted types
				String typeName = index >= 0 ? uploadFilePath.substring(index) : "";
				typeName = typeName.toLowerCase();
				// The lower-cased text after the last dot is tested, so ".JPEG" is accepted. Other
				// types such as ".webp" are dropped with no message.
				if(typeName.endsWith("jpg") || typeName.endsWith("png") || typeName.endsWith("jpeg") || typeName.endsWith("gif")){
					File file = new File(uploadFilePath);
					if(file.length()>2*1024*1024){
						Toast.makeText(CertificateOfRegistry.this, "请上传小于2M的照片", Toast.LENGTH_SHORT).show();
					}else { 
						Bitmap bitmap = ImageUtils.decodeBitmap(uploadFilePath);
						if(bitmap == null){
							Toast.makeText(CertificateOfRegistry.this, "图片无效请重新选择！", Toast.LENGTH_SHORT).show();
						}else {
							if(pickingInvoice) {
								invoicePath = uploadFilePath;
								invoiceImage.setImageBitmap(bitmap);
							}else {
								certificatePath = uploadFilePath;
								certificateImage.setImageBitmap(bitmap); 
							}
						}
					}
				}
			} 
		}
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_comm_back:
			finish();
			break;
		case R.id.bt_action_cancel:
			finish();
			break;
		case R.id.bt_action_submit:
			submit();
			break;
		case R.id.img_car_data_invoice:
			pickingInvoice = true;
			showPhotoPicker();
			break;
		case R.id.img_car_data_certificate:
			pickingInvoice = false;
			showPhotoPicker();
			break;
		}
	}

	private void submit(){
		CarChange carChange = (CarChange) getIntent().getSerializableExtra("data");
		// The invoice is required only for in-area transfer and transfer-out, and only when
		// getFpdm() is not "0". The certificate is required for every type except transfer-in.
		if(TextUtils.isEmpty(invoicePath) && (carChange.getYewuTypeValue().equals("辖区内转移") || carChange.getYewuTypeValue().equals("转移迁出")) && !carChange.getFpdm().equals("0")){
			showMessage("缺少发票图片");
		}else if(!carChange.getYewuTypeValue().equals("转移迁入") && TextUtils.isEmpty(certificatePath)){
			showMessage("缺少证书图片");
		}else {
			// These setters receive file paths, or null for a slot that was never filled.
			carChange.setFapiaoBase64(invoicePath);
			carChange.setZhengshuBase64(certificatePath);
			Intent intent = new Intent(CertificateOfRegistry.this, SelectActivity.class);
			intent.putExtra("data", carChange);
			startActivity(intent);
		}
	}
}
