/*
 * Serializable bag of string fields plus an int sykys, each with a plain getter and setter. Most
 * fields start null. fpdm, fphm and tsyy start as "0", and sykysmc starts as a fixed label, so
 * those read as set even if no setter ran. The two image fields differ from the rest: their
 * setters take an image file path and store the Base64 text of that image, re-encoded as PNG by
 * GetImageStr. Their getters therefore never return the path that was passed in.
 */
package com.talvirio.trafficpolice.model;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

import com.talvirio.trafficpolice.utils.ImageUtils;

public class CarChange implements Serializable {

	/**
	 * 分所编码
	 */
	private String fsbh;
	/**
	 * 号牌种类
	 */
	private String hpzl;
	/**
	 * 号牌种类值
	 */
	private String hpzlValue;
	/**
	 * 号牌号码
	 */
	private String carNum;
	/**
	 * 业务类型
	 */
	private String yewuType;
	
	/**
	 * 业务类型值
	 */
	private String yewuTypeValue;
	/**
	 * 发动机号
	 */
	private String fdjh;
	/**
	 * 发票代码
	 */
	private String fpdm = "0";
	/**
	 * 发票号码
	 */
	private String fphm = "0";
	
	private String xcz;

	private String zrd;
	
	private String xzq;
	
	/**
	 * Starts as a fixed label instead of null, and nothing in this class ties it to the int sykys,
	 * so the two stay in step only through whoever calls the setters.
	 */
	private String sykysmc = "不可预约";
	
	
	
	public String getXcz(){
		return xcz;
	}
	

	public void setXcz(String xcz) {
		this.xcz = xcz;
	}

	public String getZrd() {
		return zrd;
	}

	public void setZrd(String zrd) {
		this.zrd = zrd;
	}

	public String getXzq() {
		return xzq;
	}

	public void setXzq(String xzq) {
		this.xzq = xzq;
	}
	
	public String getSykysmc() {
		return sykysmc;
	}


	public void setSykysmc(String sykysmc) {
		this.sykysmc = sykysmc;
	}

	
	public String getFsbh() {
		return fsbh;
	}
	
	private String xh;
	
	/**
	 * 结束时间
	 */
	private String jssj;
	/**
	 * 开始时间
	 */
	private String kssj;
	/**
	 * 可预约数
	 */
	private String kyys;
	
	
	/**
	 * 是否可预约
	 */
	private String sfkyy;
	
	/**
	 * 时间段 
	 */
	private String sjd;
	
	/**
	 * 调度电话
	 */
	private String zddh;
	
	/**
	 * 可预约数描述
	 */
	private String kyysmc;
	
	
	public String getXh() {
		return xh;
	}
	

	public void setXh(String xh) {
		this.xh = xh;
	}


	public String getJssj() {
		return jssj;
	}


	public void setJssj(String jssj) {
		this.jssj = jssj;
	}


	public String getKssj() {
		return kssj;
	}


	public void setKssj(String kssj) {
		this.kssj = kssj;
	}


	public String getKyys() {
		return kyys;
	}


	public void setKyys(String kyys) {
		this.kyys = kyys;
	}


	public String getSfkyy() {
		return sfkyy;
	}


	public void setSfkyy(String sfkyy) {
		this.sfkyy = sfkyy;
	}


	public String getSjd() {
		return sjd;
	}


	public void setSjd(String sjd) {
		this.sjd = sjd;
	}


	public String getZddh() {
		return zddh;
	}


	public void setZddh(String zddh) {
		this.zddh = zddh;
	}


	public String getKyysmc() {
		return kyysmc;
	}


	public void setKyysmc(String kyysmc) {
		this.kyysmc = kyysmc;
	}


	public String getFsmc() {
		return fsmc;
	}


	public void setFsmc(String fsmc) {
		this.fsmc = fsmc;
	}

	public String getFsdz() {
		return fsdz;
	}


	public void setFsdz(String fsdz) {
		this.fsdz = fsdz;
	}


	public String getFslxdh() {
		return fslxdh;
	}


	public void setFslxdh(String fslxdh) {
		this.fslxdh = fslxdh;
	}


	public String getClcd() {
		return clcd;
	}


	public void setClcd(String clcd) {
		this.clcd = clcd;
	}


	/**
	 * 可预约数
	 */
	private int sykys;
	/**
	 * 分所名称
	 */
	private String fsmc;
	
