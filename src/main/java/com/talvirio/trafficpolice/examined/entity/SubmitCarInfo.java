package com.talvirio.trafficpolice.examined.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form data for a submission, carried between components as a Parcelable and sent to the server
 * through toJSONObject.
 */
public class SubmitCarInfo implements Parcelable {
	/**
	 * Built when the class is first loaded, so TrafficPoliceApplication.getInstance() must already
	 * return the application then; otherwise class initialization fails.
	 */
	public static final String DATA_IMAGE_PATH = TrafficPoliceApplication.getInstance().getFilesDir().getPath() + "/image";
	public static final String XCZP_PATH = DATA_IMAGE_PATH + "/xctyzp.png";
	public static final String JQXZP_PATH = DATA_IMAGE_PATH + "/jqxzp.png";
	/**
	 * Runs on every construction, including inside SubmitCarInfoCreator, where the value read from
	 * the parcel then replaces it.
	 */
	String auth = PubAuth.getPubAuthJsonStr().toString();
	/**
	 * 身份证明号码
	 */
	String                   sfzmhm;
	/**
	 * 身份证明名称
	 */
	String                   sfzmmc;
	/**
	 * 整备(检测)编号
	 */
	String                   zbbh;
	/**
	 * 发动机型号
	 */
	String                   fdjh;
	/**
	 * 长
	 */
	String                   clcd;
	/**
	 * 排量
	 */
	String                   clpl;
	/**
	 * 预约日期
	 */
	String                   yyrq;
	/**
	 * 车辆的申请点代号
	 */
	int sjdxh;
	/**
	 * 预约时间段序号
	 */
	String                   fsbh;
	/**
	 * 电子邮箱
	 */
	String                   yjdz;
	/**
	 * 邮政编码
	 */
	String                   yzbm;
	/**
	 * 手机号码
	 */
	String                   sjhm;
	/**
	 * 所属性质
	 */
	String                   syxz;
	/**
	 * 固定电话
	 */
	String                   gddh;
	/**
	 * 电子邮箱
	 */
	String                   dzyx;
	/**
	 * 委托人姓名
	 */
	String                   wtrxm;
	/**
	 * 委托人身份照号码
	 */
	String                   wtrsfzhm;
	/**
	 * 机器行走照片
	 */
	String                   jqxzp;
	/**
	 * 服务名称
	 */
	String 					 fsmc;
	/**
	 * 预约时间段
	 */
	String					yysjd;
	/**
	 * 预约地址
	 */
	String					yydz;
	
	String 					syr;

	String                   tsyy;
	String                   zbgqrq;

	/**
	 * No file descriptors are written, hence 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is a contract with SubmitCarInfoCreator.createFromParcel: adding, removing
	 * or reordering a field here needs the same change there, or every later field is read into
	 * the wrong slot.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(auth);
		dest.writeString(sfzmhm);
		dest.writeString(sfzmmc);
		dest.writeString(zbbh);
		dest.writeString(fdjh);
		dest.writeString(clcd);
		dest.writeString(clpl);
		dest.writeString(yyrq);
		// The only int in the stream; it must be read back with readInt at the same position.
		dest.writeInt(sjdxh);
		dest.writeString(fsbh);
		dest.writeString(yjdz);
		dest.writeString(yzbm);
		dest.writeString(sjhm);
		dest.writeString(syxz);
		dest.writeString(gddh);
		dest.writeString(dzyx);
		dest.writeString(wtrxm);
		dest.writeString(wtrsfzhm);
		dest.writeString(jqxzp);
		dest.writeString(fsmc);
		dest.writeString(yysjd);
		dest.writeString(yydz);
		dest.writeString(syr);
		dest.writeString(tsyy);
		dest.writeString(zbgqrq);
	}

	public static final Parcelable.Creator<SubmitCarInfo> CREATOR = new SubmitCarInfoCreator();

	public String getAuth() {
		return auth;
	}

	/**
	 * Re-reads the current auth from PubAuth, unlike setAuth(String), which stores the given text.
	 */
	public void setAuth() {
		this.auth = PubAuth.getPubAuthJsonStr().toString();
	}

