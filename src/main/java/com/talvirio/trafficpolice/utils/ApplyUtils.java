/*
 * Converts the Chinese labels shown in application forms into the codes sent to the backend and
 * back again, and builds the option lists that the forms offer for each reason, user type or
 * region. Most methods are stateless lookups: a list method supplies labels, and a matching ID
 * method turns the chosen label into a code by exact string comparison. Three loaders read asset
 * text files into static lists that the getCSDID, getCAREAID and getISSUEID lookups later scan, so
 * a loader must run before its lookup. parseJSON fills the static listMap with appointment slots
 * and then broadcasts PARSER_JSON_INTENT. getDate and getDateTime read that listMap, so parseJSON
 * must have run before they are called.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.databases.ApplyDateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the loaded tables and the parsed appointment slots are shared by
 * every caller in the process.
 */
public class ApplyUtils {

	/**
	 * Action string of the broadcast sent at the end of a successful parseJSON. Receivers must
	 * register a filter with this same string to learn that listMap has been rebuilt.
	 */
	public static String PARSER_JSON_INTENT = "parser_json_intent";
	/**
	 * One single-entry map per line of city.txt, from label to code. It is appended to by getCSD
	 * and scanned by getCSDID.
	 */
	private static List<Map<String, String>> csd = new ArrayList<Map<String, String>>();
	/**
	 * One single-entry map per line of country.txt, from label to code. It is appended to by
	 * getCAREA and scanned by getCAREAID.
	 */
	private static List<Map<String, String>> carea = new ArrayList<Map<String, String>>();
	/**
	 * One single-entry map per line of issue_unit.txt, keyed by label plus code. It is appended to
	 * by getISSUE and scanned by getISSUEID.
	 */
	private static List<Map<String, String>> issue = new ArrayList<Map<String, String>>();
	/**
	 * Appointment slots, one element per JSON entry, each shaped as SLDW to a single
	 * WSYYRQ-to-WSYYSJ pair. It stays null until parseJSON runs.
	 */
	private static List<Map<String, Map<String, String>>> listMap = null;

	/**
	 * Chained ternaries test each label in turn and return the first match. Any unlisted reason,
	 * including "探亲" without the "夫妻" prefix, yields "".
	 */
	public static String parserReason(String reason) {
		return "商务".equals(reason) ? "13" : "个人旅游".equals(reason) ? "1B" : "团队旅游".equals(reason) ? "12" : "夫妻探亲".equals(reason) ? "11" : "";
	}
	
	/**
	 * Only the two region labels are recognised; any other input gives "".
	 */
	public static String parserZone(String zone){
		return "香港".equals(zone) ? "HKG" :"澳门".equals(zone) ?"MAC":"";
	}

	/**
	 * Maps a frequency label to its two-character code; these six codes match what getIDByQZZL
	 * returns for the same labels. Unknown labels give "".
	 */
	public static String parserSort(String zone){
		return "三个月一次".equals(zone) ? "01" :
			"三个月二次".equals(zone) ?"02":
			"一年一次".equals(zone)?"04":
			"一年二次".equals(zone)?"05":
			"三个月多次".equals(zone)?"03":
			"一年多次".equals(zone)?"06":"";
	}

	/**
	 * Builds the frequency choices for a reason; "个人旅游" and "团队旅游" share one branch. Any reason
	 * outside the three branches returns an empty list.
	 */
	public static List<String> exitHKReasonStyle (String res){
		List<String> list = new ArrayList<String>();
		if(res.equals("个人旅游") || res.equals("团队旅游")){
			list.add("三个月一次");
			list.add("三个月二次");
			list.add("一年一次");
			list.add("一年二次");
		}else if(res.equals("商务")) {
			list.add("三个月一次");
			list.add("三个月多次");
			list.add("一年多次");
		}else if(res.equals("探亲")){
			list.add("三个月一次");
			list.add("三个月多次");
		}
		return list;
	}
	
	/**
	 * Same shape as exitHKReasonStyle but with its own choices per reason. An unmatched reason
	 * returns an empty list.
	 */
	public static List<String> exitMAReasonStyle(String res){
		List<String> list = new ArrayList<String>();
		if(res.equals("个人旅游") || res.equals("团队旅游")){
			list.add("三个月一次");
			list.add("一年一次");
		}else if(res.equals("商务")) {
			
		}else if(res.equals("探亲")){
			list.add("三个月一次");
			list.add("三个月多次");
		}
		return list;
	}

	/**
	 * Returns "0" or "1" for the two delivery labels and "" for anything else.
	 */
	public static String parserKD(String zone) {
		return "到公安机关领取".equals(zone) ? "0" : "特快速递".equals(zone) ? "1" : "";
	}
	
	/**
	 * Starts from three reasons open to everyone, then adds more by userType. For example, "1"
	 * gets both "商务" and "探亲" (five items), "3" gets only "商务", "2" gets only "探亲", and other
	 * values get just the base three.
	 */
	public static List<String> getGAReason(String userType){
		List<String> list = new ArrayList<String>();
		list.add("个人旅游");
		list.add("团队旅游");
		list.add("逗留");
		if(userType.equals("1") || userType.equals("3")){//在职人员、户籍人员
			list.add("商务");
		}
		if(userType.equals("1") || userType.equals("2")){//在职人员、在读大学生
			list.add("探亲");
		}
		return list;
	}
	/**
	 * Fixed list with no user-type filtering; its order differs from getGAReason.
	 */
	public static List<String> getGAReason1(){
		List<String> list = new ArrayList<String>();
		list.add("个人旅游");
		list.add("探亲");
		list.add("逗留");
		list.add("团队旅游");
		return list;
	}
	/**
	 * Every label here has a code in getCJSYID, which accepts these short forms next to the longer
	 * labels from getHZReason.
	 */
	public static List<String> getTWReason(){
		List<String> list = new ArrayList<String>();
		list.add("经贸交流");
		list.add("就学");
		list.add("个人旅游");
		list.add("团队旅游");
		list.add("探亲");
		list.add("乘务");
		list.add("定居");
		list.add("应邀");
		list.add("逗留");
		list.add("其它");
		return list;
	}
	
