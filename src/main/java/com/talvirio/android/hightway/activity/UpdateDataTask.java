/*
 * Pulls incremental reference data from the speed-way SOAP service off the main thread and stores
 * it in the local database. tableName is used as the service method name, and it is called with an
 * AuthRequest, the update type and the version. On the main thread, the response's "updateData"
 * JSON is parsed according to updateType, and the matching DAO saves the result. Update type "1"
 * means highways, "2" road nodes, "3" service areas and "4" connected highways. A successful save
 * records the version in preferences. Only type "1" and type "2" notify HightwayActivity's
 * weakHandler afterwards, with codes 2 and 3 respectively.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.talvirio.android.hightway.database.ConnectRoadDao;
import com.talvirio.android.hightway.database.HightwayListDao;
import com.talvirio.android.hightway.database.RoadNodeDao;
import com.talvirio.android.hightway.database.ServiceAreaDao;
import com.talvirio.android.hightway.model.AuthRequest;
import com.talvirio.android.hightway.model.ModelConnectHightway;
import com.talvirio.android.hightway.model.ModelRouteInfo;
import com.talvirio.android.hightway.model.ServiceArea2;
import com.talvirio.android.hightway.model.modelHightwayforJson;
import com.talvirio.android.hightway.model.modelNodeForJson;
import com.talvirio.android.hightway.util.PreferenceUtil;
import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import java.util.List;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class UpdateDataTask extends AsyncTask<Object, Object, Object> {
	final HightwayActivity activity;
	private final String tableName;
	private final String updateType;
	private final String version;

	UpdateDataTask(HightwayActivity hightwayActivity, String tableName, String updateType, String version) {
		this.activity =hightwayActivity;
		this.tableName=tableName;
		this.updateType=updateType;
		this.version=version;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		      
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// The request is built from the constructor fields, not the execute arguments, so params
		// is ignored.
		Object result = WebServiceClient.callWebService("http://impl.services.biz.richinfo.cn/",
    			ServerSetting.address("http://service10.talvirio.com") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl", 
    			tableName, 
    			AuthRequest.create(),
    			updateType, 
    			version);
		return result;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		Message msg = activity.weakHandler.obtainMessage();
		// A null result, a missing returnInfo, or a status other than "0" ends the task silently.
		// No message goes to the handler in those cases.
		if(result != null) {
			SoapObject soap = (SoapObject) result;
			if(soap.hasProperty("returnInfo")) {
				ModelRouteInfo returnInfo = SoapResponseParser.parseResponseStatus((SoapObject) soap.getProperty("returnInfo"));
				// Success is read from the end name of the ModelRouteInfo that parseResponseStatus
				// builds from returnInfo, compared with "0".
				if("0".equals(returnInfo.getEndName())) {
					if(!soap.hasProperty("updateData")) {
						// With no updateData the task returns before any message is sent, so the
						// obtained message is never used.
						return;
					}
					
					String updateData = soap.getPropertyAsString("updateData");
					Log.i("++++++updateData", updateData.toString());
					if("2".equals(updateType)) {// 路段节点表对应的接口2
						List<modelNodeForJson> nodes = com.talvirio.android.hightway.util.JsonParser.
							getInstance().parseList(updateData, new NodeListTypeToken(this).getType());
						activity.roadNodeDao = RoadNodeDao.getInstance(activity.context);
						// The version is stored only when saveNodes reports success. A failed save
						// keeps the old version, so the same update is requested again next time.
						// version must be numeric, otherwise parseInt throws after the save. For
						// example, "12" stores 12 under node_version.
						if(activity.roadNodeDao.saveNodes(nodes, 1)) {
							PreferenceUtil.setInt(activity.context, "node_version", Integer.parseInt(version));
						}
							
						// Code 3 is sent whether or not the save succeeded.
						msg.what = 3;
						activity.weakHandler.sendMessage(msg);
					} else if("1".equals(updateType)) {// 高速公路表对应接口1返回的 
						List<modelHightwayforJson> hlist = com.talvirio.android.hightway.util.JsonParser.
						getInstance().parseList(updateData, new HightwayListTypeToken(this).getType());
						activity.hightwayDao = HightwayListDao.getInstance(activity.context);
						// Same rule as the node branch: hightway_version changes only after a
						// successful saveHightways. Code 2 follows regardless of the outcome.
						if(activity.hightwayDao.saveHightways(hlist, "1")) {
							PreferenceUtil.setInt(activity.context, "hightway_version", Integer.parseInt(version));
						}
						
						msg.what = 2;
						activity.weakHandler.sendMessage(msg);
						Log.i("++++++", updateData.toString());
						Log.i("++++++", hlist.toString());
						
					} else if("3".equals(updateType)) {// 路段服务区表
						List<ServiceArea2> ralist = com.talvirio.android.hightway.util.JsonParser.
							getInstance().parseList(updateData, new RoadListTypeToken(this).getType());
						activity.serviceAreaDao = ServiceAreaDao.getInstance(activity.context);
						// Service areas update area_version on success. This branch sends no
						// message to the handler.
						if(activity.serviceAreaDao.saveServiceAreas(ralist, "1")) {
							PreferenceUtil.setInt(activity.context, "area_version", Integer.parseInt(version));
						}
						
					} else if("4".equals(updateType)) {
						List<ModelConnectHightway> cons = com.talvirio.android.hightway.util.JsonParser.
							getInstance().parseList(updateData, new ConnectListTypeToken(this).getType());
						activity.connectRoadDao = ConnectRoadDao.getInstance(activity.context);
						// Connected highways update connect_hightway_version on success and also
						// send no message. An updateType outside "1" to "4" parses and saves
						// nothing.
						if(activity.connectRoadDao.saveConnectRoads(cons, "1")) {
							PreferenceUtil.setInt(activity.context, "connect_hightway_version", Integer.parseInt(version));
						}
					}
				}
			}
		}
	}
}