	/**
	 * @return the sfzmhm
	 */
	public String getSfzmhm() {
		return sfzmhm;
	}
	/**
	 * @param sfzmhm
	 *            the sfzmhm to set
	 */
	public void setSfzmhm(String sfzmhm) {
		this.sfzmhm = sfzmhm;
	}
	/**
	 * @return the sfzmmc
	 */
	public String getSfzmmc() {
		return sfzmmc;
	}
	/**
	 * @param sfzmmc
	 *            the sfzmmc to set
	 */
	public void setSfzmmc(String sfzmmc) {
		this.sfzmmc = sfzmmc;
	}
	/**
	 * @return the zbbh
	 */
	public String getZbbh() {
		return zbbh;
	}
	/**
	 * @param zbbh
	 *            the zbbh to set
	 */
	public void setZbbh(String zbbh) {
		this.zbbh = zbbh;
	}
	/**
	 * @return the fdjh
	 */
	public String getFdjh() {
		return fdjh;
	}
	/**
	 * @param fdjh
	 *            the fdjh to set
	 */
	public void setFdjh(String fdjh) {
		this.fdjh = fdjh;
	}
	/**
	 * @return the clcd
	 */
	public String getClcd() {
		return clcd;
	}
	/**
	 * @param clcd
	 *            the clcd to set
	 */
	public void setClcd(String clcd) {
		this.clcd = clcd;
	}
	/**
	 * @return the clpl
	 */
	public String getClpl() {
		return clpl;
	}
	/**
	 * @param clpl
	 *            the clpl to set
	 */
	public void setClpl(String clpl) {
		this.clpl = clpl;
	}
	/**
	 * @return the yyrq
	 */
	public String getYyrq() {
		return yyrq;
	}
	/**
	 * @param yyrq
	 *            the yyrq to set
	 */
	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}
	/**
	 * @return the sjdxh
	 */
	public int  getSjdxh() {
		return sjdxh;
	}
	/**
	 * @param sjdxh
	 *            the sjdxh to set
	 */
	public void setSjdxh(int sjdxh) {
		this.sjdxh = sjdxh;
	}
	/**
	 * @return the fsbh
	 */
	public String getFsbh() {
		return fsbh;
	}
	/**
	 * @param fsbh
	 *            the fsbh to set
	 */
	public void setFsbh(String fsbh) {
		this.fsbh = fsbh;
	}
	/**
	 * @return the yjdz
	 */
	public String getYjdz() {
		return yjdz;
	}
	/**
	 * @param yjdz
	 *            the yjdz to set
	 */
	public void setYjdz(String yjdz) {
		this.yjdz = yjdz;
	}
	/**
	 * @return the yzbm
	 */
	public String getYzbm() {
		return yzbm;
	}
	/**
	 * @param yzbm
	 *            the yzbm to set
	 */
	public void setYzbm(String yzbm) {
		this.yzbm = yzbm;
	}
	/**
	 * @return the sjhm
	 */
	public String getSjhm() {
		return sjhm;
	}
	/**
	 * @param sjhm
	 *            the sjhm to set
	 */
	public void setSjhm(String sjhm) {
		this.sjhm = sjhm;
	}
	/**
	 * @return the syxz
	 */
	public String getSyxz() {
		return syxz;
	}
	/**
	 * @param syxz
	 *            the syxz to set
	 */
	public void setSyxz(String syxz) {
		this.syxz = syxz;
	}
	/**
	 * @return the gddh
	 */
	public String getGddh() {
		return gddh;
	}
	/**
	 * @param gddh
	 *            the gddh to set
	 */
	public void setGddh(String gddh) {
		this.gddh = gddh;
	}
	/**
	 * @return the dzyx
	 */
	public String getDzyx() {
		return dzyx;
	}
	/**
	 * @param dzyx
	 *            the dzyx to set
	 */
	public void setDzyx(String dzyx) {
		this.dzyx = dzyx;
	}
	/**
	 * @return the jqxzp
	 */
	public String getJqxzp() {
		return jqxzp;
	}
	/**
	 * @param jqxzp
	 *            the jqxzp to set
	 */
	public void setJqxzp(String jqxzp) {
		this.jqxzp = jqxzp;
	}
	/**
	 * @return the fsmc
	 */
	public String getFsmc() {
		return fsmc;
	}
	/**
	 * @param fsmc
	 *            the fsmc to set
	 */
	public void setFsmc(String fsmc) {
		this.fsmc = fsmc;
	}
	/**
	 * @return the yysjd
	 */
	public String getYysjd() {
		return yysjd;
	}
	/**
	 * @param yysjd
	 *            the yysjd to set
	 */
	public void setYysjd(String yysjd) {
		this.yysjd = yysjd;
	}
	/**
	 * @return the yydz
	 */
	public String getYydz() {
		return yydz;
	}
	/**
	 * @param yydz
	 *            the yydz to set
	 */
	public void setYydz(String yydz) {
		this.yydz = yydz;
	}
	/**
	 * @param auth
	 *            the auth to set
	 */
	public void setAuth(String auth) {
		this.auth = auth;
	}
	/**
	 * @return the syr
	 */
	public String getSyr() {
		return syr;
	}
	/**
	 * @param syr
	 *            the syr to set
	 */
	public void setSyr(String syr) {
		this.syr = syr;
	}

	/**
	 * Returns the image at fileName as one Base64 line, or null when loading or encoding throws
	 * for any reason.
	 */
	public String GetImageStr(String fileName){
		String           str = null;
		Bitmap           bmp = null;
		ByteArrayOutputStream baos = null;
		try{
			bmp = ImageUtils.decodeBitmap(fileName);
			baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument 50 has no effect on the output.
			bmp.compress(Bitmap.CompressFormat.PNG, 50, baos);
			byte[] byteArray = baos.toByteArray();
			// NO_WRAP keeps the output on a single line with no inserted line breaks.
			str = Base64.encodeToString(byteArray, Base64.NO_WRAP);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// The bitmap is recycled even on success, so it must not be used after this method
			// returns.
			if(bmp != null) bmp.recycle();
			if(baos != null) baos.reset();
		}
		return str;
	}
	
	/**
	 * Only these keys are sent; fsmc, yysjd, yydz, syr, tsyy, zbgqrq and vehicleType stay out of
	 * the JSON. Returns null if a put throws.
	 */
	public JSONObject toJSONObject(){
		JSONObject json = new JSONObject();
		try {
			json.put("auth", auth);
			json.put("sfzmhm", sfzmhm);
			json.put("sfzmmc", sfzmmc);
			json.put("zbbh", zbbh);
			json.put("fdjh", fdjh);
			json.put("clcd", clcd);
			json.put("clpl", clpl);
			json.put("yyrq", yyrq);
			json.put("fsbh", fsbh);
			// Written as a JSON number, not a string, because sjdxh is an int.
			json.put("sjdxh", sjdxh);
			json.put("yjdz", yjdz);
			json.put("yzbm", yzbm);
			json.put("sjhm",sjhm);
			json.put("syxz", syxz);
			json.put("gddh", gddh);
			json.put("dzyx", dzyx);
			json.put("wtrxm", wtrxm);
			json.put("wtrsfzhm", wtrsfzhm);
			json.put("jqxzp", jqxzp);
		} catch (JSONException e) {
			json = null;
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * Copies the file at path to wxczp and returns wxczp; if the copy throws, it returns path, so
	 * the caller still gets a readable file location.
	 */
	private String copyImage(String wxczp, String path) {
		File file = new File(DATA_IMAGE_PATH);
		if (!file.exists()) {
			file.mkdirs();
		}
		FileInputStream fileInputStream = null;
		File f = new File(wxczp);
		FileOutputStream fileOut = null;
		try {
			fileInputStream = new FileInputStream(new File(path));
			fileOut = new FileOutputStream(f);
			int byteread = 0;
			// The buffer is sized from available(); when that reports 0, the loop exits at once
			// and nothing is written.
			byte[] buffer = new byte[fileInputStream.available()];
			while ((byteread = fileInputStream.read(buffer)) > 0) {
				fileOut.write(buffer, 0, byteread);
			}
			fileInputStream.close();
			fileOut.close();
		} catch (Exception e) {
			wxczp = path;
			e.printStackTrace();
		}
		return wxczp;
	}

	public String getWtrxm() {
		return wtrxm;
	}

	public void setWtrxm(String wtrxm) {
		this.wtrxm = wtrxm;
	}

	public String getWtrsfzhm() {
		return wtrsfzhm;
	}

	public void setWtrsfzhm(String wtrsfzhm) {
		this.wtrsfzhm = wtrsfzhm;
	}

	public String getTsyy() {
		return tsyy;
	}

	public void setTsyy(String tsyy) {
		this.tsyy = tsyy;
	}

	public String getZbgqrq() {
		return zbgqrq;
	}

	public void setZbgqrq(String zbgqrq) {
		this.zbgqrq = zbgqrq;
	}

	private String vehicleType;

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}
}
