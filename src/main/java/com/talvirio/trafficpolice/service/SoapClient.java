/*
 * Calls SOAP services with ksoap2 and maps the replies into road models. Each call builds a
 * SoapObject request, wraps it in a SOAP 1.1 envelope, sends it and returns the envelope's bodyIn.
 * Any failure in the call is rethrown as a plain Exception with a fixed message. The parse methods
 * use the reply's "resultList" property as a marker or template and convert matching top-level
 * properties into RoadInfoDetail or RoadEventInfo.
 */
package com.talvirio.trafficpolice.service;

import android.util.Log;

import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.model.RoadEventInfo;
import com.talvirio.trafficpolice.model.RoadInfoDetail;
import com.talvirio.trafficpolice.utils.NetUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapClient {

	/**
	 * Each map entry becomes a request property named by its key. Values are cast to String, so a
	 * value of any other type throws ClassCastException before anything is sent. A null map sends
	 * the method with no properties, and the SOAP action is the namespace followed by the method
	 * name.
	 */
	public static SoapObject callSoap(String endpoint, String namespace,
			String methodName, Map<String, Object> parameterMap)
			throws Exception {
		String SOAP_ACTION = namespace + methodName;
		SoapObject soapObject = new SoapObject(namespace, methodName);

		if (parameterMap != null) {
			Iterator<String> e = parameterMap.keySet().iterator();
			while (e.hasNext()) {
				String key = e.next();
				String val = (String) parameterMap.get(key);
				soapObject.addProperty(key, val);
			}
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;

		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		// The transport comes from NetUtils; the other two calls build their own with a 30000 ms
		// timeout.
		HttpTransportSE transport = NetUtils.createTransport(endpoint);

		try {
			transport.call(SOAP_ACTION, envelope);
			SoapObject result = (SoapObject) envelope.bodyIn;
			return result;
		} catch (Exception exception) {
			throw new Exception("获取路况信息出错！");
		}
	}

	/**
	 * Sends the auth model as arg0, userObjNew as arg1, and empty arg2 and arg3. The names are
	 * positional, so their order must match the service. The SOAP action is null, and the call
	 * waits up to 30000 ms.
	 */
	public static SoapObject callPubAuth(String endpoint, String namespace,
			String methodName, String userObjNew)
			throws Exception {
		String SOAP_ACTION = null;
		SoapObject request = new SoapObject(namespace, methodName);

		request.addProperty("arg0", PubAuth.getModel());
		request.addProperty("arg1", userObjNew);
		request.addProperty("arg2", "");
		request.addProperty("arg3", "");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = request;
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);

		HttpTransportSE httpTransport = new HttpTransportSE(endpoint, 30000);
		httpTransport.debug = true;
		try {
			httpTransport.call(SOAP_ACTION, envelope);
			// getResponse gives the first property of the reply body; it is only logged, and the
			// whole bodyIn is returned.
			if (envelope.getResponse() != null) {
				Log.i("remoteCall", envelope.getResponse().toString());
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			return result;
		} catch (Exception exception) {
			throw new Exception("获取路况信息出错！");
		}

	}
	
	/**
	 * Returns null for a null or empty reply, and an empty list when there is no "resultList"
	 * property. Otherwise each top-level property whose object has a "hasEvent" child is parsed in
	 * property order, so the list can be shorter than the reply.
	 */
	public static List<RoadInfoDetail> parseRoadInfoList(
			SoapObject listResult) {
		if (listResult == null || listResult.getPropertyCount() <= 0) {
			return null;
		}

		List<RoadInfoDetail> list = new ArrayList<RoadInfoDetail>();
		int count = listResult.getPropertyCount();
		if (listResult.hasProperty("resultList")) {
			SoapObject obj = (SoapObject) listResult.getProperty("resultList");
			for (int i = 0; i < count; i++) {
				if (((SoapObject) (listResult.getProperty(i)))
						.hasProperty("hasEvent")) {
					list.add(parseRoadInfoDetail((SoapObject) listResult.getProperty(i)));
				}
			}
		}

		return list;
	}

	/**
	 * A non-numeric id, status, direction or sequence value throws NumberFormatException, which
	 * reaches the caller of parseRoadInfoList.
	 */
	private static RoadInfoDetail parseRoadInfoDetail(SoapObject soapObject) {
		if (soapObject == null || soapObject.getPropertyCount() <= 0) {
			return null;
		}

		RoadInfoDetail detail = new RoadInfoDetail();
		// 初始化RoadInfoDetail
		detail.setEndNodeCode(soapObject.getPropertyAsString("endNodeCode"));
		detail.setEndNodeId(Integer.valueOf(soapObject
				.getPropertyAsString("endNodeId")));
		detail.setEndNodeName(soapObject.getPropertyAsString("endNodeName"));
		detail.setHasEvent(Integer.valueOf(soapObject
				.getPropertyAsString("hasEvent")));
		// eventType is read only when hasEvent is 1; for any other value it stays unset.
		if (detail.getHasEvent() == 1) {
			detail.setEventType(soapObject.getPropertyAsString("eventType"));
		}

		detail.setRoStatus(Integer.valueOf(soapObject
				.getPropertyAsString("roStatus")));
		detail.setRoadDirection(Integer.valueOf(soapObject
				.getPropertyAsString("roadDirection")));
		detail.setSeqNo(Integer.valueOf(soapObject
				.getPropertyAsString("seqNo")));
		detail.setStartNodeCode(soapObject.getPropertyAsString("startNodeCode"));
		detail.setStartNodeId(Integer.valueOf(soapObject
				.getPropertyAsString("startNodeId")));
		detail.setStartNodeName(soapObject.getPropertyAsString("startNodeName"));

		return detail;
	}
	
	
	/**
	 * Same call shape as callPubAuth but with five positional arguments; scopeType is sent as an
	 * Integer.
	 */
	public static SoapObject callRoadEvent(String endpoint, String namespace,
			String methodName, String roadCode, String userObjNew, String fromDate, int scopeType)
			throws Exception {
		String SOAP_ACTION = null;
		SoapObject request = new SoapObject(namespace, methodName);

		request.addProperty("arg0", PubAuth.getModel());
		request.addProperty("arg1", roadCode);
		request.addProperty("arg2", userObjNew);
		request.addProperty("arg3", fromDate);
		request.addProperty("arg4", Integer.valueOf(scopeType));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = request;
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);

		HttpTransportSE httpTransport = new HttpTransportSE(endpoint, 30000);
		httpTransport.debug = true;
		try {
			httpTransport.call(SOAP_ACTION, envelope);
			if (envelope.getResponse() != null) {
				Log.i("remoteCall", envelope.getResponse().toString());
			}

			
			SoapObject result = (SoapObject) envelope.bodyIn;
			return result;
		} catch (Exception exception) {
			throw new Exception("获取事件信息出错！");
		}

	}
	
	/**
	 * Uses the "resultList" property as a template: a top-level item is kept only when it has the
	 * same property count and the same name at each index. With template names a, b, c, an item a,
	 * b, c is parsed, a, c, b is dropped at index 1, and a two-property item is skipped by the
	 * count check.
	 */
	public static List<RoadEventInfo> parseRoadEventList(SoapObject listResult) {
		if (listResult == null || listResult.getPropertyCount() <= 0) {
			return null;
		}

		List<RoadEventInfo> list = new ArrayList<RoadEventInfo>();
		int count = listResult.getPropertyCount();
		if (listResult.hasProperty("resultList")) {
			SoapObject prop = (SoapObject) listResult.getProperty("resultList");
			for (int i = 0; i < count; i++) {
				SoapObject item = (SoapObject) listResult.getProperty(i);
				boolean sign = true;

				if (prop.getPropertyCount() != item.getPropertyCount()) {
					sign = false;
					continue;
				}

				// 属性名须与resultList逐一一致
				for (int k = 0; k < prop.getPropertyCount(); k++) {
					// sign is reset at each index, so a failure to read property info leaves it
					// false and the item is dropped.
					sign = false;
					PropertyInfo itemInfo1 = null;
					PropertyInfo itemInfo2 = null;

					try {
						itemInfo1 = new PropertyInfo();
						prop.getPropertyInfo(k, itemInfo1);
						itemInfo2 = new PropertyInfo();
						item.getPropertyInfo(k, itemInfo2);

						if (itemInfo1.getName().equals(itemInfo2.getName())) {
							sign = true;
						} else {
							sign = false;
							break;
						}
					} catch (Exception e) {
						break;
					}
				}

				if (sign) {
					list.add(parseRoadEventInfo((SoapObject) listResult
							.getProperty(i)));
				}
			}
		}

		return list;
	}
	
	/**
	 * Ids, status, direction and event type must be numeric strings; otherwise
	 * NumberFormatException propagates out of parseRoadEventList.
	 */
	private static RoadEventInfo parseRoadEventInfo(SoapObject soapObject) {
		if (soapObject == null || soapObject.getPropertyCount() <= 0) {
			return null;
		}

		RoadEventInfo detail = new RoadEventInfo();
		// 初始化RoadEventInfo
		detail.setEndNodeId(Integer.valueOf(soapObject
				.getPropertyAsString("endNodeId")));
		detail.setStartNodeId(Integer.valueOf(soapObject
				.getPropertyAsString("startNodeId")));

		detail.setEventTitle(soapObject.getPropertyAsString("eventTitle"));
		detail.setMessageContent(soapObject
				.getPropertyAsString("messageContent"));
		detail.setHappenTime(soapObject.getPropertyAsString("happenTime"));
		detail.setRoadName(soapObject.getPropertyAsString("roadName"));

		detail.setRoStatus(Integer.valueOf(soapObject
				.getPropertyAsString("roStatus")));
		detail.setRoadDirection(Integer.valueOf(soapObject
				.getPropertyAsString("roadDirection")));
		detail.setEventType(Integer.valueOf(soapObject
				.getPropertyAsString("eventType")));

		return detail;
	}
}