	/**
	 * Every label here also has a code in getCJSYID.
	 */
	public static List<String> getHZReason(){
		List<String> list = new ArrayList<String>();
		list.add("商务");
		list.add("劳务");
		list.add("国家公派留学");
		list.add("自费留学");
		list.add("单位公派留学");
		list.add("个人旅游（短期出境）");
		list.add("团队旅游");
		list.add("探亲访友");
		list.add("定居");
		list.add("其它");
		return list;
	}
	/**
	 * Several pairs of labels share one code so that lists from getTWReason and getHZReason
	 * resolve through the same table. For example, "个人旅游（短期出境）" and "个人旅游" both give "08", and
	 * "居留" and "逗留" both give "17". An unknown label gives "".
	 */
	public static String getCJSYID(String sldw){
		return sldw.equals("培训") ? "01": sldw.equals("商务") ? "02" : sldw.equals("劳务") ? "03" :
			(sldw.equals("文体交流") || sldw.equals("经贸交流")) ? "04" : sldw.equals("国家公派留学") ? "05" :
				(sldw.equals("自费留学") || sldw.equals("就学")) ? "06" : sldw.equals("单位公派留学") ? "07" :
					(sldw.equals("个人旅游（短期出境）") || sldw.equals("个人旅游")) ? "08" : sldw.equals("团队旅游") ? "09" :
						(sldw.equals("探亲访友") || sldw.equals("探亲")) ? "10" : (sldw.equals("处理财产") || sldw.equals("乘务")) ? "11" : 
							sldw.equals("就业") ? "12" : sldw.equals("定居") ? "13" : 
								(sldw.equals("应邀赴台") || sldw.equals("应邀")) ? "14" : sldw.equals("采访") ? "15" :
									sldw.equals("结婚") ? "16" : (sldw.equals("居留") || sldw.equals("逗留")) ? "17" : sldw.equals("其它") ? "99" : "";
	}
	/**
	 * Items are inserted by explicit index in ascending order, so each position equals its index.
	 * getSLDWDZ and getSLDWLSWD key on exactly these strings, so a new entry has to be added to
	 * all three methods.
	 */
	public static List<String> getSLDW(){
		List<String> list = new ArrayList<String>();
		list.add(0, "广州市公安局");
		list.add(1, "广州荔湾分局荔湾受理点");
		list.add(2, "广州荔湾分局芳村受理点");
		list.add(3, "广州越秀分局越秀受理点");
		list.add(4, "广州越秀分局东山受理点");
		list.add(5, "广州海珠分局");
		list.add(6, "广州天河分局");
		list.add(7, "广州白云分局");
		list.add(8, "广州黄埔分局");
		list.add(9, "广州番禺分局大北受理点");
		list.add(10, "广州番禺分局富华受理点");
		list.add(11, "广州花都分局");
		list.add(12, "广州南沙分局");
		list.add(13, "广州萝岗分局");
		list.add(14, "增城市公安局荔城受理点");
		list.add(15, "增城市公安局新塘受理点");
		list.add(16, "从化市公安局");
		list.add(17, "广州港公安局");
		return list;
	}
	/**
	 * Returns the display text for a label from getSLDW. The match is exact, so any label not in
	 * that list gives "".
	 */
	public static String getSLDWDZ(String sldw){
		return sldw.equals("广州市公安局")?"广州市公安局出入境管理支队(解放南路155号)":
			sldw.equals("广州荔湾分局荔湾受理点")?"荔湾分局出入境办证大厅（荔湾点）(光复中路245号)":
				sldw.equals("广州荔湾分局芳村受理点")?"荔湾分局出入境办证大厅（芳村点）(鹤洞路42号)":
					sldw.equals("广州越秀分局越秀受理点")?"越秀分局出入境办证大厅（越秀点）(海珠中路72号)":
						sldw.equals("广州越秀分局东山受理点")?"越秀分局出入境办证大厅（东山点）(东华东路367号)":
							sldw.equals("广州海珠分局")?"海珠分局出入境办证大厅(赤岗北路39号)":
								sldw.equals("广州天河分局")?"天河分局出入境办证大厅(瘦狗岭路611-613号)":
									sldw.equals("广州白云分局")?"白云分局出入境办证大厅(白云大道北331号)":
										sldw.equals("广州黄埔分局")?"黄埔分局出入境办证大厅(港湾路83号二楼)":
											sldw.equals("广州番禺分局大北受理点")?"番禺分局出入境办证大厅（大北点）(市桥街大北路67号)":
												sldw.equals("广州番禺分局富华受理点")?"番禺分局出入境办证大厅（富华点）(市桥富华东路155号)":
													sldw.equals("广州花都分局")?"花都分局出入境办证大厅(新华街建设北路185号)":
														sldw.equals("广州南沙分局")?"南沙分局出入境办证大厅(南沙凤凰大道1号E栋南沙政务中心)":
															sldw.equals("广州萝岗分局")?"萝岗分局出入境办证大厅(香雪三路3号区行政服务中心凯通楼2楼A区)":
																sldw.equals("增城市公安局荔城受理点")?"增城市局出入境办证大厅（荔城点）(荔城街继枚路1号)":
																	sldw.equals("增城市公安局新塘受理点")?"增城市局出入境办证大厅（新塘点）(增城市新塘镇府前路40号)":
																		sldw.equals("从化市公安局")?"从化市局出入境办证大厅(从化城郊街河滨北路128号)":
																			sldw.equals("广州港公安局")?"广州港公安局办证大厅(黄埔港前路581号)":"";
	}
	/**
	 * Returns a twelve-digit code per label from getSLDW, and "" for anything else.
	 */
	public static String getSLDWLSWD(String sldw){
		return sldw.equals("广州市公安局")?"440100000000":
			sldw.equals("广州荔湾分局荔湾受理点")?"440103100000":
				sldw.equals("广州荔湾分局芳村受理点")?"440103200000":
					sldw.equals("广州越秀分局越秀受理点")?"440104100000":
						sldw.equals("广州越秀分局东山受理点")?"440104200000":
							sldw.equals("广州海珠分局")?"440105000000":
								sldw.equals("广州天河分局")?"440106000000":
									sldw.equals("广州白云分局")?"440111000000":
										sldw.equals("广州黄埔分局")?"440112000000":
											sldw.equals("广州番禺分局大北受理点")?"440113000000":
												sldw.equals("广州番禺分局富华受理点")?"440113100000":
													sldw.equals("广州花都分局")?"440114000000":
														sldw.equals("广州南沙分局")?"440115000000":
															sldw.equals("广州萝岗分局")?"440116000000":
																sldw.equals("增城市公安局荔城受理点")?"440183000000":
																	sldw.equals("增城市公安局新塘受理点")?"440183100000":
																		sldw.equals("从化市公安局")?"440184000000":
																			sldw.equals("广州港公安局")?"440189000000":"";
	}
	/**
	 * Three application-category labels map to codes; everything else gives "".
	 */
	public static String getLBBH(String lb){
		return "普通护照申请".equals(lb)?"101":"往来港澳通行证申请".equals(lb)?"102":"往来台湾通行证申请".equals(lb)?"104":"";
	}
	/**
	 * With is_jqz set, only the single item for applying with an existing document is offered;
	 * otherwise the three other choices are offered.
	 */
	public static List<String> getGABZLB(boolean is_jqz){
		List<String> list = new ArrayList<String>();
		if(is_jqz){
			list.add("持证申请签注");
		}else{
			list.add("通行证及签注");
			list.add("遗失补发");
			list.add("旧证换发");
		}
		return list;
	}
	public static List<String> getTWBZLB(String userType,boolean is_jqz){
		List<String> list = new ArrayList<String>();
		if(is_jqz){
			list.add("持证申请签加注");
		}else{
			// userType "10" is what getUserTypeId returns for "就近换发证件人员". That type is not offered
			// the combined option.
			if(!userType.equals("10")){
				list.add("通行证和签注");
			}
			list.add("遗失补发");
			list.add("旧证换发");
		}
		return list;
	}
	public static List<String> getHZBZLB(String userType){
		List<String> list = new ArrayList<String>();
		// As in getTWBZLB, userType "10" loses the first-application option, leaving nine items.
		if(!userType.equals("10")){
			list.add("首次申请");
		}
		list.add("吊销重领");
		list.add("过期重领");
		list.add("遗失补发");
		list.add("到期换发");
		list.add("损毁被盗补发");
		list.add("内页用完换发");
		list.add("资料更改换发");
		list.add("相片更改换发");
		list.add("持证申请加注");
		return list;
	}
	
