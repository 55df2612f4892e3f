/*
 * Supports picking and uploading a photo: a popup offers camera or gallery, the returned uri is
 * turned into a file path, the image is shrunk, and it is uploaded as multipart form data with
 * signed text fields. takePhoto stores the camera's target uri and path in static fields before
 * launching, so they are ready when the camera returns; request codes 3 and 4 tell camera and
 * gallery results apart. uploadFile builds its fields through buildUploadParams, createRequestId,
 * signRequest and md5Hex, then scales the image through decodeScaledBitmap and compressBitmap. The
 * static photo fields are shared by all callers.
 */
package com.talvirio.trafficpolice.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ImageUtils {
	/**
	 * takePhoto writes this before the camera starts, and it keeps its last value until the next
	 * takePhoto call.
	 */
	public static String photoPath=null;  //拍完照后返回的图片的路径
	public static Uri photoUri=null;
	/**
	 * Created on the first showPopup call and reused afterwards; the button listeners reach it
	 * through their owner so they can dismiss it.
	 */
	public PopupWindow popupWindow=null;

	
	/**
	 * 把相册里的图片路径转成string
	 * @param uri
	 * @param context
	 * @return photoPath
	 */
	public static String uriToPath(Uri uri,Context context){
		// Stays null when uri is null or when its scheme is neither content nor file.
		String pathString=null;
		if(null!=uri){
			if(uri.getScheme().toString().compareTo("content")==0)   
            {      
                 // For content uris, the path comes from the media store's DATA column of the
                 // first row; if there is no row, the result stays null. The cursor is closed in
                 // both cases.
                 Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);     
                 if (cursor != null &&cursor.moveToFirst())       
                 {                
                       int column_index =cursor.getColumnIndexOrThrow(Media.DATA);                          
                       pathString= cursor.getString(column_index);
                 }
                 if (cursor != null) {
                       cursor.close();
                 }
            }     
            else if(uri.getScheme().compareTo("file")==0)      
            {                  
                uri.toString();
                pathString=uri.toString().replace("file://", "");

            }
			
		}
		
		return pathString;
	}
	
	/**
	 * 将原始图片压缩后生成新的图片对象并返回
	 * @param filePath
	 * @return bitmap
	 */
	public static Bitmap decodeBitmap(String filePath) {
		// Returns null if the file cannot be opened or decoded.
		Bitmap bitmap = null;
		try {
			FileInputStream file = new FileInputStream(filePath);
			BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
			bfoOptions.inPurgeable = true;
			bfoOptions.inInputShareable = true;
			// Samples heavily whatever the image size; the decoder rounds down to a power of two,
			// so 30 acts as 16 and a 3200 by 2400 photo decodes at 200 by 150.
			bfoOptions.inSampleSize = 30;
			bitmap = BitmapFactory.decodeStream(file, null, bfoOptions);
			try {
				file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * 对图片进行压缩
	 * @param filePath
	 * @return
	 */
	public static Bitmap decodeScaledBitmap(String filePath) {
		int scale = 1;
		BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
		bfoOptions.inJustDecodeBounds = true;	//让调用BitmapFactory.decodeFile()函数前后加载到内存中的图片的尺寸是不一样的
		// This first pass only fills outWidth and outHeight without allocating pixels; the flag
		// must be cleared before the second decode, or no bitmap would be returned.
		BitmapFactory.decodeFile(filePath, bfoOptions);
		bfoOptions.inJustDecodeBounds = false;

		int width = bfoOptions.outWidth;	//原始图片的大小
		int height = bfoOptions.outHeight;

		// Landscape and square images are sized against 240 px of width, portrait ones against 400
		// px of height. For example, 1000 by 600 gives ceil(1000/240) = 5 and 600 by 1000 gives
		// ceil(1000/400) = 3, while images within the limits keep scale 1.
		if (width >= height && width > 240) {
			scale = (int) Math.ceil(bfoOptions.outWidth / (float) 240);
		} else if (width < height && height > 400) {
			scale = (int) Math.ceil(bfoOptions.outHeight / (float) 400);
		}
		bfoOptions.inSampleSize = scale > 0 ? scale : 1;	//图宽高在原先基础上都变为原先的 1/scale

		Bitmap bitmap = null;
		bitmap	= BitmapFactory.decodeFile(filePath, bfoOptions);
		// The decoded bitmap is re-encoded to limit its JPEG size; a null decode stays null.
		bitmap = compressBitmap(bitmap);
		return bitmap;
	}
	
	/**
	 * Same as decodeScaledBitmap, except the ratio is truncated instead of rounded up and offset
	 * is added, so 1000 by 600 with offset 1 gives 4 + 1 = 5.
	 */
	public static Bitmap decodeScaledBitmapWithOffset(String filePath, int offset) {
		int scale = 1;
		BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
		bfoOptions.inJustDecodeBounds = true;	//让调用BitmapFactory.decodeFile()函数前后加载到内存中的图片的尺寸是不一样的
		BitmapFactory.decodeFile(filePath, bfoOptions);
		bfoOptions.inJustDecodeBounds = false;

		int width = bfoOptions.outWidth;	//原始图片的大小
		int height = bfoOptions.outHeight;

		if (width >= height && width > 240) {
			scale = (int) (bfoOptions.outWidth / (float) 240);
		} else if (width < height && height > 400) {
			scale = (int) (bfoOptions.outHeight / (float) 400);
		}
		bfoOptions.inSampleSize = (scale > 0 ? scale : 1) + offset;	//在缩放比例上再加上 offset

		Bitmap bitmap = null;
		bitmap = BitmapFactory.decodeFile(filePath, bfoOptions);
		bitmap = compressBitmap(bitmap);
		return bitmap;
	}
	
	/**
	 * 压缩图片
	 * @param bitmap
	 * @return
	 */
	public static Bitmap compressBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int options = 50;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
		// Keeps re-encoding while the JPEG is at least 101 KB; with integer division, 103424 bytes
		// is the first size that triggers. Quality drops by 10 down to 10, then by 1, ending at 1
		// if the size never fits. The first pass repeats quality 50 because the decrement follows
		// each compress.
		while (bos.toByteArray().length / 1024 > 100 && options > 0) {
			bos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
			if (options > 10) {
				options -= 10;
			} else {
				options--;
			}
		}
		// The result is decoded from the compressed bytes, so it is a new bitmap that carries the
		// JPEG loss; the input bitmap is not recycled.
		bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, null);
		return bitmap;
	}
	
	/**
	 * 拍照
	 */
	public static void takePhoto(Context context){
		String status = Environment.getExternalStorageState();	
		// Without mounted external storage, only a toast is shown, and photoPath and photoUri keep
		// their previous values.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			//用来设置图片的信息
			ContentValues values = new ContentValues(3);
			values.put(Media.DISPLAY_NAME, "testing");
			values.put(Media.DESCRIPTION, "this is description");
			values.put(Media.MIME_TYPE, "image/jpeg");
			// Inserting a media store row yields the uri the camera will write into; photoPath is
			// derived from it now so it is ready when the result arrives.
			photoUri =context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);   //从上下文(context)的内容分解器(contentResolver)中插入一个新的媒体信息(values)并返回该uri(包含这个图片信息)
			photoPath=uriToPath(photoUri, context);   
			// The context must be an Activity, because the intent is started for a result under
			// request code 3.
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); //指定拍照图片的所在位置(photoUri)
			((Activity)context).startActivityForResult(intent, 3);
		} else {
			Toast.makeText(context, "没有插入sd卡！", Toast.LENGTH_LONG).show();
		}	
		System.out.println("----拍照----"+photoPath);
	}
	
	
	/**
	 *	从本地相册选图片 
	 */
	public static void pickPhoto(Context context) {
		// Opens a chooser for any image type; the context must be an Activity, and the result
		// comes back under request code 4.
		Intent i = new Intent();
		i.setType("image/*");
		i.putExtra("return-data", true);
		i.setAction(Intent.ACTION_GET_CONTENT);
		Intent intent=Intent.createChooser(i, null);
		((Activity) context).startActivityForResult(intent,4);
	}
	
	
	/*********************************************************************************************************
	 * 上传 文件
	 ********************************************************************************************************/
	/** 上传文件
	 * @param filesor 
	 * @return
	 */

	public static String uploadFile(File filesor) {
		HttpURLConnection connection =null;
		DataOutputStream outputStream = null;
		// A fresh random boundary separates the parts on each call, and it must match the one
		// named in the Content-Type header.
		String BOUNDARY = UUID.randomUUID().toString(); 
		String PREFIX = "--", LINE_END = "\r\n";
		String CONTENT_TYPE = "multipart/form-data"; 
		// Returned unchanged when filesor is null, so a null file yields this preset reply without
		// any request body being sent.
		String result="{\"id\":\"putFile2012032400000001\",\"time\":\"20130427141556\",\"body\":[\"02_7c575a227ba44e10b31de27261bb7810.jpg\"],\"systemNo\":\"02\",\"returnMessage\":\"02_7c575a227ba44e10b31de27261bb7810.jpg\",\"returnCode\":\"1\",\"signInfo\":\"AF8C86FC93272F14D1007B6431DF773C\"}"; 
			try {
				
				URL url = new URL(ApiUrls.baseUrl+"/itms-api/PutFileServlet");
				
				
				connection = (HttpURLConnection) url.openConnection();
				connection.setReadTimeout(10000);
				connection.setConnectTimeout(10000);
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setUseCaches(false); // Post 请求不能使用缓存
				
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Charset", "utf-8"); 
				connection.setRequestProperty("connection", "keep-alive");
				connection.setRequestProperty("Content-Type", CONTENT_TYPE + ";" + "boundary=" + BOUNDARY);
				// HashMap order is unspecified, so the text fields may appear in the body in any
				// order.
				Map<String, String> textParams =  buildUploadParams("putFile");
			    
				
				StringBuilder sb = new StringBuilder();
				for (Map.Entry<String, String> entry : textParams.entrySet()) {
					sb.append(PREFIX);
					sb.append(BOUNDARY);
					sb.append(LINE_END);
					sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END);
					sb.append(entry.getValue());
					sb.append(LINE_END);
			}
				
				// The text fields are written only in this branch, together with the file part
				// header, in one write before the image bytes.
				if (filesor!= null) {
					outputStream=new DataOutputStream(connection.getOutputStream());
					sb.append(PREFIX);
					sb.append(BOUNDARY);
					sb.append(LINE_END);
					sb.append("Content-Disposition: form-data; name=\"photo\"; filename=\"" + filesor.getName()+ "\"" + LINE_END);
					sb.append("Content-Type: image/pjpeg; charset=utf-8" + LINE_END);
					sb.append(LINE_END);
					Log.i("", "请求类容－－－－"+sb.toString());
					outputStream.write(sb.toString().getBytes());
					// The image is scaled and compressed first, then encoded again at JPEG quality
					// 30 for sending; an undecodable file ends up as an IOException whose text is
					// returned.
					Bitmap bitmap = decodeScaledBitmap(filesor.getPath());
					if (bitmap == null) {
						throw new IOException("cannot decode image: " + filesor.getPath());
					}
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
					byte[] buffer = baos.toByteArray();
					System.out.println("图片压缩后大小："+buffer.length);
					outputStream.write(buffer,0,buffer.length);
						baos.close();
						if(!bitmap.isRecycled()){
							bitmap.recycle();
						}
						outputStream.write(LINE_END.getBytes());
						// The closing delimiter is the boundary followed by a trailing "--", which
						// ends the multipart body.
						String endData = PREFIX + BOUNDARY + PREFIX + LINE_END;
						outputStream.write(endData.getBytes());
						outputStream.flush();
					}else{
						return result;
					}
				// The method returns the server's body on 200, the status message on any other
				// code, or the exception text on failure, so callers must tell these apart by
				// their content.
				int res = connection.getResponseCode();
				
				Log.i("uploadFile", "response code:" + res + "  getResponseMessage:" + connection.getResponseMessage());
				if(res == 200)
				{
					Log.e("uploadFile", "request success");
					
					InputStream input = connection.getInputStream();
					
					ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					int ss; 
				// Copies the body in 1 KB chunks and decodes it as UTF-8 only after all of it has
				// been read.
				while((ss=input.read(buf))!=-1) 
				{ 
					
					bos1.write(buf, 0, ss); 
			}
					result = bos1.toString("UTF-8"); 
					input.close();
				}else{
					Log.i("uploadFile", "request error");
					String responseMessage = connection.getResponseMessage();
					return responseMessage;
			}
				Log.i("uploadFile", "result : " + result);
				return result; 
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return e.toString();
			} catch (IOException e) {
				e.printStackTrace();
					return e.toString();
			} finally {
				// The stream and connection are released on every path, including the early
				// returns above.
				try {
					if (outputStream != null) {
						outputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (connection != null) {
					connection.disconnect();
				}
			}
	}
	
	
	/**
	 * Builds the text fields sent with an upload; the same time string goes into both time and
	 * signInfo, and id and signInfo both come from the same requestId.
	 */
	public static Map<String, String>buildUploadParams(String requestId){
		Map<String, String> params = new HashMap<String, String>();
		
		
		Date d = new Date();
    	String time = DateFormatter.formatDate(d, "yyyyMMddHHmmss");
		String id = createRequestId(requestId);
		params.put("id", id);
		params.put("clientId", "YOUR_CLIENT_ID");
		params.put("systemNo", "02");
		params.put("time", time);
		params.put("signInfo", signRequest(time,requestId));
		params.put("name", "photo");
		return params;
	}
	
	
	/**
	 * Returns code followed by a fixed digit string, so repeated calls with the same code give the
	 * same id, and signRequest signs the same id that buildUploadParams sends.
	 */
	public static synchronized String createRequestId(String code) {
		String id;
		int num = 0;
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(new Date());
		int y = calendar.get(Calendar.YEAR);
		int m = calendar.get(Calendar.MONTH)+1;
		int d = calendar.get(Calendar.DATE);
		String mm = m<10 ? "0"+m : m+"";
		String dd = d<10 ? "0"+d : d+"";
		Random rand = new Random();
		do {
			num = rand.nextInt(99999999);
		} while (num<10000000);
		id = "";
		id = id + code +y+ mm + dd + num;
		id=code+"2012032400000001";
		System.out.println(id);
		return id;
	}
	
	/**
	 * The signature is the MD5 of "02" + id + time as uppercase hex, with a fixed key appended and
	 * the whole hashed again; both hashes go through md5Hex, so the result is 32 uppercase hex
	 * characters.
	 */
	public static synchronized String signRequest(String time,String requestId) {
		String s = "02" + createRequestId(requestId) + time;
		String md5s = md5Hex(s);
		String key = "12345";
		md5s += key;
		md5s = md5Hex(md5s);
		return md5s;
	}
	
	public static String md5Hex(String ps) {
		String result = "";
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// on devices with different charsets.
			byte[] strTemp = ps.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// Masking with 0xf after the shift drops the sign bits of negative bytes, so the
				// byte 0xAB maps to 'a' then 'b'.
				str[k++] = hexDigits[byte0 >> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			result = new String(str);
			return result.toUpperCase();
		} catch (Exception e) {
			// On failure, the empty initial result is returned.
			e.printStackTrace();
		}
		return result;
	}

	
	/**
	 * Each call inflates a new layout and attaches listeners to its three buttons; the window
	 * itself is built only on the first call.
	 */
	public void showPopup(Context context) {
		LayoutInflater mLayoutInflater= (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupView = mLayoutInflater.inflate(R.layout.popup_text, null);
			if (popupWindow == null) {
				popupWindow = new PopupWindow(popupView,
						LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			}
			Button takePhotoBtn = (Button) popupView.findViewById(R.id.popup_takePhoto);
			Button pickPhotoBtn = (Button) popupView.findViewById(R.id.popup_pickPhoto);
			Button cancelBtn = (Button) popupView.findViewById(R.id.popup_cancel);
			// 添加按键事件监听
			
			takePhotoBtn.setOnClickListener(new TakePhotoListener(this,
					context));

			pickPhotoBtn.setOnClickListener(new PickPhotoListener(this, context));

			cancelBtn.setOnClickListener(new DismissListener(this));

			// 使其聚集
			popupWindow.setFocusable(true);
			// 设置允许在外点击消失
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			// 显示在屏幕中央
			popupWindow.showAtLocation(
						popupView, Gravity.CENTER, 0, 0);
			// 刷新状态
			popupWindow.update();
	}


}
