/*
 * Downloads one kind of road data from the SOAP service in the background and saves it on the UI
 * thread. The constructor fixes the service method, a version type and the target version, and
 * doInBackground passes the type and version after the authentication request. onPostExecute
 * accepts the result only when returnInfo reports status "0" and updateData is present. It then
 * parses the JSON list for that type, saves it through the matching DAO, also kept in home's
 * field, and records the new version under a preference key only when the save returns true.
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
import com.talvirio.android.hightway.util.JsonParser;
import com.talvirio.android.hightway.util.PreferenceUtil;
import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import java.util.List;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * All three type parameters are Object, so the result must be cast to SoapObject after it returns.
 */
class HomeUpdateDataTask extends AsyncTask<Object, Object, Object> {
	
	final ActivityHome home;
	private final String methodName;
	private final String versionType;
	private final String version;
	
	// 构造函数
	HomeUpdateDataTask(ActivityHome home, String methodName, String versionType, String version) {
		super();
		this.home = home;
		this.methodName = methodName;
		this.versionType = versionType;
		this.version = version;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Runs on a worker thread; the endpoint URL is the ServerSetting address plus the service
		// path.
		return WebServiceClient.callWebService("http://impl.services.biz.example/", ServerSetting.address("http://service10.vendor.example") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl", methodName, AuthRequest.create(),
				versionType, version);
	}

	/**
	 * 处理服务器返回的信息
	 */
	@Override
	protected void onPostExecute(Object object) {
		Message message = home.uiHandler.obtainMessage();
		// A null result ends the task without storing data or sending any message.
		if (object != null) {
			SoapObject result = (SoapObject) object;
			if (result.hasProperty("returnInfo")) {
				SoapObject info = (SoapObject) result.getProperty("returnInfo");
				ModelRouteInfo routeInfo = SoapResponseParser.parseResponseStatus(info);
				// Status "0" is the only one accepted; any other value drops the response.
				if ("0".equals(routeInfo.getEndName())) {
					if (result.hasProperty("updateData")) {
						String updateData = result.getPropertyAsString("updateData");
						Log.i("++++++updateData", updateData.toString());
						if ("2".equals(versionType)) {
							// The token's getType supplies the generic List type that Gson needs,
							// which a plain class literal cannot carry.
							List<modelNodeForJson> modelNodeForJsons = JsonParser.getInstance().parseList(updateData, new HomeNodeListTypeToken(this).getType());
							home.roadNodeDao = RoadNodeDao.getInstance(home.context);
							if(home.roadNodeDao.saveNodes(modelNodeForJsons, 1)){
								// parseInt throws NumberFormatException unless version is decimal
								// text; a failed save leaves the older stored version in place.
								PreferenceUtil.setInt(home.context,"node_version", Integer.parseInt(version));
							}
						} else if ("1".equals(versionType)) {
							List<modelHightwayforJson> modelHightwayforJsons = JsonParser.getInstance().parseList(updateData, new HomeHightwayListTypeToken(this).getType());
							home.hightwayDao = HightwayListDao.getInstance(home.context);
							if(home.hightwayDao.saveHightways(modelHightwayforJsons, "1")){
								PreferenceUtil.setInt(home.context,"hightway_version", Integer.parseInt(version));
							}
							// Sent even when saveHightways returns false; the message obtained at
							// the start is sent only on this branch.
							message.what = 2;
							home.uiHandler.sendMessage(message);
							Log.i("++++++","updateData of hightway "+ updateData.toString());
						}else if ("3".equals(versionType)) {
							List<ServiceArea2> serviceAreas = JsonParser.getInstance().parseList(updateData, new AreaListTypeToken(this).getType());
							home.serviceAreaDao = ServiceAreaDao.getInstance(home.context);
							if(home.serviceAreaDao.saveServiceAreas(serviceAreas, "1")){
								PreferenceUtil.setInt(home.context,"area_version", Integer.parseInt(version));
							}
						}else if ("4".equals(versionType)) {
							List<ModelConnectHightway> connectRoads = JsonParser.getInstance().parseList(updateData, new HomeConnectListTypeToken(this).getType());
							home.connectRoadDao = ConnectRoadDao.getInstance(home.context);
							if(home.connectRoadDao.saveConnectRoads(connectRoads, "1")){
								PreferenceUtil.setInt(home.context,"connect_hightway_version", Integer.parseInt(version));
							}
						}
					}
 				} 

			}
		} 
	}
}