	public static List<String> getZZTYPE(){
		List<String> list = new ArrayList<String>();
		list.add("外交护照");
		list.add("公务护照");
		list.add("因公普通护照");
		list.add("普通护照");
		return list;
	}
	/**
	 * Several labels deliberately share a code, such as "通行证及签注", "通行证和签注" and "首次申请", which all
	 * give "11". Mapping back through getBZLBByID therefore cannot recover which label was chosen.
	 */
	public static String getBZLBId(String bzlb){
		return "通行证及签注".equals(bzlb)?"11":"通行证和签注".equals(bzlb)?"11":"首次申请".equals(bzlb)?"11":
			"遗失补发".equals(bzlb)?"21":"到期换发".equals(bzlb)?"31":"旧证换发".equals(bzlb)?"31":"换发".equals(bzlb)?"31":
				"持证申请签注".equals(bzlb)?"92":"吊销重领".equals(bzlb)?"12":
					"过期重领".equals(bzlb)?"13":"损毁被盗补发".equals(bzlb)?"32":"内页用完换发".equals(bzlb)?"33":
						"资料更改换发".equals(bzlb)?"34":"相片更改换发".equals(bzlb)?"35":"持证申请加注".equals(bzlb)?"93":"持证申请签加注".equals(bzlb)?"91":"";
	}
	/**
	 * Positions are set explicitly from 0 to 58. getMZID looks codes up by label, not by position;
	 * for example "其他" sits at index 57 but maps to "97".
	 */
	public static List<String> getMZ(){
		List<String> list = new ArrayList<String>();
		list.add(0, "汉");
		list.add(1, "蒙古");
		list.add(2, "回");
		list.add(3, "藏");
		list.add(4, "维吾尔");
		list.add(5, "苗");
		list.add(6, "彝");
		list.add(7, "壮");
		list.add(8, "布依");
		list.add(9, "朝鲜");
		list.add(10, "满");
		list.add(11, "侗");
		list.add(12, "瑶");
		list.add(13, "白");
		list.add(14, "土家");
		list.add(15, "哈尼");
		list.add(16, "哈萨克");
		list.add(17, "傣");
		list.add(18, "黎");
		list.add(19, "傈僳");
		list.add(20, "佤");
		list.add(21, "畲");
		list.add(22, "高山");
		list.add(23, "拉祜");
		list.add(24, "水");
		list.add(25, "东乡");
		list.add(26, "纳西");
		list.add(27, "景颇");
		list.add(28, "柯尔克孜");
		list.add(29, "土族");
		list.add(30, "达斡尔");
		list.add(31, "仫佬");
		list.add(32, "羌");
		list.add(33, "布朗");
		list.add(34, "撒拉");
		list.add(35, "毛南");
		list.add(36, "仡佬");
		list.add(37, "傈僳");
		list.add(38, "锡伯");
		list.add(39, "阿昌");
		list.add(40, "普米");
		list.add(41, "塔吉克");
		list.add(42, "怒");
		list.add(43, "乌孜别克");
		list.add(44, "俄罗斯");
		list.add(45, "鄂温克");
		list.add(46, "崩龙");
		list.add(47, "保安");
		list.add(48, "裕固");
		list.add(49, "京");
		list.add(50, "塔塔尔");
		list.add(51, "独龙");
		list.add(52, "鄂伦春");
		list.add(53, "赫哲");
		list.add(54, "门巴");
		list.add(55, "珞巴");
		list.add(56, "基诺");
		list.add(57, "其他");
		list.add(58, "外国血统");
		return list;
	}
	/**
	 * Exact-match lookup of a label from getMZ. "其他" and "外国血统" map to "97" and "98", and unknown
	 * labels give "".
	 */
	public static String getMZID(String mz){
		return "汉".equals(mz)?"01":"蒙古".equals(mz)?"02":"回".equals(mz)?"03":"藏".equals(mz)?"04":"维吾尔".equals(mz)?"05":
			"苗".equals(mz)?"06":"彝".equals(mz)?"07":"壮".equals(mz)?"08":"布依".equals(mz)?"09":"朝鲜".equals(mz)?"10":
				"满".equals(mz)?"11":"侗".equals(mz)?"12":"瑶".equals(mz)?"13":"白".equals(mz)?"14":"土家".equals(mz)?"15":
					"哈尼".equals(mz)?"16":"哈萨克".equals(mz)?"17":"傣".equals(mz)?"18":"黎".equals(mz)?"19":"傈僳".equals(mz)?"20":
						"佤".equals(mz)?"21":"畲".equals(mz)?"22":"高山".equals(mz)?"23":"拉祜".equals(mz)?"24":"水".equals(mz)?"25":
							"东乡".equals(mz)?"26":"纳西".equals(mz)?"27":"景颇".equals(mz)?"28":"柯尔克孜".equals(mz)?"29":"土族".equals(mz)?"30":
								"达斡尔".equals(mz)?"31":"仫佬".equals(mz)?"32":"羌".equals(mz)?"33":"布朗".equals(mz)?"34":"撒拉".equals(mz)?"35":
									"毛南".equals(mz)?"36":"仡佬".equals(mz)?"37":"锡伯".equals(mz)?"38":"阿昌".equals(mz)?"39":"普米".equals(mz)?"40":
										"塔吉克".equals(mz)?"41":"怒".equals(mz)?"42":"乌孜别克".equals(mz)?"43":"俄罗斯".equals(mz)?"44":"鄂温克".equals(mz)?"45":
											"崩龙".equals(mz)?"46":"保安".equals(mz)?"47":"裕固".equals(mz)?"48":"京".equals(mz)?"49":"塔塔尔".equals(mz)?"50":
												"独龙".equals(mz)?"51":"鄂伦春".equals(mz)?"52":"赫哲".equals(mz)?"53":"门巴".equals(mz)?"54":"珞巴".equals(mz)?"55":
													"基诺".equals(mz)?"56":"其他".equals(mz)?"97":"外国血统".equals(mz)?"98":"";
	}
	/**
	 * Reads the city.txt asset line by line and returns the labels in file order. As a side effect
	 * it fills csd for getCSDID. An IOException is printed and whatever was read so far is
	 * returned.
	 */
	public static List<String> getCSD(Context activity) {
		List<String> lista = new ArrayList<String>();
		try {
			InputStream inStream = activity.getAssets().open("city.txt");
			BufferedReader br = new BufferedReader(new InputStreamReader(inStream));
			String line = null;
			int index = 0;
			while ((line = br.readLine()) != null) {
				Map<String, String> hashMap = new HashMap<String, String>();
				// Only the first two space-separated tokens are used; extra tokens are ignored. A
				// line with fewer than two tokens makes the tokenizer throw
				// NoSuchElementException, which is not caught here.
				StringTokenizer tokenizer = new StringTokenizer(line, " "); // 以空格为分割单位，分割字符串
				String code = tokenizer.nextElement().toString(); // 取第一个字段
				String label = tokenizer.nextToken(); // 取第二个字段
				// The map runs from label to code, because the UI later passes the chosen label to
				// getCSDID.
				hashMap.put(label, code);
				// csd is not cleared here, so each call appends another copy of every line.
				// getCSDID still returns the first match.
				csd.add(hashMap);
				lista.add(index, label);
				index++;
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lista;
	}
	/**
	 * Same loading pattern as getCSD, but the asset is country.txt, it splits on "=", and it fills
	 * carea for getCAREAID.
	 */
	public static List<String> getCAREA(Context activity) {
		List<String> lista = new ArrayList<String>();
		try {
			InputStream inStream = activity.getAssets().open("country.txt");
			BufferedReader br = new BufferedReader(new InputStreamReader(inStream));
			String line = null;
			int index = 0;
			while ((line = br.readLine()) != null) {
				System.out.println("line=" + line);
				Map<String, String> hashMap = new HashMap<String, String>();
				StringTokenizer tokenizer = new StringTokenizer(line, "="); // 以等号为分割单位，分割字符串
				String code = tokenizer.nextElement().toString(); // 取第一个字段
				String label = tokenizer.nextToken(); // 取第二个字段
				hashMap.put(label, code);
				carea.add(hashMap);
				lista.add(index, label);
				index++;
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lista;
	}
	
	/**
	 * Scans csd in load order and returns the code of the first map holding the key. It returns ""
	 * when getCSD has not run or no label matches.
	 */
	public static String getCSDID(String key) {
		String value;
		for (int i = 0; i < csd.size(); i++) {
			Map<String,String> map=csd.get(i);
			value =map.get(key);//取对应的value值
			if (map.containsKey(key)) {
				Log.i("Apply", "value"+value);
				return value;
			}
		}
		return "";
	}
	/**
	 * Same loading pattern as getCAREA, but for issue_unit.txt. The label shown to the user and
	 * stored as the key is the label with the code appended.
	 */
	public static List<String> getISSUE(Context activity) {
		List<String> lista = new ArrayList<String>();
		try {
			InputStream inStream = activity.getAssets().open("issue_unit.txt");
			BufferedReader br = new BufferedReader(new InputStreamReader(inStream));
			String line = null;
			int index = 0;
			while ((line = br.readLine()) != null) {
				System.out.println("line=" + line);
				Map<String, String> hashMap = new HashMap<String, String>();
				StringTokenizer tokenizer = new StringTokenizer(line, "="); // 以等号为分割单位，分割字符串
				String code = tokenizer.nextElement().toString(); // 取第一个字段
				String label = tokenizer.nextToken(); // 取第二个字段
				// For example, a line "A1=Unit" produces the key and list label "UnitA1" mapped to
				// "A1", so equal labels with different codes stay distinct.
				hashMap.put(label+code, code);
				issue.add(hashMap);
				lista.add(index, label+code);
				index++;
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lista;
	}
	
	/**
	 * Expects a label as returned by getISSUE, with its code suffix. It returns that code, or ""
	 * if getISSUE has not run or nothing matches.
	 */
	public static String getISSUEID(String key) {
		String value;
		for (int i = 0; i < issue.size(); i++) {
			Map<String,String> map=issue.get(i);
			value =map.get(key);//取对应的value值
			if (map.containsKey(key)) {
				Log.i("Apply", "value"+value);
				return value;
			}
		}
		return "";
	}
	
	/**
	 * Scans carea like getCSDID and returns "" before getCAREA has run or on no match.
	 */
	public static String getCAREAID(String key) {
		String value;
		for (int i = 0; i < carea.size(); i++) {
			Map<String,String> map=carea.get(i);
			value =map.get(key);//取对应的value值
			if (map.containsKey(key)) {
				return value;
			}
		}
		return "";
	}
	
	public static List<String> getHYZK(){
		List<String> list = new ArrayList<String>();
		list.add(0, "未婚");
		list.add(1, "已婚");
		list.add(2, "丧偶");
		list.add(3, "离婚");
		list.add(4, "其他");
		return list;
	}
	/**
	 * "其他" maps to "9", not "5", so the codes do not follow list position. Unknown labels give "".
	 */
	public static String getHYZKID(String hy){
		return "未婚".equals(hy)?"1":"已婚".equals(hy)?"2":"丧偶".equals(hy)?"3":"离婚".equals(hy)?"4":"其他".equals(hy)?"9":"";
	}
	
	/**
	 * Parses a JSON array of slot objects into listMap and announces completion by broadcast. Each
	 * object must carry the string fields WSYYRQ, WSYYSJ and SLDW.
	 */
	public static void parseJSON(Context context, String json) {
		// A fresh list is assigned on every call, so slots from an earlier parse are discarded
		// even if this parse then fails.
		listMap = new ArrayList<Map<String, Map<String, String>>>();
		String sldw;
		String wsyyrq;
		String wsyysj;
		try {
			JSONArray jsonArray = new JSONArray(json);
			System.currentTimeMillis();
			for(int i = 0; i < jsonArray.length(); i++){
				Map<String, String> map;
				// Each array element gets its own outer and inner map, so repeated SLDW or date
				// values across elements are all kept as separate listMap entries.
				Map<String, Map<String, String>> mapMap = new HashMap<String, Map<String,String>>();
				JSONObject jo = jsonArray.getJSONObject(i);
				// getString throws JSONException when a field is missing. That jumps to the catch
				// block, leaving listMap with only the elements parsed before it.
				wsyyrq = jo.getString("WSYYRQ");
				wsyysj = jo.getString("WSYYSJ");
				sldw = jo.getString("SLDW");
				map = new HashMap<String, String>();
				map.put(wsyyrq, wsyysj);
				mapMap.put(sldw, map);
				listMap.add(mapMap);
			}
			Intent intent;
			// The broadcast is sent only after every element has been added, so a receiver can
			// read listMap right away. On a parse error no broadcast is sent.
			intent = new Intent(PARSER_JSON_INTENT);
			context.sendBroadcast(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fetches an ApplyDateUtils for the context through getInstent and calls its deleteTab.
	 */
	public static void deleteTab(Context context) {
		ApplyDateUtils applyDateUtils = ApplyDateUtils.getInstent(context);
		applyDateUtils.deleteTab();
	}
	
	/**
	 * Decides by prefix. Anything that starts with neither "普通护照" nor "往来港澳", including an empty
	 * string, gets "25".
	 */
	public static String getZJZLId(String zjzl) {
		return zjzl.startsWith("普通护照") ? "14" : zjzl.startsWith("往来港澳") ? "21" : "25";
	}
	
	public static List<String> getZJZL() {
		List<String> list = new ArrayList<String>();
		list.add(0, "广州户籍居民");
		list.add(1, "非广州户籍居民");
		list.add(2, "取消预约申请");
		return list;
	}
	
	/**
	 * Takes a JSON array of objects and returns, for each one, a fixed slice of its serialized
	 * text. An invalid array is printed and the items gathered so far are returned.
	 */
	public static List<String> parserDate(String array) {
		List<String> list = new ArrayList<String>();
		try {
			JSONArray jsonArray = new JSONArray(array);
			for(int y = 0; y < jsonArray.length(); y ++) {
				JSONObject jsonObject = (JSONObject) jsonArray.get(y);
				String json = new String(jsonObject.toString());
				// Drops the first seven and last two characters of the object's text. For example,
				// {"ab":"xyz"} is twelve characters long, so substring(7, 10) gives xyz. The slice
				// only yields the bare value when the single key is two characters long.
				list.add(y, json.substring(7, json.length() - 2));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Each one-hour slot maps to the hour at which it ends; for example, "13:30-14:30" gives "14".
	 * Any text not among these eight slots gives "".
	 */
	public static String getTimeCode(String time) {
		String timeCode = "";
		if("08:30-09:30".equals(time)) {
			timeCode = "09";
		} else if("09:30-10:30".equals(time)) {
			timeCode = "10";
		} else if("10:30-11:30".equals(time)) {
			timeCode = "11";
		} else if("12:30-13:30".equals(time)) {
			timeCode = "13";
		} else if("13:30-14:30".equals(time)) {
			timeCode = "14";
		} else if("14:30-15:30".equals(time)) {
			timeCode = "15";
		} else if("15:30-16:30".equals(time)) {
			timeCode = "16";
		} else if("16:30-17:30".equals(time)) {
			timeCode = "17";
		}
		return timeCode;
	}
	
	/**
	 * Turns a compact 6 to 8 character value into the form yyyy-mm-dd, zero-padding one-digit
	 * parts. Lengths outside 6 to 8 give "".
	 */
	public static String caseDateFarmat(String data) {
		String dateFarmat = "";
		String year;
		String month;
		String day;
		if(data.length() >= 6 && data.length() <= 8) {
			// With six characters, month and day are one character each. For example, "abcdef"
			// gives "abcd-0e-0f", while the seven-character "abcdefg" gives "abcd-ef-0g".
			if(data.length() == 6) {
				year = data.substring(0, 4);
				month = "-" + "0" + data.substring(4, 5);
				day = "-" + "0" + data.substring(5, 6);
				dateFarmat = year + month + day;
			} else if(data.length() == 7){
				year = data.substring(0, 4);
				month = "-" + data.substring(4, 6);
				day = "-" + "0" + data.substring(6, 7);
				dateFarmat = year + month + day;
			} else if(data.length() == 8){
				year = data.substring(0, 4);
				month = "-" + data.substring(4, 6);
				day = "-" + data.substring(6, 8);
				dateFarmat = year + month + day;
			}
		}
		return dateFarmat;
	}
	
	/**
	 * Keeps everything before the last eight characters and the last four, putting "****" in place
	 * of the four between them. For example, "abcdefghijk" (11 characters) gives "abc****hijk".
	 * Input shorter than eight characters makes substring throw StringIndexOutOfBoundsException.
	 */
	public static String parserMobile(String s){
		String head,tail;
		head = s.substring(0, s.length() - 8);
		tail = s.substring(s.length() - 4, s.length());
		return head + "****" + tail;
	}
	
	/**
	 * Masks all but the last character, one star per hidden character; for example, "abc" gives
	 * "**c". Only names of two to four characters are handled; any other length gives "".
	 */
	public static String parserName(String name){
		String returnName = "";
		String lastChar = "";
		if(name.length() == 2){
			lastChar = name.substring(1, 2);
			returnName = "*" + lastChar;
		} else if(name.length() == 3){
			lastChar = name.substring(2, 3);
			returnName = "**" + lastChar;
		} else if(name.length() == 4){
			lastChar = name.substring(3, 4);
			returnName = "***" + lastChar;
		}
		return returnName;
	}
	
	public static List<String> getGoZone(){
		List<String> list = new ArrayList<String>();
		list.add("香港");
		list.add("澳门");
		return list;
	}
	
	/**
	 * Choices for a reason. "商务" and "夫妻探亲" give the same pair, and any other reason gives an
	 * empty list.
	 */
	public static List<String> getRecode2HKQZZL(String res){
		List<String> list = new ArrayList<String>();
		if(res.equals("个人旅游") || res.equals("团队旅游")){
			list.add("三个月一次");
			list.add("三个月二次");
		}else if(res.equals("商务")) {
			list.add("三个月一次");
			list.add("三个月多次");
		}else if(res.equals("夫妻探亲")){
			list.add("三个月一次");
			list.add("三个月多次");
		}
		
		return list;
	}
	
	/**
	 * "逗留" gets only "多次有效". Every other reason starts with "三个月一次" and may add more; for example,
	 * "商务" gives three items, while an unrecognised reason gives just that first one.
	 */
	public static List<String> getHKQZZL(String res){
		List<String> hks = new ArrayList<String>();
		if(res.equals("逗留")){
			hks.add("多次有效");
		}else{
			hks.add("三个月一次");
			if(res.equals("探亲")){
				hks.add("三个月多次");
			}else if(res.equals("商务")){
				hks.add("三个月多次");
				hks.add("一年多次");
			}else if(res.equals("团队旅游")){
				hks.add("三个月二次");
				hks.add("一年一次");
				hks.add("一年二次");
			}else if(res.equals("个人旅游")){
				hks.add("三个月二次");
				hks.add("一年一次");
				hks.add("一年二次");
			}
		}
		return hks;
	}
	
	/**
	 * Same structure as getHKQZZL, except that "个人旅游" adds only "一年一次", giving two items instead
	 * of four.
	 */
	public static List<String> getAMQZZL(String res){
		List<String> ams = new ArrayList<String>();
		if(res.equals("逗留")){
			ams.add("多次有效");
		}else{
			ams.add("三个月一次");
			if(res.equals("探亲")){
				ams.add("三个月多次");
			}else if(res.equals("商务")){
				ams.add("三个月多次");
				ams.add("一年多次");
			}else if(res.equals("团队旅游")){
				ams.add("三个月二次");
				ams.add("一年一次");
				ams.add("一年二次");
			}else if(res.equals("个人旅游")){
				ams.add("一年一次");
			}
		}
		return ams;
	}
	
	/**
	 * Always returns exactly two items: "三个月一次" or "六个月一次" depending on whether the reason is
	 * "团队旅游", followed by "多次有效".
	 */
	public static List<String> getRecode2TWQZZL(String res){
		List<String> list = new ArrayList<String>();
		if(res.equals("团队旅游")){
			list.add("三个月一次");
		}else{
			list.add("六个月一次");
		}
		list.add("多次有效");
		return list;
	}
	
	/**
	 * Collects the distinct dates offered for one SLDW, in the order first seen in the JSON.
	 * listMap must already be set by parseJSON; while it is still null, size() throws
	 * NullPointerException.
	 */
	public static List<String> getDate(String sldw) {
		List<String> listDate = new ArrayList<String>();
		for(int i = 0; i < listMap.size(); i++){
			Map<String, Map<String, String>> map = listMap.get(i);
			if(map.containsKey(sldw)){
				Map<String, String> mapDate = map.get(sldw);
				Iterator it = mapDate.keySet().iterator();
				// The inner map built by parseJSON holds exactly one entry, so the first key is
				// that element's only date.
				String date = (String) it.next();
				// indexOf skips dates already added, so three elements with the same date for one
				// SLDW produce one entry.
				if(listDate.indexOf(date) < 0){
					listDate.add(date);
				}
			}
		}
		return listDate;
	}
	
	/**
	 * Returns the times from every listMap element that matches both SLDW and date, in JSON order;
	 * duplicates are kept. Like getDate, it needs parseJSON to have run first.
	 */
	public static List<String> getDateTime(String sldw, String date) {
		List<String> listDate = new ArrayList<String>();
		for(int i = 0; i < listMap.size(); i++){
			Map<String, Map<String, String>> map = listMap.get(i);
			if(map.containsKey(sldw)){
				Map<String, String> mapDate = map.get(sldw);
				Iterator it = mapDate.keySet().iterator();
				String dateTime = (String) it.next();
				// The date is compared to the element's only key, so mapDate.get(date) reads that
				// element's time.
				if(dateTime.equals(date)){
					listDate.add(mapDate.get(date));
				}
			}
		}
		return listDate;
	}
	
	public static List<String> getSWGoZone(){
		List<String> list = new ArrayList<String>();
		list.add("香港");
		return list;
	}
	
	/**
	 * Non-students get "商务" first, followed by the three reasons everyone gets.
	 */
	public static List<String> getGAReason2(boolean isStudent){
		List<String> list = new ArrayList<String>();
		if(!isStudent){
			list.add("商务");
		}
		list.add("个人旅游");
		list.add("团队旅游");
		list.add("逗留");
		return list;
	}
	
	/**
	 * Fixed list of 31 region names in a set order; no codes are attached.
	 */
	public static List<String> initQFD(){
		List<String> list = new ArrayList<String>();
		list.add("北京");
		list.add("天津");
		list.add("上海");
		list.add("重庆");
		list.add("河北");
		list.add("山西");
		list.add("内蒙古");
		list.add("辽宁");
		list.add("吉林");
		list.add("黑龙江");
		list.add("江苏");
		list.add("浙江");
		list.add("安徽");
		list.add("福建");
		list.add("江西");
		list.add("山东");
		list.add("河南");
		list.add("湖北");
		list.add("湖南");
		list.add("广东");
		list.add("广西");
		list.add("海南");
		list.add("四川");
		list.add("贵州");
		list.add("云南");
		list.add("西藏");
		list.add("陕西");
		list.add("甘肃");
		list.add("青海");
		list.add("宁夏");
		list.add("新疆");
		return list;
	}
	
	/**
	 * 根据区的代码得到区的名字
	 * @param code
	 * @return
	 */
	public static final String getGZHK(String code){
		// Six-character codes are compared exactly, and any code not listed returns "".
		String gzAreaName = "";
		if("440103".equals(code)){
			gzAreaName = "广州市荔湾区";
		}else if("440104".equals(code)){
			gzAreaName = "广州市越秀区";
		}else if("440105".equals(code)){
			gzAreaName = "广州市海珠区";
		}else if("440106".equals(code)){
			gzAreaName = "广州市天河区";
		}else if("440111".equals(code)){
			gzAreaName = "广州市白云区";
		}else if("440112".equals(code)){
			gzAreaName = "广州市黄埔区";
		}else if("440113".equals(code)){
			gzAreaName = "广州市番禺区";
		}else if("440114".equals(code)){
			gzAreaName = "广州市花都区";
		}else if("440116".equals(code)){
			gzAreaName = "广州市萝岗区";
		}else if("440183".equals(code)){
			gzAreaName = "增城市";
		}else if("440115".equals(code)){
			gzAreaName = "广州市南沙区";
		}else if("440184".equals(code)){
			gzAreaName = "从化市";
		}
		return gzAreaName;
	}
	
	
	/**
	 * Like exitHKReasonStyle but filtered by userType. "个人旅游", "团队旅游" and "其他" all take the first
	 * branch and get four choices whatever the userType.
	 */
	public static List<String> exitHKReasonStyle2 (String userType, String res){
		List<String> list = new ArrayList<String>();
		if(res.equals("个人旅游") || res.equals("团队旅游") || res.equals("其他")){
			list.add("三个月一次");
			list.add("三个月二次");
			list.add("一年一次");
			list.add("一年二次");
		}else if(res.equals("商务")) {
			// userType "2" (the code getUserTypeId gives "在读大学生") gets no choices for "商务".
			if(!userType.equals("2")){
				list.add("三个月一次");
				list.add("三个月多次");
				list.add("一年多次");
			}
		}else if(res.equals("夫妻探亲")){
			// Only userTypes "1", "2", "7" and "8" receive choices for "夫妻探亲"; any other type gets
			// an empty list.
			if(userType.equals("1") || userType.equals("2") || userType.equals("7") || userType.equals("8")){
				list.add("三个月一次");
				list.add("三个月多次");
				list.add("一年多次");
			}
		}else if(res.equals("其他")){
			if(userType.equals("1") || userType.equals("2") || userType.equals("7") || userType.equals("8")){
				list.add("三个月一次");
				list.add("三个月二次");
				list.add("一年一次");
				list.add("一年二次");
			}
		}
		return list;
	}
	
	
	/**
	 * Macau counterpart of exitHKReasonStyle2. The travel reasons get two choices, and "商务" is
	 * again withheld from userType "2".
	 */
	public static List<String> exitMAReasonStyle2(String userType, String res){
		List<String> list = new ArrayList<String>();
		if(res.equals("个人旅游") || res.equals("团队旅游")){
			list.add("三个月一次");
			list.add("一年一次");
		}else if(res.equals("商务")) {
			if(!userType.equals("2")){
				list.add("三个月一次");
				list.add("三个月多次");
				list.add("一年多次");
			}
		}else if(res.equals("夫妻探亲")){
			if(userType.equals("1") || userType.equals("2") || userType.equals("7") || userType.equals("8")){
				list.add("三个月一次");
				list.add("三个月多次");
			}
		}else if(res.equals("其他")){
			if(userType.equals("1") || userType.equals("2") || userType.equals("7") || userType.equals("8")){
				list.add("三个月一次");
				list.add("三个月二次");
				list.add("一年一次");
				list.add("一年二次");
			}
		}
		return list;
	}

	/**
	 * 获取签注种类名称列表
	 * @param qzzl
	 * @return
	 */
	public static final List<String> getQZZLList(String qzzl){
		// Splits a comma-separated code string and turns each code into its label. StringTokenizer
		// skips empty tokens, so "01,,04" gives the same two labels as "01,04".
		StringTokenizer stringTokenizer = new StringTokenizer(qzzl, ",");
		String token;
		List<String> qzzlList = new ArrayList<String>();
        while (stringTokenizer.hasMoreElements()) {
			token = stringTokenizer.nextToken();
			Log.i("Token", "token----> "+token);
			// getQZZL returns null for an unknown code such as "08", so the result list can
			// contain null items.
			qzzlList.add(getQZZL(token));
		}
        return qzzlList;
	}
	
	/**
	 * 根据签注种类代码获取名称
	 * @param qzzlCode
	 * @return
	 */
	public static final String getQZZL(String qzzlCode) {
		// Code "08" is not handled, so it and any other unlisted code return null.
		String qzzl = null;
		if (qzzlCode.equals("01")) {
			qzzl = "三个月一次";
		}else if (qzzlCode.equals("02")) {
			qzzl = "三个月二次";
		}else if(qzzlCode.equals("03")){
			qzzl = "三个月多次";
		}else if (qzzlCode.equals("04")) {
			qzzl = "一年一次";
		}else if(qzzlCode.equals("05")){
			qzzl  = "一年二次";
		}else if(qzzlCode.equals("06")){
			qzzl = "一年多次";
		} else if(qzzlCode.equals("07")){
			qzzl = "六个月一次";
		}else if(qzzlCode.equals("09")){
			qzzl = "多次有效";
		}
		return qzzl;
	}
	
	/**
	 * 根据签注种类获取签注种类在后端的代码
	 * @param qzzl
	 * @return
	 */
	public static String getIDByQZZL(String qzzl){
		// Inverse of getQZZL for the same eight labels; an unknown label gives null rather than
		// "".
		return qzzl.equals("三个月一次")?"01":qzzl.equals("三个月二次")?"02":qzzl.equals("三个月多次")?"03":
			qzzl.equals("一年一次")?"04":qzzl.equals("一年二次")?"05":qzzl.equals("一年多次")?"06":
				qzzl.equals("六个月一次")?"07":qzzl.equals("多次有效")?"09":null;
	}
	
	
	/**
	 * 根据用户类别获取补照类别
	 * @param userType
	 * @return
	 */
	public static List<String> getPTHZByUserType(String userType){
		// Offers the short category labels that getIDByBZLB understands; userType "10" does not
		// get "首次申请".
		List<String> hzs = new ArrayList<String>();
		if(!userType.equals("10")){
			hzs.add("首次申请");
		}
		hzs.add("失效重新申请");
		hzs.add("补发");
		hzs.add("换发");
		hzs.add("加注");
		return hzs;
	}
	
	/**
	 * 根据补照类别获取代码
	 * @param bzlb
	 * @return
	 */
	public static String getIDByBZLB(String bzlb){
		// Each branch accepts both the short labels from getPTHZByUserType and the longer labels
		// used elsewhere; for example, "补发" and "遗失补发" both give "21". Unmatched labels return
		// null.
		String id = null;
		if(bzlb.equals("首次申请") || bzlb.equals("通行证及签注")){
			id = "11";
		}else if(bzlb.equals("失效重新申请")){
			id = "13";
		}else if(bzlb.equals("补发") || bzlb.equals("遗失补发")){
			id = "21";
		}else if(bzlb.equals("换发") || bzlb.equals("到期换发") || bzlb.equals("旧证换发")){
			id = "31";
		}else if(bzlb.equals("持证申请签注")){
			id= "92";
		}else if(bzlb.equals("加注")){
			id = "93";
		}else if(bzlb.equals("持证申请签加注")){
			id = "91";
		}
		return id;
	}
	
	
	/**
	 * 根据补照类别代码获取补照类别
	 * @param id
	 * @return
	 */
	public static String getBZLBByID(String id){
		// Code "31" always comes back as "旧证换发", even if "换发" or "到期换发" was chosen. Unknown codes
		// give "".
		return id.equals("11")?"通行证及签注":id.equals("13")?"失效重新申请":id.equals("21")?"遗失补发":
			id.equals("31")?"旧证换发":id.equals("91")?"持证申请签加注":id.equals("92")?"持证申请签注":
				id.equals("93")?"加注":"";
	}
	
	/**
	 * 获取性别
	 * @param context
	 * @return
	 */
	public static List<String>  getXB(Context context){
		List<String> xb = new ArrayList<String>();
		// Two localized string resources, in the order "man" then "woman"; callers that pick by
		// position depend on this order.
		xb.add(context.getString(R.string.man));
		xb.add(context.getString(R.string.woman));
		return xb;
	}
	
	/**
	 * 获取临出境临时来华签注种类
	 * @return
	 */
	public static List<String> getLHSF(){
		// Labels correspond one to one with the codes in getIDByLHSF.
		List<String> type = new ArrayList<String>();
		type.add("工程技术人员");
		type.add("高级工程技术人员");
		type.add("高级工程技术人员家属");
		type.add("普通工程技术人员");
		type.add("普通工程技术人员家属");
		type.add("大学以上就读学生家属");
		type.add("中学生家属");
		type.add("小学生家属");
		type.add("学龄前儿童");
		type.add("学龄前儿童父母");
		type.add("临时入境人员");
		type.add("寄养儿童");
		type.add("访友者");
		type.add("亲属");
		type.add("旅游者");
		type.add("患者");
		type.add("商务人员");
		type.add("短期交流人员（科教文卫、进修实习等）");
		type.add("置业人员");
		type.add("志愿者");
		type.add("侨民");
		type.add("难民");
		type.add("参加国际性大型活动人员");
		type.add("宗教人员");
		type.add("不便分类的其他临时入境人员");
		type.add("其他人员");
		return type;
	}
	
	/**
	 * 根据临出境临时来华签注种类获取代码
	 * @param qztype
	 * @return
	 */
	public static String getIDByLHSF(String qztype){
		// Codes are not all numeric; for example, "置业人员" gives "8A" and "宗教人员" gives "8G". Unknown
		// labels give null.
		return qztype.equals("工程技术人员")?"40":qztype.equals("高级工程技术人员")?"41":qztype.equals("高级工程技术人员家属")?"42":
			qztype.equals("普通工程技术人员")?"43":qztype.equals("普通工程技术人员家属")?"44":
				qztype.equals("大学以上就读学生家属")?"62":qztype.equals("中学生家属")?"64":
					qztype.equals("小学生家属")?"66":qztype.equals("学龄前儿童")?"67":
						qztype.equals("学龄前儿童父母")?"68":qztype.equals("临时入境人员")?"80":
							qztype.equals("寄养儿童")?"81":qztype.equals("访友者")?"82":
								qztype.equals("亲属")?"83":qztype.equals("旅游者")?"84":
									qztype.equals("患者")?"85":qztype.equals("商务人员")?"86":
										qztype.equals("短期交流人员（科教文卫、进修实习等）")?"87":qztype.equals("置业人员")?"8A":
											qztype.equals("志愿者")?"8B":qztype.equals("侨民")?"8C":
												qztype.equals("难民")?"8D":qztype.equals("参加国际性大型活动人员")?"8E":
													qztype.equals("宗教人员")?"8G":qztype.equals("不便分类的其他临时入境人员")?"8Z":
														qztype.equals("其他人员")?"99":null;
	}
	
	/**
	 * 获取口岸签证签注类型
	 * @return
	 */
	public static List<String> getXCQZTYPE(){
		// The trailing comment on each item is the code getIDByXCQZTYPE returns for that label.
		List<String> type = new ArrayList<String>();
		type.add("乘务签证");//C
		type.add("定居签证");//D
		type.add("特区旅游签证");//E
		type.add("访问签证");//F
		type.add("过境签证");//G
		type.add("绿卡");//I
		type.add("常住记者签证");//J1
		type.add("临时来华记者签证");//J2
		type.add("居留许可");//JL
		type.add("旅游签证");//L
		type.add("贸易签证");//M
		type.add("免办签证");//MQ
		type.add("其他");//Q
		type.add("长期团聚签证");//Q1
		type.add("短期团聚签证");//Q2
		type.add("人才签证");//R
		type.add("APEC商务旅行卡");//S
		type.add("长期私人事务签证");//S1
		type.add("短期私人事务签证");//S2
		type.add("团体签证");//T
		type.add("停留签证");//TL
		type.add("公务签证");//U
		type.add("无签证");//V
		type.add("外交签证");//W
		type.add("学习签证");//X
		type.add("长期学习签证");//X1
		type.add("短期学习签证");//X2
		type.add("礼遇签证");//Y
		type.add("签证延期");//YQ
		type.add("职业(工作)签证");//Z
		return type;
	}
	
	/**
	 * 根据签证类型获取代码
	 * @param type
	 * @return
	 */
	public static String getIDByXCQZTYPE(String type){
		// Exact-match lookup against the labels of getXCQZTYPE; an unknown label gives null.
		return type.equals("乘务签证")?"C":type.equals("定居签证")?"D":type.equals("特区旅游签证")?"E":
			type.equals("访问签证")?"F":type.equals("过境签证")?"G":type.equals("绿卡")?"I":
				type.equals("常住记者签证")?"J1":type.equals("临时来华记者签证")?"J2":
					type.equals("居留许可")?"JL":type.equals("旅游签证")?"L":type.equals("贸易签证")?"M":
						type.equals("免办签证")?"MQ":type.equals("其他")?"Q":
							type.equals("长期团聚签证")?"Q1":type.equals("短期团聚签证")?"Q2":
								type.equals("人才签证")?"R":type.equals("APEC商务旅行卡")?"S":
									type.equals("长期私人事务签证")?"S1":type.equals("短期私人事务签证")?"S2":
										type.equals("团体签证")?"T":type.equals("停留签证")?"TL":
											type.equals("公务签证")?"U":type.equals("无签证")?"V":
												type.equals("外交签证")?"W":type.equals("学习签证")?"X":
													type.equals("长期学习签证")?"X1":type.equals("短期学习签证")?"X2":
														type.equals("礼遇签证")?"Y":type.equals("签证延期")?"YQ":
															type.equals("职业(工作)签证")?"Z":null;
	}
	
	/**
	 * 获取签证类别
	 * @return
	 */
	public static List<String> getQZTYPE(){
		// These labels are shorter than the matching ones in getXCQZTYPE, so they must be coded
		// with getIDByQZTYPE and not getIDByXCQZTYPE.
		List<String> qztype = new ArrayList<String>();
		qztype.add("旅游签证");
		qztype.add("短期团聚");
		qztype.add("短期私人事务");
		return qztype;
	}
	
	/**
	 * 根据签证类别获取代码
	 * @param qztype
	 * @return
	 */
	public static String getIDByQZTYPE(String qztype){
		// Three labels map to "L", "Q2" and "S2"; anything else gives null.
		return qztype.equals("旅游签证")?"L":qztype.equals("短期团聚")?"Q2":qztype.equals("短期私人事务")?"S2":null;
	}
	
	/**
	 * 获取申请事由
	 * @return
	 */
	public static List<String> getSqreason(){
		List<String> qztype = new ArrayList<String>();
		qztype.add("旅游");
		qztype.add("探亲访友");
		qztype.add("就医");
		qztype.add("其他");
		return qztype;
	}
	
	/**
	 * 获取申请事由ID
	 */
	public static String getIDBySqreason(String qztype){
		// Codes for the four labels of getSqreason; an unlisted label gives null.
		return qztype.equals("旅游")?"05":qztype.equals("探亲访友")?"06":
			qztype.equals("就医")?"14":qztype.equals("其他")?"99":null;
	}
	
	/**
	 * 获取入境有效次数
	 * @return
	 */
	public static List<String> getValids(){
		List<String> qztype = new ArrayList<String>();
		qztype.add("零次");
		qztype.add("一次出入境");
		qztype.add("二次有效");
		qztype.add("一次出境");
		qztype.add("一次入境");
		qztype.add("多次有效");
		return qztype;
	}
	
	/**
	 * 获取入境有效次数代码
	 */
	public static String getIDByValid(String qztype){
		// Codes run from "0" to "4" for the first five labels, and "多次有效" gives "9". Unknown
		// labels give null.
		return qztype.equals("零次")?"0":qztype.equals("一次出入境")?"1":qztype.equals("二次有效")?"2":
			qztype.equals("一次出境")?"3":qztype.equals("一次入境")?"4":qztype.equals("多次有效")?"9":null;
	}
	
	/**
	 * 获取出入境关系
	 * @return
	 */
	public static List<String> getCRJQSGX(){
		List<String> qsgx = new ArrayList<String>();
		qsgx.add("配偶");
		qsgx.add("父母");
		qsgx.add("子");
		qsgx.add("女");
		qsgx.add("兄弟姐妹");
		qsgx.add("其他亲属");
		qsgx.add("养子");
		qsgx.add("养女");
		qsgx.add("孙子、孙女或外孙子、外孙女");
		qsgx.add("祖父母或外祖父母");
		qsgx.add("非亲属");
		return qsgx;
	}
	
	/**
	 * 获取出入境关系ID
	 */
	public static String getIDByCRJQSGX(String qsgx){
		// Codes do not follow list order; for example, "父母" is "50" while "子" is "20". Unknown
		// labels give null.
		return qsgx.equals("配偶")?"10":qsgx.equals("父母")?"50":qsgx.equals("子")?"20":
			qsgx.equals("女")?"30":qsgx.equals("兄弟姐妹")?"70":qsgx.equals("其他亲属")?"97":
				qsgx.equals("养子")?"27":qsgx.equals("养女")?"37":
					qsgx.equals("孙子、孙女或外孙子、外孙女")?"40":qsgx.equals("祖父母或外祖父母")?"60":
						qsgx.equals("非亲属")?"99":null;
	}
	
	/**
	 * 获取有关系获取申请信息可以申请的关系
	 * @return
	 */
	public static List<String> getQSGX(){
		List<String> qsgx = new ArrayList<String>();
		qsgx.add("配偶");
		qsgx.add("父母");
		qsgx.add("子");
		qsgx.add("女");
		qsgx.add("兄弟姐妹");
		qsgx.add("其他亲属");
		return qsgx;
	}
	
	/**
	 * 获取有关系获取申请信息可以申请的关系ID
	 */
	public static String getIDByQSGX(String qsgx){
		// Same codes as getIDByCRJQSGX, limited to the six labels of getQSGX; other labels give
		// null.
		return qsgx.equals("配偶")?"10":qsgx.equals("父母")?"50":qsgx.equals("子")?"20":
			qsgx.equals("女")?"30":qsgx.equals("兄弟姐妹")?"70":qsgx.equals("其他亲属")?"97":null;
	}
	
	/**
	 * 获取港澳办签注证件类型
	 * @return
	 */
	public static List<String> getUserType(){
		List<String> uts = new ArrayList<String>();
		uts.add("就业人员");
		uts.add("在读大学生");
		uts.add("广州市户籍人员配偶");
		uts.add("已备案商务人员");
		uts.add("广州市户籍人员子女");
		uts.add("非广州市户籍就业人员配偶");
		uts.add("非广州市户籍就业人员子女");
		uts.add("非广州市户籍在读大学生配偶");
		uts.add("非广州市户籍在读大学生子女");
		uts.add("60岁以上老人");
		uts.add("就近换发证件人员");
		
		return uts;
	}
	
	/**
	 * 根据港澳办签注证件类型获取证件ID
	 * @param userType
	 * @return
	 */
	public static final String getUserTypeId(String userType){
		// "60岁以上老人" and "就近换发证件人员" map to "9" and "10", while the two 在读大学生 relatives map to "11"
		// and "12", so IDs do not follow list order. Unknown labels give "".
		String userTypeId = "";
		if("就业人员".equals(userType)){
			userTypeId = "1";
		}else if("在读大学生".equals(userType)){
			userTypeId = "2";
		}else if("广州市户籍".equals(userType)){
			userTypeId = "3";
		}else if("广州市户籍人员配偶".equals(userType)){
			userTypeId = "4";
		}else if("已备案商务人员".equals(userType)){
			userTypeId = "5";
		}else if("广州市户籍人员子女".equals(userType)){
			userTypeId = "6";
		}else if("非广州市户籍就业人员配偶".equals(userType)){
			userTypeId = "7";
		}else if("非广州市户籍就业人员子女".equals(userType)){
			userTypeId = "8";
		}else if("非广州市户籍在读大学生配偶".equals(userType)){
			userTypeId = "11";
		}else if("非广州市户籍在读大学生子女".equals(userType)){
			userTypeId = "12";
		}else if("60岁以上老人".equals(userType)){
			userTypeId = "9";
		}else if("就近换发证件人员".equals(userType)){
			userTypeId = "10";
		}
		return userTypeId;
	}
	
	/**
	 * 根据用户类型ID获取用户类型
	 * @param userType
	 * @return
	 */
	public static String getUserTypeByID(String userType){
		// Reverses getUserTypeId. Any ID not matched, including "10", null or an unknown value,
		// falls through to "就近换发证件人员".
		return "1".equals(userType)?"就业人员":"2".equals(userType)?"在读大学生":
			"3".equals(userType)?"广州市户籍":"4".equals(userType)?"广州市户籍人员配偶":
				"5".equals(userType)?"已备案商务人员":"6".equals(userType)?"广州市户籍人员子女":
					"7".equals(userType)?"非广州市户籍就业人员配偶":"8".equals(userType)?"非广州市户籍就业人员子女":
						"11".equals(userType)?"非广州市户籍在读大学生配偶":"12".equals(userType)?"非广州市户籍在读大学生子女":
							"9".equals(userType)?"60岁以上老人":"就近换发证件人员";
	}
	
	/**
	 * 根据出境事由id获取出境事由
	 * @param cjsy
	 * @return
	 */
	public static String getCJSYByID(String cjsy){
		// Recovers labels for ten of the codes that getCJSYID produces; every other code, such as
		// "01" or "99", comes back as "其他".
		return cjsy.equals("02")?"商务":cjsy.equals("04")?"经贸交流":cjsy.equals("06")?"就学":
			cjsy.equals("08")?"个人旅游":cjsy.equals("09")?"团队旅游":cjsy.equals("10")?"探亲":
				cjsy.equals("11")?"乘务":cjsy.equals("13")?"定居":
					cjsy.equals("14")?"应邀":cjsy.equals("17")?"逗留":"其他";
	}
	
	/**
	 * 获取申请类型
	 * @return
	 */
	public static List<String> getSQLX(){
		List<String> sqlx = new ArrayList<String>();
		sqlx.add("通行证和签注");
		sqlx.add("仅申请通行证");
		sqlx.add("仅申请签注");
		return sqlx;
	}
	
	/**
	 * 根据申请类型描述获取代码
	 * @param desc
	 * @return
	 */
	public static String getIDBySQLXDesc(String desc){
		// Codes are lowercase identifiers rather than digits; an unlisted description gives null.
		return desc.equals("通行证和签注")?"txzqz":desc.equals("仅申请签注")?"sqqz":
			desc.equals("仅申请通行证")?"sqtxz":null;
	}

}