	/**
	 * 地址
	 */
	private String fsdz;
	/**
	 * 联系电话
	 */
	private String fslxdh;
	/**
	 * 车辆厂牌
	 */
	private String clcd;
	
	/**
	 * Defaults to 0 as an int, so an unset count and an explicit zero look the same.
	 */
	public int getSykys() {
		return sykys;
	}


	public void setSykys(int sykys) {
		this.sykys = sykys;
	}


	public String getJd() {
		return jd;
	}


	public void setJd(String jd) {
		this.jd = jd;
	}


	public String getWd() {
		return wd;
	}


	public void setWd(String wd) {
		this.wd = wd;
	}

	/**
	 * 经度
	 */
	private String jd;
	/**
	 * 纬度
	 */
	private String wd;
	
	public void setFsbh(String fsbh) {
		this.fsbh = fsbh;
	}

	/**
	 * 预约日期
	 */
	private String yyrq;
	
	public String getYyrq() {
		return yyrq;
	}

	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}

	/**
	 * 报废到期时间
	 */
	private String zbgqrq;
	
	/**
	 * Returns Base64 text, not a path. It is null until setFapiaoBase64 has run, and also null if
	 * that run failed to read or encode the image.
	 */
	public String getFapiaoBase64() {
		return fapiaoBase64;
	}

	public String getZbgqrq() {
		return zbgqrq;
	}

	public void setZbgqrq(String zbgqrq) {
		this.zbgqrq = zbgqrq;
	}

	private String sfzmmc;
	
	private String sfzmhm;
	
	public String getSfzmmc() {
		return sfzmmc;
	}

	public void setSfzmmc(String sfzmmc) {
		this.sfzmmc = sfzmmc;
	}

	public String getSfzmhm() {
		return sfzmhm;
	}

	public void setSfzmhm(String sfzmhm) {
		this.sfzmhm = sfzmhm;
	}

	public String getSfgq() {
		return sfgq;
	}

	public void setSfgq(String sfgq) {
		this.sfgq = sfgq;
	}


	/**
	 * 是否过期
	 */
	private String sfgq;
	/**
	 * 退税原因
	 */
	private String tsyy = "0";

	public String getTsyy() {
		return tsyy;
	}

	public void setTsyy(String tsyy) {
		this.tsyy = tsyy;
	}

	/**
	 * 发票
	 */
	private String fapiaoBase64;
	/**
	 * 证书
	 */
	private String zhengshuBase64;
	
	/**
	 * Takes a file path, not Base64 text, and stores GetImageStr's result; the call does full
	 * image decoding and PNG compression before it returns.
	 */
	public void setFapiaoBase64(String imagepath) {
		this.fapiaoBase64 = GetImageStr(imagepath);
	}

	public String getZhengshuBase64() {
		return zhengshuBase64;
	}

	/**
	 * Same path-to-Base64 conversion as setFapiaoBase64, so getter and setter are not symmetric:
	 * the setter wants a path, while the getter gives encoded text.
	 */
	public void setZhengshuBase64(String imagepath) {
		this.zhengshuBase64 = GetImageStr(imagepath);
	}

	/**
	 * Reads the image at imgFilePath through ImageUtils.decodeBitmap, compresses it to PNG in
	 * memory and returns the bytes as one Base64 line. Any exception is printed and gives null
	 * instead of being thrown.
	 */
	public String GetImageStr(String imgFilePath) {

		String imgstr = null;
		Bitmap bitmap = null;
		ByteArrayOutputStream out = null;
		try {
			// If decodeBitmap returns null, compress below throws NullPointerException, and the
			// catch turns that into a null result.
			bitmap = ImageUtils.decodeBitmap(imgFilePath);
			out = new ByteArrayOutputStream();
			// PNG is lossless, so Android ignores the 50 quality hint. Base64 then makes 4
			// characters from every 3 bytes, so a 3 MB PNG becomes about 4 MB of text held in this
			// object.
			bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
			// NO_WRAP keeps the text on one line, with no line breaks inserted every 76
			// characters.
			imgstr = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Recycling comes after the bytes are copied out, since only the encoded string is
			// kept; the Bitmap must not be used after this.
			if (bitmap != null)
				bitmap.recycle();
			// reset empties the in-memory buffer; a ByteArrayOutputStream needs no close.
			if (out != null)
				out.reset();
		}
		return imgstr;
	}
	
	/**
	 * 报备号码
	 */
	private String zbhm;
	public String getZbhm() {
		return zbhm;
	}

	public void setZbhm(String zbhm) {
		this.zbhm = zbhm;
	}

	/**
	 * 证件类型
	 */
	private String zjlx;
	/**
	 * 证件类型值
	 */
	private String zjlxValue;
	/**
	 * 证件号码
	 */
	private String zjhm;
	/**
	 * 手机号码
	 */
	private String sjhm;
	/**
	 * 地址
	 */
	private String address;
	/**
	 * 代理人姓名
	 */
	private String dailiName;
	/**
	 * 代理人身份证
	 */
	private String dailiSfz;
	/**
	 * 代理人电话号码
	 */
	private String dailiPhone;
	
	/**
	 * 产地值
	 */
	private String chandiValue;
	
	public String getZjlx() {
		return zjlx;
	}

	public void setZjlx(String zjlx) {
		this.zjlx = zjlx;
	}

	public String getZjlxValue() {
		return zjlxValue;
	}

	public void setZjlxValue(String zjlxValue) {
		this.zjlxValue = zjlxValue;
	}

	public String getZjhm() {
		return zjhm;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public String getSjhm() {
		return sjhm;
	}

	public void setSjhm(String sjhm) {
		this.sjhm = sjhm;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDailiName() {
		return dailiName;
	}

	public void setDailiName(String dailiName) {
		this.dailiName = dailiName;
	}

	public String getDailiSfz() {
		return dailiSfz;
	}

	public void setDailiSfz(String dailiSfz) {
		this.dailiSfz = dailiSfz;
	}

	public String getDailiPhone() {
		return dailiPhone;
	}

	public void setDailiPhone(String dailiPhone) {
		this.dailiPhone = dailiPhone;
	}

	public String getChandiValue() {
		return chandiValue;
	}

	public void setChandiValue(String chandiValue) {
		this.chandiValue = chandiValue;
	}

	public String getYewuTypeValue() {
		return yewuTypeValue;
	}

	public void setYewuTypeValue(String yewuTypeValue) {
		this.yewuTypeValue = yewuTypeValue;
	}

	public String getHpzlValue() {
		return hpzlValue;
	}

	public void setHpzlValue(String hpzlValue) {
		this.hpzlValue = hpzlValue;
	}

	/**
	 * 产地
	 */
	private String chandi;
	
	public String getChandi() {
		return chandi;
	}

	public void setChandi(String chandi) {
		this.chandi = chandi;
	}

	public String getYewuType() {
		return yewuType;
	}

	public void setYewuType(String yewuType) {
		this.yewuType = yewuType;
	}

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public String getHpzl() {
		return hpzl;
	}

	public void setHpzl(String hpzl) {
		this.hpzl = hpzl;
	}

	public String getFdjh() {
		return fdjh;
	}

	public void setFdjh(String fdjh) {
		this.fdjh = fdjh;
	}

	/**
	 * A null check cannot tell whether this was ever set, since the field starts non-null. Compare
	 * against "0" instead, which also matches an explicitly stored "0".
	 */
	public String getFpdm() {
		return fpdm;
	}

	public void setFpdm(String fpdm) {
		this.fpdm = fpdm;
	}

	public String getFphm() {
		return fphm;
	}

	public void setFphm(String fphm) {
		this.fphm = fphm;
	}
	
	/**
	 * 新车主身份证名称
	 */
	private String yczsfzmmc;
	/**
	 * 新车主身份证号码
	 */
	private String yczsfzmhm;

	/**
	 * 新车主手机号码
	 */
	private String yczsjhm;

	/**
	 * 车辆实有人
	 */
	private String jdcsyr;

	/**
	 * 地址
	 */
	 private String zsdz;
	
	public String getYczsfzmmc() {
		return yczsfzmmc;
	}

	public void setYczsfzmmc(String yczsfzmmc) {
		this.yczsfzmmc = yczsfzmmc;
	}

	public String getYczsfzmhm() {
		return yczsfzmhm;
	}

	public void setYczsfzmhm(String yczsfzmhm) {
		this.yczsfzmhm = yczsfzmhm;
	}

	public String getYczsjhm() {
		return yczsjhm;
	}

	public void setYczsjhm(String yczsjhm) {
		this.yczsjhm = yczsjhm;
	}

	public String getJdcsyr() {
		return jdcsyr;
	}

	public void setJdcsyr(String jdcsyr) {
		this.jdcsyr = jdcsyr;
	}

	public String getZsdz() {
		return zsdz;
	}

	public void setZsdz(String zsdz) {
		this.zsdz = zsdz;
	}

	
	
}
