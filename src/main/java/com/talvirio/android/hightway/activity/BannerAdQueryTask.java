/*
 * Fetches banner ads from a SOAP web service and hands them to the home screen. doInBackground
 * passes the first four execute arguments to the queryAdInfos call off the UI thread.
 * onPostExecute parses each entry of the response's adList into the activity's bannerList. If that
 * list then holds anything, it posts message 19 so the activity's uiHandler shows the banners.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * Query Banner Ad.
 */
class BannerAdQueryTask extends AsyncTask<Object, Object, Object> {

    final ActivityHome  homeActivity;

    BannerAdQueryTask(ActivityHome homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // execute must be given at least four arguments, since params[0] to params[3] are read
        // directly; fewer throw ArrayIndexOutOfBoundsException on the background thread.
        return WebServiceClient.callWebService("http://impl.services.biz.example/",
                ServerSetting.address("http://service.example") + "/tsp-api-jax-ws/NoticeServiceImplPort?wsdll", "queryAdInfos", params[0], params[1],
                params[2], params[3]);
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            if (result != null) {
                SoapObject obj = (SoapObject) result;

                // A response without adList adds nothing, but banners already in bannerList still
                // trigger the message below.
                if (obj.hasProperty("adList")) {
                    SoapObject adList = (SoapObject) obj.getProperty("adList");
                    final int size = adList.getPropertyCount();
                    for (int i = 0; i < size; i++) {
                        final SoapObject objNew = (SoapObject) adList.getProperty(i);
                        homeActivity.bannerList.add(SoapResponseParser
                                .parseNoticeInfo(objNew));
                    }
                }

                if (homeActivity.bannerList.size() > 0) {
                    final int size = homeActivity.bannerList.size();

                    // Show Banner in UI thread.
                    Message m = homeActivity.uiHandler.obtainMessage();
                    m.what = 19;
                    m.obj = homeActivity.bannerList;
                    homeActivity.uiHandler.sendMessage(m);
                }
            }
        } catch (Exception ex) {
            // Any cast or parse failure is printed and swallowed, so entries added before the
            // failure stay in bannerList.
            ex.printStackTrace();
        }
    }
}
