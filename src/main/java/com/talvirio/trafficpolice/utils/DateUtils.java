/*
 * Produces a hyphen-separated timestamp of the current moment and compares pairs of date or time
 * strings. Both comparison methods answer false only when both strings parse and the first is
 * strictly later. Empty input, equal values and parse failures all yield true, so true alone does
 * not prove the inputs were valid.
 */
package com.talvirio.trafficpolice.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	public static String currentTimestamp(){
		// Every field is separated by a hyphen, so the result has no spaces or colons.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		Date date=new Date(System.currentTimeMillis());
		sdf.format(date);
		return sdf.format(date);
	}
	
	public static boolean isDateInOrder(String date1,String date2){
		DateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		try {
			if(!TextUtils.isEmpty(date1)&&!TextUtils.isEmpty(date2)){
				Date dt1=sdf.parse(date1);
				Date dt2=sdf.parse(date2);
				// A strictly later first value returns false; equal values match neither branch
				// and reach the final return true.
				if(dt1.getTime()>dt2.getTime()){
					System.out.println("dt1 在dt2前");
				   return false;
				}else if(dt1.getTime()<dt2.getTime()){
				    System.out.println("dt1在dt2后");
				  return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	public static boolean isTimeInOrder(String time1,String time2){
		// Times must use hyphens, as in "08-30-00"; a colon-separated time fails to parse and the
		// method then returns true.
		DateFormat sdf=new SimpleDateFormat("HH-mm-ss");
		try {
			if(!TextUtils.isEmpty(time1)&&!TextUtils.isEmpty(time2)){
				Date tm1=sdf.parse(time1);
				Date tm2=sdf.parse(time2);
				if(tm1.getTime()>tm2.getTime()){
					System.out.println("dt1 在dt2前");
				   return false;
				}else if(tm1.getTime()<tm2.getTime()){
				    System.out.println("dt1在dt2后");
				  return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
}
