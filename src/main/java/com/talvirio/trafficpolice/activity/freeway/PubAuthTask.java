/*
 * Fetches the camera snapshot list for a freeway from a SOAP service on a background thread and
 * reports the outcome to ShowRoadInfoPicActivity's uiHandler. doInBackground forwards its first
 * three arguments to UtilWebservice.getResponse; onPostExecute, which runs on the UI thread,
 * parses the reply into activity.cameraList and sends message 18 carrying that list, or 19
 * carrying an error text.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.utils.SoapParser;
import com.talvirio.trafficpolice.utils.UtilWebservice;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class PubAuthTask extends AsyncTask<Object, Object, Object> {

    final ShowRoadInfoPicActivity activity;

    PubAuthTask(ShowRoadInfoPicActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        String nameSpace = "http://impl.services.biz.supplier.example/";
        String endPoint = ServerSetting.address("http://service10.vendor.example") + "/tsp-api-jax-ws/RoadServiceImplPort?wsdl";
        String methodName = "findSpeedRoadSnapshotByRoadCode";

        // execute must be given at least three arguments, passed through unchanged as the call's
        // parameters; fewer throws ArrayIndexOutOfBoundsException.
        return UtilWebservice.getResponse(nameSpace, endPoint, methodName, params[0],
                params[1], params[2]);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Obtained from uiHandler, so the sendToTarget at the end delivers it there exactly once.
        Message message = activity.uiHandler.obtainMessage();
        Log.i("", "高速视频快拍----********---" + result);
        if (result != null) {
            try {
                SoapObject root = (SoapObject) result;
                if (root.hasProperty("returnInfo")) {
                    SoapObject returnObject = (SoapObject) root
                            .getProperty("returnInfo");
                    // Success needs a returnInfo whose parsed getPic value is "0"; cameraList is
                    // replaced before parsing, so cameras from an earlier call are dropped.
                    if ("0".equals(SoapParser.parseResult(returnObject).getPic())) {
                        activity.cameraList = new ArrayList<modelHightWayCamera>();
                        // If data is absent, cameraList stays a new empty list and the message
                        // keeps what 0 with no obj.
                        if (root.hasProperty("data")) {
                            SoapObject cameras = (SoapObject) root
                                    .getProperty("data");
                            int ccount = cameras.getPropertyCount();
                            modelHightWayCamera camera;
                            for (int i = 0; i < ccount; i++) {
                                SoapObject cameraObject = (SoapObject) cameras
                                        .getProperty(i);
                                camera = SoapParser.parseCamera(cameraObject);
                                activity.cameraList.add(camera);
                            }
                            message.obj = activity.cameraList;
                            message.what = 18;
                            Log.i("",
                                    "解析高速快拍数据----********---"
                                            + activity.cameraList.toString());
                        }
                    } else {
                        message.what = 19;
                        message.obj = "获取快拍列表失败";
                    }
                } else {
                    message.what = 19;
                    message.obj = "获取快拍列表失败";
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = 19;
                message.obj = "获取快拍列表失败";
            }
        } else {
            message.what = 19;
            message.obj = "获取快拍列表失败";
        }
        message.sendToTarget();
    }
}
