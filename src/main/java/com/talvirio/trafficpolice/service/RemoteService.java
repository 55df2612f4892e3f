/*
 * Talks to the traffic server's SOAP services through ksoap2, and to its update service through
 * one plain HTTP XML post, then turns the replies into model objects. Each SOAP method builds a
 * SoapObject request from named or positional properties, puts it in a SOAP 1.0 or 1.1 envelope
 * and sends it through an HttpTransportSE. That transport comes either from HttpUtil or is built
 * with a 30000 ms timeout. The parse helpers take a returned SoapObject and map selected child
 * objects to RoadInfoDetail or RoadEventInfo. getUpdateInfo chains httpCall and getXMLNodeValue,
 * and no state is kept between calls.
 */
package com.talvirio.trafficpolice.service;

import com.talvirio.trafficpolice.setting.ServerSetting;

import android.util.Log;

import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.model.RoadEventInfo;
import com.talvirio.trafficpolice.model.RoadInfoDetail;
import com.talvirio.trafficpolice.model.UpdateInfo;
import com.talvirio.trafficpolice.utils.HttpUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteService {
	private static final String LOG_TAG = "RemoteService";

	/**
	 * Sends one SOAP 1.1 request whose action is the namespace joined directly to the method name,
	 * and returns the raw response body.
	 */
	public static SoapObject remoteCall(String URL, String NAMESPACE, String METHOD, Map<String, Object> params)
			throws Exception {
		String SOAP_ACTION = NAMESPACE + METHOD;
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD);
		if (params != null) {
			for (String key : params.keySet()) {
				// Every map value must be a String; any other type throws ClassCastException here,
				// before the try block, so it reaches the caller unchanged.
				rpc.addProperty(key, (String) params.get(key));
			}
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// The dotNet flag makes ksoap2 qualify child elements with the namespace, as .NET services
		// expect.
		envelope.dotNet = true;
		envelope.bodyOut = rpc;
		envelope.setOutputSoapObject(rpc);
		HttpTransportSE ht = HttpUtil.getHttpTransportSE(URL);
		try {
			ht.call(SOAP_ACTION, envelope);
			return (SoapObject) envelope.bodyIn;
		} catch (Exception e) {
			// Transport, parsing and cast failures all become one fixed-message exception, and the
			// original cause is not attached.
			throw new Exception("获取路况信息出错！");
		}
	}

	/**
	 * Unlike the other callers, this method never throws for call or response errors; it logs them
	 * and returns null, so a null result can mean either failure or an empty reply.
	 */
	public static Object getResponse(String namespace, String url, String methodName,Object... parameters) {
		Object  result= null;
		SoapObject request = new SoapObject(namespace, methodName);
		
		int len=0;
		for(Object param:parameters){
			// Parameters are named by position, so three arguments go out as arg0, arg1 and arg2
			// in the order given.
			request.addProperty("arg"+len, param);
			 len++;
		}
		 
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = request;
		envelope.dotNet=false;
		envelope.setOutputSoapObject(request);

		HttpTransportSE ht = new HttpTransportSE(url,30000);
		ht.debug=true;

		try {
			// A null SOAP action is sent, and call errors are only logged, so execution always
			// goes on to read the response.
			ht.call(null, envelope);
		} catch (SocketTimeoutException e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws SocketTimeoutException");

			e.printStackTrace();
		} catch (IOException e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws IOException");

			e.printStackTrace();
		} catch (XmlPullParserException e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws XmlPullParserException");
			e.printStackTrace();
		}
		  catch (NullPointerException e) {
				Log.e(LOG_TAG,
						"SoapSerializationEnvelope call() method throws NullPointerException");
						  
			}
		catch (Exception e) {
			 
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws " + e.getMessage());
		}
        
		// If the call failed or the response is null, toString throws inside this try, the
		// exception is logged, and result stays null.
		try {
			Log.e("envelope",envelope.getResponse().toString());
			result = envelope.getResponse();
		} catch (SoapFault e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() getResponse() throws SoapFault");
			e.printStackTrace();
		} catch (NullPointerException e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws NullPointerException");
			e.printStackTrace();
		}
		catch (Exception e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws " + e.getMessage());
					  
		}
		return result;
	}
	
	/**
	 * Queries a road by its code with a positional argument list. The reply is logged for
	 * debugging, and the whole body object is returned rather than just the first response value.
	 */
	public static SoapObject remoteCall1(String URL, String NAMESPACE, String METHOD, String roadCode)
			throws Exception { 
		 
 		SoapObject rpc = new SoapObject(NAMESPACE, METHOD);
		
		PubAuth pubauth = PubAuth.getModel();
		 
		// The service expects four positional arguments: the auth model from PubAuth.getModel(),
		// the road code, and two empty strings.
		rpc.addProperty("arg0", pubauth);
		rpc.addProperty("arg1", roadCode);
		rpc.addProperty("arg2", "");
		rpc.addProperty("arg3", "");
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = rpc;
		envelope.dotNet=false;
		envelope.setOutputSoapObject(rpc);
		 
		HttpTransportSE ht = new HttpTransportSE(URL,30000);
		ht.debug=true;
		try {
			 
 			ht.call(null, envelope); 
			if (envelope.getResponse() != null) { 
				Log.i("remoteCall", envelope.getResponse().toString());
			}
			// The cast sits inside the try, so a body that is not a SoapObject also ends in the
			// generic exception.
			return (SoapObject) envelope.bodyIn;
		} catch (Exception e) {
			throw new Exception("获取路况信息出错！");
		}
	}

	/**
	 * Returns null for a null or empty reply, and an empty list when there is no resultList
	 * property. Otherwise it keeps each top-level child that has a hasEvent property.
	 */
	public static List<RoadInfoDetail> findAllEvents(SoapObject obj) {
		List<RoadInfoDetail> ss = null;
		if (obj != null && obj.getPropertyCount() > 0) {
			ss = new ArrayList<RoadInfoDetail>();
			int count = obj.getPropertyCount();

			// Only the presence of resultList is checked here. The loop walks the top-level
			// children of obj, and each one is cast to SoapObject, so a primitive child throws
			// ClassCastException.
			if (obj.hasProperty("resultList")) {
				SoapObject property = (SoapObject) obj.getProperty("resultList");

				for (int i = 0; i < count; i++)
					if (((SoapObject) obj.getProperty(i)).hasProperty("hasEvent"))
						ss.add(convertSoapObjectToRoadInfo((SoapObject) obj.getProperty(i)));
			}
		}
		return ss;
	}

	/**
	 * The numeric fields are parsed with Integer.valueOf, so a non-numeric value such as "" throws
	 * NumberFormatException and stops the whole list from being built.
	 */
	private static RoadInfoDetail convertSoapObjectToRoadInfo(SoapObject obj) {
		RoadInfoDetail model = null;
		if (obj != null && obj.getPropertyCount() > 0) {
			model = new RoadInfoDetail();
			model.setEndNodeCode(obj.getPropertyAsString("endNodeCode"));
			model.setEndNodeId(Integer.valueOf(obj.getPropertyAsString("endNodeId")));
			model.setEndNodeName(obj.getPropertyAsString("endNodeName"));
			model.setHasEvent(Integer.valueOf(obj.getPropertyAsString("hasEvent")));
			// eventType is read only when hasEvent is exactly 1; otherwise the model keeps its
			// default for that field.
			if (model.getHasEvent() == 1) {
				model.setEventType(obj.getPropertyAsString("eventType"));
			}
			model.setRoStatus(Integer.valueOf(obj.getPropertyAsString("roStatus")));
			model.setRoadDirection(Integer.valueOf(obj.getPropertyAsString("roadDirection")));
			model.setSeqNo(Integer.valueOf(obj.getPropertyAsString("seqNo")));
			model.setStartNodeCode(obj.getPropertyAsString("startNodeCode"));
			model.setStartNodeId(Integer.valueOf(obj.getPropertyAsString("startNodeId")));
			model.setStartNodeName(obj.getPropertyAsString("startNodeName"));
		}
		return model;
	}

	/**
	 * Unlike remoteCall1 and remoteCall2, this sends a freshly constructed PubAuth rather than
	 * PubAuth.getModel(). It is sent as a named property with an explicit type, inside a SOAP 1.0
	 * envelope that has a namespace-plus-method action.
	 */
	public static SoapObject getRoadList(String URL, String NAMESPACE, String METHOD) throws Exception {
		String SOAP_ACTION = NAMESPACE + METHOD;

		PubAuth pubauth = new PubAuth();
		PropertyInfo pi = new PropertyInfo();
		pi.setName("ino");
		pi.setValue(pubauth);
		pi.setType(PubAuth.class);

		SoapObject rpc = new SoapObject(NAMESPACE, METHOD);
		rpc.addProperty(pi);
		rpc.addProperty("in2", "");
		rpc.addProperty("in3", "1567894567");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);// 获取路况
		
		// The dotNet flag is set here as in remoteCall, so child elements are namespace-qualified
		// even though the envelope is SOAP 1.0.
		envelope.dotNet = true;
		envelope.bodyOut = rpc;
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE ht = HttpUtil.getHttpTransportSE(URL);
		ht.debug = true;
		try {
			ht.call(SOAP_ACTION, envelope);
			if (envelope.getResponse() != null) {
				Log.i("remoteCall", envelope.getResponse().toString());
			}
			return (SoapObject) envelope.bodyIn;
		} catch (Exception e) {
			throw new Exception("获取路况信息出错！");
		}
	}

	/**
	 * Asks for the events on one section of a road between two nodes in a given direction. The
	 * argument order matches the positional names arg0 to arg4.
	 */
	public static SoapObject remoteCall2(String URL, String NAMESPACE, String METHOD, String roadCode,
			String startNodeId, String endNodeId, int direction) throws Exception {
		
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD);
		PubAuth pubauth = PubAuth.getModel();
		
		rpc.addProperty("arg0", pubauth);
		rpc.addProperty("arg1", roadCode);
		rpc.addProperty("arg2", startNodeId);
		rpc.addProperty("arg3", endNodeId);
		// The direction is added as an int property, while the node ids are sent as strings.
		rpc.addProperty("arg4", direction);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = rpc;
		envelope.dotNet=false;
		envelope.setOutputSoapObject(rpc);
		 
		HttpTransportSE ht = new HttpTransportSE(URL,30000);
		 
		ht.debug = true;
		try {
			ht.call(null, envelope);
			if (envelope.getResponse() != null) {
				Log.i("remoteCall", envelope.getResponse().toString());
			}
			return (SoapObject) envelope.bodyIn;
		} catch (Exception e) {
			throw new Exception("获取事件信息出错！");
		}
	}

	/**
	 * The reply must be a SoapObject whose children are all SoapObjects holding noticeContent and
	 * noticeMobile as primitives; otherwise a ClassCastException is thrown. A null reply throws
	 * NullPointerException at getPropertyCount.
	 */
	public void getNotice(String mobileNumber) throws Exception {
		SoapObject so = (SoapObject) getNoticeResponse(mobileNumber);
		int count = so.getPropertyCount();
		for (int i = 0; i < count; i++) {
			SoapObject tempSoapObject = (SoapObject) so.getProperty(i);
			SoapPrimitive property = (SoapPrimitive) tempSoapObject.getProperty("noticeContent");
			SoapPrimitive property1 = (SoapPrimitive) tempSoapObject.getProperty("noticeMobile");
		}
	}

	/**
	 * Sends the user's mobile number with a fixed second argument in a SOAP 1.0 envelope. It
	 * returns the first response value, or null when the service returns none.
	 */
	public static Object getNoticeResponse(String mobileNumber) throws Exception {
		Object result = null;
		// The endpoint is whatever ServerSetting.address returns for the given base, followed by
		// the UserService path; the three UserService calls share this endpoint and namespace.
		String wsdl = ServerSetting.address("http://service.example:8000") + "/tsp-wireless/services/UserService";
		String namespace = "http://com/talvirio/wireless/service/UserService/";
		String webmethod = "getUserNotice";
		SoapObject soapObject = new SoapObject(namespace, webmethod);
		soapObject.addProperty("in0", mobileNumber);
		soapObject.addProperty("in1", "30");

		SoapSerializationEnvelope serializationEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		// bodyOut是输出的内容
		serializationEnvelope.bodyOut = soapObject;
		HttpTransportSE httpTransportSE = HttpUtil.getHttpTransportSE(wsdl);
		try {
			// Only IOException and XmlPullParserException are turned into fixed messages, a
			// network error and a data error; runtime exceptions propagate as they are.
			httpTransportSE.call(null, serializationEnvelope);
			if (serializationEnvelope.getResponse() != null) {
				result = serializationEnvelope.getResponse();
			}
		} catch (IOException e) {
			throw new Exception("网络出错!");
		} catch (XmlPullParserException e) {
			throw new Exception("获取信息出错！");
		}
		return result;
	}

	/**
	 * Same request pattern as getNoticeResponse, with only the mobile number as in0.
	 */
	public static Object getSendValidCodeResponse(String userMobile) throws Exception {
		Object result = null;
		String wsdl = ServerSetting.address("http://service.example:8000") + "/tsp-wireless/services/UserService";
		String namespace = "http://com/talvirio/wireless/service/UserService/";
		String webmethod = "getValidCode";
		SoapObject soapObject = new SoapObject(namespace, webmethod);
		soapObject.addProperty("in0", userMobile);

		SoapSerializationEnvelope serializationEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		// bodyOut是输出的内容
		serializationEnvelope.bodyOut = soapObject;
		HttpTransportSE httpTransportSE = HttpUtil.getHttpTransportSE(wsdl);
		try {
			httpTransportSE.call(null, serializationEnvelope);
			if (serializationEnvelope.getResponse() != null) {
				result = serializationEnvelope.getResponse();
			}
		} catch (IOException e) {
			throw new Exception("网络出错!");
		} catch (XmlPullParserException e) {
			throw new Exception("获取信息出错！");
		}
		return result;
	}

	/**
	 * Same pattern as getNoticeResponse, sending the mobile number, the check code and a fixed
	 * third argument.
	 */
	public static Object getLoginResponse(String userMobile, String checkCode) throws Exception {
		Object result = null;
		String wsdl = ServerSetting.address("http://service.example:8000") + "/tsp-wireless/services/UserService";
		String namespace = "http://com/talvirio/wireless/service/UserService/";
		String webmethod = "userLogin";
		SoapObject soapObject = new SoapObject(namespace, webmethod);
		soapObject.addProperty("in0", userMobile);
		soapObject.addProperty("in1", checkCode);
		soapObject.addProperty("in2", "10");

		SoapSerializationEnvelope serializationEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		// bodyOut是输出的内容
		serializationEnvelope.bodyOut = soapObject;
		HttpTransportSE httpTransportSE = HttpUtil.getHttpTransportSE(wsdl);
		try {
			httpTransportSE.call(null, serializationEnvelope);
			if (serializationEnvelope.getResponse() != null) {
				result = serializationEnvelope.getResponse();
			}
		} catch (IOException e) {
			throw new Exception("网络出错!");
		} catch (XmlPullParserException e) {
			throw new Exception("获取信息出错！");
		}
		return result;
	}

	/**
	 * Posts the current version and then reads each update field from the reply by tag name. A tag
	 * that is missing leaves its setter called with null, not an exception.
	 */
	public static UpdateInfo getUpdateInfo(String userMobile, String version) throws Exception {
		UpdateInfo model = new UpdateInfo();
		String xmlContent = httpCall(ServerSetting.address("http://service.example:8000") + "/tsp-wireless/services/update", userMobile,
				version);
		if (xmlContent == null) {
			model = null;
		} else {
			try {
				// getXMLNodeValue does a plain text search, so tags are matched only in the exact
				// form <Name> without attributes.
				String tempNodeValue = getXMLNodeValue(xmlContent, "File_Size");
				model.setFileSize(tempNodeValue);
				tempNodeValue = getXMLNodeValue(xmlContent, "New_Version");
				model.setNewVersion(tempNodeValue);
				tempNodeValue = getXMLNodeValue(xmlContent, "Update_Url");
				model.setUpdateUrl(tempNodeValue);
				tempNodeValue = getXMLNodeValue(xmlContent, "Update_Date");
				model.setUpdateDate(tempNodeValue);
				tempNodeValue = getXMLNodeValue(xmlContent, "Version_Desc");
				model.setVersionDesc(tempNodeValue);
				tempNodeValue = getXMLNodeValue(xmlContent, "Update_Type");
				model.setUpdateType(tempNodeValue);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw ex;
			}
		}
		return model;
	}

	/**
	 * Posts a fixed XML upgrade request and returns the whole response body as one string. Any
	 * failure is rethrown as a generic network exception.
	 */
	public static String httpCall(String url, String userMobile, String version) throws Exception {
		HttpURLConnection httpConnection = null;
		BufferedReader br = null;
		try {
			URL urlObj = new URL(url);
			httpConnection = (HttpURLConnection) urlObj.openConnection();
			// Asking for an output stream makes HttpURLConnection send a POST.
			httpConnection.setDoOutput(true);
			httpConnection.setRequestProperty("Pragma", "no-cache");
			httpConnection.setRequestProperty("Cache-Control", "no-cache");
			httpConnection.setRequestProperty("Content-Type", "text/xml");

			OutputStreamWriter out = new OutputStreamWriter(httpConnection.getOutputStream());
			try {
				// A null mobile number is sent as an empty Phone_Num, but a null version is
				// concatenated as the text null.
				String xmlInfo = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + "<req>" + "<MsgType>VersionUpgrade</MsgType>"
						+ "<Version>1.0</Version>" + "<Terminal_Type>10</Terminal_Type>"
						+ "<Platform_Type>30</Platform_Type>" + "<Version_Type>9104</Version_Type>" + "<Phone_Num>"
						+ (userMobile == null ? "" : userMobile) + "</Phone_Num>"
						+ "<Curr_Version>" + version + "</Curr_Version>" + "</req>";
				out.write(new String(xmlInfo.getBytes("UTF-8")));
				out.flush();
			} finally {
				out.close();
			}
			// For an HTTP error status getInputStream throws IOException, so error replies end in
			// the generic exception rather than being returned.
			br = new BufferedReader(new InputStreamReader(httpConnection.getInputStream()));
			String line = "";
			StringBuilder sBuilder = new StringBuilder();
			// Lines are joined with no separator, so a body of "<a>\n1</a>" becomes "<a>1</a>",
			// and line breaks inside a tag's value are lost.
			for (line = br.readLine(); line != null; line = br.readLine()) {
				sBuilder.append(line);
			}
			System.out.println(sBuilder.toString());
			return sBuilder.toString();
		} catch (Exception e) {
			throw new Exception("网络错误。");
		} finally {
			// The reader and the connection are released on both success and failure, and an error
			// while closing is ignored.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
		}
	}

	// 截取首个同名节点的起止标签之间的文本，找不到时返回null
	public static String getXMLNodeValue(String xmlContent, String nodeName) {
		String beginStr = "<" + nodeName + ">";
		String endStr = "</" + nodeName + ">";
		// Each tag is searched for separately. With "<a><File_Size>12</File_Size></a>" the start
		// tag is at 3 and the end tag at 16, so the substring runs from 3+11=14 to 16 and gives
		// "12". An empty "<X></X>" yields "", and a tag that starts at index 0 counts as not
		// found.
		int beginIndex = xmlContent.indexOf(beginStr);
		int endIndex = xmlContent.indexOf(endStr);
		if ((beginIndex > 0) && (endIndex > 0) && (beginIndex <= endIndex) && (beginIndex < xmlContent.length())
				&& (endIndex < xmlContent.length()))
			return xmlContent.substring(beginIndex + beginStr.length(), endIndex);
		return null;
	}

	/**
	 * The resultList child acts as a template. A top-level child is converted only if it has the
	 * same property count and the same property names, in the same order, as resultList. The
	 * template itself always passes this check. The return is null for a null or empty reply and
	 * an empty list when resultList is absent.
	 */
	public static List<RoadEventInfo> parseRoadEventInfos(SoapObject obj) {
		List<RoadEventInfo> ss = null;
		if (obj != null && obj.getPropertyCount() > 0) {
			ss = new ArrayList<RoadEventInfo>();
			int count = obj.getPropertyCount();
			if (obj.hasProperty("resultList")) {

				SoapObject resultList = (SoapObject) obj.getProperty("resultList");

				for (int i = 0; i < count; i++) {
					SoapObject item = (SoapObject) obj.getProperty(i);
					// Children with a different property count are skipped without comparing
					// names.
					if (resultList.getPropertyCount() == item.getPropertyCount()) {
						int flag = 0;
						for (int j = 0; j < resultList.getPropertyCount(); j++) {
							boolean equals;
							try {
								PropertyInfo propertyInfo1 = new PropertyInfo();
								resultList.getPropertyInfo(j, propertyInfo1);
								PropertyInfo propertyInfo2 = new PropertyInfo();
								item.getPropertyInfo(j, propertyInfo2);
								equals = propertyInfo1.getName().equals(propertyInfo2.getName());
							} catch (Exception e) {
								// If property info cannot be read, the child is treated as a
								// mismatch and skipped, not reported.
								flag = -1;
								break;
							}
							if (!equals) {
								flag = -1;
								break;
							}
						}
						if (flag == 0) {
							ss.add(convertSoapObjectToRoadEventInfo(((SoapObject) obj.getProperty(i))));
						}
					}

				}
			}
		}
		return ss;
	}

	/**
	 * Every numeric field, including eventType, is parsed with Integer.valueOf, so a non-numeric
	 * value throws NumberFormatException.
	 */
	private static RoadEventInfo convertSoapObjectToRoadEventInfo(SoapObject obj) {
		RoadEventInfo model = null;
		if (obj != null && obj.getPropertyCount() > 0) {
			model = new RoadEventInfo();
			model.setEndNodeId(Integer.valueOf(obj.getPropertyAsString("endNodeId")));
			model.setStartNodeId(Integer.valueOf(obj.getPropertyAsString("startNodeId")));
			model.setEventTitle(obj.getPropertyAsString("eventTitle"));
			model.setMessageContent(obj.getPropertyAsString("messageContent"));
			model.setHappenTime(obj.getPropertyAsString("happenTime"));
			model.setRoadName(obj.getPropertyAsString("roadName"));
			model.setRoStatus(Integer.valueOf(obj.getPropertyAsString("roStatus")));
			model.setRoadDirection(Integer.valueOf(obj.getPropertyAsString("roadDirection")));
			model.setEventType(Integer.valueOf(obj.getPropertyAsString("eventType")));
		}
		return model;
	}
}
