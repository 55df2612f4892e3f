/*
 * Sends JSON bodies by HTTP POST and returns the reply text, either to the caller or to a
 * ResponseHandler from a new background thread. Each HttpClient-based method builds its own
 * DefaultHttpClient and shuts its connection manager down in finally, so calls share no
 * connection; the shared state is the singleton instance. Four of the six POST methods first add
 * an "auth" object from PubAuth to the caller's JSONObject, and the two captcha variants also add
 * an MD5 hash. getHtmlBytes and getHtml use HttpURLConnection for form-style GET or POST, and
 * getrReturnData turns a reply into a map of known keys.
 */
package com.talvirio.trafficpolice.utils;

import com.talvirio.trafficpolice.model.PubAuth;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PostData {

	// 连接和读取超时均为25秒
	private static final int CONNECTION_TIMEOUT = 25000;
	/**
	 * Created eagerly; the constructor is private, so other classes obtain it through getInstance.
	 */
	private final static PostData mInstance = new PostData();
	private static final String CHARSET = "UTF-8";

	private PostData() {

	}

	public static PostData getInstance() {
		return mInstance;
	}

	/**
	 * Runs on the caller's thread and blocks until the reply arrives, so it cannot run on
	 * Android's main thread. Any failure, including a bad URL or JSON error, is logged and
	 * rethrown wrapped in RuntimeException.
	 */
	public String AsyncHttpPostClientForJson(String RequestUrl, JSONObject requestValues) {
		String url = RequestUrl;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {

			HttpPost request = new HttpPost(url);
			// This changes the caller's object: the "auth" key is added or replaced and stays
			// there after the call.
			requestValues.put("auth", PubAuth.getPubAuthJsonStr());
			AppLog.info("PostData", requestValues.toString());

			StringEntity se = new StringEntity(requestValues.toString(), "utf-8");
			request.setEntity(se);

			HttpResponse httpResponse = httpClient.execute(request);
			// UTF-8 is used only when the response declares no charset of its own.
			String jsonStr = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
			AppLog.info("PostData", jsonStr);
			return jsonStr;

		} catch (Exception e) {
			AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
			throw new RuntimeException(e);
		} finally {
			// Runs after a successful return as well as after a failure, closing this call's
			// connections.
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Returns at once and sends the request on a new Thread. onReceive or onError is called on
	 * that background thread, so listeners that touch views must switch to the main thread
	 * themselves.
	 */
	public void HttpPostClientForJson(final String RequestUrl, final JSONObject requestValues, final ResponseHandler listener) {
		new Thread() {
			@Override
			public void run() {
				String url = RequestUrl;
				DefaultHttpClient httpClient = new DefaultHttpClient();
				try {
					HttpPost request = new HttpPost(url);
					requestValues.put("auth", PubAuth.getPubAuthJsonStr());
					AppLog.info("PostData", "url:" + RequestUrl + ", params:" + requestValues.toString());

					StringEntity se = new StringEntity(requestValues.toString(), "utf-8");
					request.setEntity(se);

					HttpResponse httpResponse = httpClient.execute(request);
					String jsonStr = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
					AppLog.info("PostData", jsonStr);
					// If onReceive itself throws, the catch blocks below call onError for the same
					// request as well.
					listener.onReceive(PostData.this, jsonStr);

				} catch (UnsupportedEncodingException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (ClientProtocolException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (IOException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (JSONException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (Exception e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			}

		}.start();
	}

	/**
	 * Same flow as HttpPostClientForJson, with an added "captcha" field.
	 */
	public void HttpPostClientCaptchaForJson(final String RequestUrl, final JSONObject requestValues, final ResponseHandler listener) {
		new Thread() {
			@Override
			public void run() {
				String url = RequestUrl;
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost request = new HttpPost(url);
				try {
					JSONObject PubAuthJson = PubAuth.getPubAuthJsonStr();
					requestValues.put("auth", PubAuthJson);
					// getString throws JSONException if the auth object lacks timeStamp, and that
					// exception is passed to onError.
					String timeStamp = PubAuthJson.getString("timeStamp");
					String serviceCaptcha = "CAPTCHA_KEY_PLACEHOLDER";
					// md5Hex receives timeStamp followed by serviceCaptcha, in that order.
					requestValues.put("captcha", ImageUtils.md5Hex(timeStamp + serviceCaptcha));
					requestValues.put("auth", PubAuth.getPubAuthJsonStr());
					AppLog.info("PostData", requestValues.toString());

					StringEntity se = new StringEntity(requestValues.toString(), "utf-8");
					request.setEntity(se);

					HttpResponse httpResponse = httpClient.execute(request);
					String jsonStr = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
					AppLog.info("PostData", jsonStr);
					listener.onReceive(PostData.this, jsonStr);

				} catch (UnsupportedEncodingException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (ClientProtocolException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (IOException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (JSONException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (Exception e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			}

		}.start();
	}

	/**
	 * Copies only the listed keys into a new map, keeping their raw org.json values: strings,
	 * numbers, JSONObject, JSONArray or JSONObject.NULL. Any other key is dropped, and an absent
	 * key is missing from the map rather than mapped to null.
	 */
	public Map<String, Object> getrReturnData(String jsonStr) throws JSONException {

		Map<String, Object> returnMap = new HashMap<String, Object>();
		try {
			JSONObject json = new JSONObject(jsonStr);
			if (json.has("returnCode"))
				returnMap.put("returnCode", json.get("returnCode"));
			if (json.has("returnMsg"))
				returnMap.put("returnMsg", json.get("returnMsg"));
			if (json.has("password"))
				returnMap.put("password", json.get("password"));
			if (json.has("serialNum"))
				returnMap.put("serialNum", json.get("serialNum"));
			if (json.has("dates"))
				returnMap.put("dates", json.get("dates"));
			if (json.has("stationInfos"))
				returnMap.put("stationInfos", json.get("stationInfos"));
			if (json.has("serviceTimes"))
				returnMap.put("serviceTimes", json.get("serviceTimes"));
			if (json.has("reportno"))
				returnMap.put("reportno", json.get("reportno"));
			if (json.has("passcode"))
				returnMap.put("passcode", json.get("passcode"));
			if (json.has("message"))
				returnMap.put("message", json.get("message"));
			if (json.has("body"))
				returnMap.put("body", json.get("body"));
			if (json.has("phoneNum"))
				returnMap.put("phoneNum", json.get("phoneNum"));
			if (json.has("drvlicense"))
				returnMap.put("drvlicense", json.get("drvlicense"));
			if (json.has("dabh"))
				returnMap.put("dabh", json.get("dabh"));
			if (json.has("userRealName"))
				returnMap.put("userRealName", json.get("userRealName"));
			if (json.has("userId"))
				returnMap.put("userId", json.get("userId"));
			if (json.has("userCode"))
				returnMap.put("userCode", json.get("userCode"));
			if (json.has("idno"))
				returnMap.put("idno", json.get("idno"));
			if (json.has("collectLine"))
				returnMap.put("collectLine", json.get("collectLine"));
		} catch (JSONException e) {
			// Invalid JSON is rethrown as a new JSONException whose message is the original's
			// toString text.
			throw new JSONException(e.toString());
		} catch (Exception e) {
			// Any other exception is logged, and the map built so far is returned, which may be
			// empty.
			AppLog.error("===", "Exception: " + e.getMessage());
		}
		return returnMap;
	}

	/**
	 * Posts the JSON exactly as given, with no auth field, and sets a 5000 ms connection timeout
	 * on the request's parameters.
	 */
	public void HttpPostClientForSpeedRoadJson(final String RequestUrl, final JSONObject requestValues, final ResponseHandler listener) {
		new Thread() {
			@Override
			public void run() {
				String url = RequestUrl;
				DefaultHttpClient httpClient = new DefaultHttpClient();
				try {
					HttpPost request = new HttpPost(url);
					request.getParams().setParameter("http.connection.timeout", 5000);
					AppLog.error("testTestActivity", requestValues.toString());
					StringEntity se = new StringEntity(requestValues.toString(), "utf-8");
					request.setEntity(se);
					HttpResponse httpResponse = httpClient.execute(request);
					// No charset is passed, so a reply that declares none is decoded with the
					// library default, ISO-8859-1, instead of UTF-8.
					String retSrc = EntityUtils.toString(httpResponse.getEntity());
					AppLog.info("PostData", retSrc);
					listener.onReceive(PostData.this, retSrc);
				} catch (UnsupportedEncodingException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (ClientProtocolException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (IOException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (Exception e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			}
		}.start();
	}

	/**
	 * Synchronous form of HttpPostClientCaptchaForJson that runs on the caller's thread. It
	 * returns the reply text, or null after logging an encoding, protocol, I/O or JSON failure. A
	 * RuntimeException is not caught and propagates after the client is shut down.
	 */
	public String HttpPostClientForJsonNOThread(String RequestUrl, JSONObject requestValues) {
		String url = RequestUrl;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost request = new HttpPost(url);
			JSONObject PubAuthJson = PubAuth.getPubAuthJsonStr();
			requestValues.put("auth", PubAuthJson);
			String timeStamp = PubAuthJson.getString("timeStamp");
			String serviceCaptcha = "CAPTCHA_KEY_PLACEHOLDER";
			requestValues.put("captcha", ImageUtils.md5Hex(timeStamp + serviceCaptcha));
			requestValues.put("auth", PubAuth.getPubAuthJsonStr());
			AppLog.info("PostData", requestValues.toString());

			StringEntity se = new StringEntity(requestValues.toString(), "utf-8");
			request.setEntity(se);

			HttpResponse httpResponse = httpClient.execute(request);
			String jsonStr = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
			AppLog.info("PostData", jsonStr);
			return jsonStr;

		} catch (UnsupportedEncodingException e) {
			AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
		} catch (ClientProtocolException e) {
			AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
		} catch (IOException e) {
			AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
		} catch (JSONException e) {
			AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}

	/**
	 * The client is left open so the returned content stays readable, and the caller reads and
	 * closes the stream. The status is not checked, so an error response still returns its body.
	 */
	public static InputStream fetch(String urlString) throws MalformedURLException, IOException {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet request = new HttpGet(urlString);
		HttpResponse response = httpClient.execute(request);
		return response.getEntity().getContent();
	}

	/**
	 * Decodes the bytes with the given encoding and returns null if the fetch failed or the
	 * encoding name is unsupported.
	 */
	public String getHtml(String strUrl, String strPost, boolean isPost, String encoding) {
		String ret = null;
		try {
			byte[] data = getHtmlBytes(strUrl, strPost, isPost, encoding);
			if (data != null) {
				ret = new String(data, encoding);
			}
		} catch (UnsupportedEncodingException uee) {
		}
		return ret;
	}

	/**
	 * Sends a form-style request with fixed Accept and browser User-Agent headers, follows
	 * redirects, bypasses caches and returns the whole body as bytes. Any failure, including an
	 * HTTP error status that makes getInputStream throw, is printed and yields null.
	 */
	public byte[] getHtmlBytes(String strUrl, String strPost, boolean isPost, String encoding) {
		HttpURLConnection httpCon = null;
		InputStream is = null;
		final String CONTENT_TYPE = "application/x-www-form-urlencoded";
		final String ACCEPT = "*/*";
		final String USER_AGENT = "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.9.1) Gecko/20090624 Firefox/3.5";
		final int BUFFER_LENGTH = 1024;
		byte[] ret = null;
		try {
			URL url = new URL(strUrl);
			httpCon = (HttpURLConnection) url.openConnection();

			httpCon.setReadTimeout(CONNECTION_TIMEOUT);
			httpCon.setConnectTimeout(CONNECTION_TIMEOUT);
			httpCon.setUseCaches(false);
			httpCon.setInstanceFollowRedirects(true);
			httpCon.setRequestProperty("Content-Type", CONTENT_TYPE);
			httpCon.setRequestProperty("Accept", ACCEPT);
			httpCon.setRequestProperty("User-Agent", USER_AGENT);
			// For POST, strPost is encoded with the given encoding and written before the response
			// is read, and a null strPost throws so the method returns null. When isPost is false
			// the request stays a GET and strPost is ignored.
			if (isPost) {
				httpCon.setDoOutput(true);
				httpCon.setRequestMethod("POST");
				httpCon.connect();
				OutputStream os = null;
				try {
					os = httpCon.getOutputStream();
					os.write(strPost.getBytes(encoding));
					os.flush();
				} finally {
					if (os != null) {
						os.close();
					}
				}
			}
			is = httpCon.getInputStream();
			byte[] buffer = new byte[BUFFER_LENGTH];
			ByteArrayBuffer baBuffer = new ByteArrayBuffer(1024 * 2);
			// Reads at most 1024 bytes per call into a buffer that starts at 2048 and grows. For
			// example, a 3000-byte body might arrive as reads of 1024, 1024 and 952, and the loop
			// ends when read returns -1.
			for (;;) {
				int rNum = is.read(buffer);
				if (rNum == -1) {
					break;
				}
				baBuffer.append(buffer, 0, rNum);
			}
			ret = baBuffer.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing and disconnecting run on both success and failure, and a failed close is
			// printed and ignored.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpCon != null) {
				httpCon.disconnect();
			}
		}
		return ret;
	}

	/**
	 * Same as HttpPostClientForJson but without adding auth, so the caller's JSONObject is sent
	 * unchanged.
	 */
	public void HttpPostClientForJsonNoPauth(final String RequestUrl, final JSONObject requestValues, final ResponseHandler listener) {
		new Thread() {
			@Override
			public void run() {
				String url = RequestUrl;
				DefaultHttpClient httpClient = new DefaultHttpClient();
				try {
					HttpPost request = new HttpPost(url);
					AppLog.info("PostData", requestValues.toString());

					StringEntity se = new StringEntity(requestValues.toString(), "utf-8");
					request.setEntity(se);

					HttpResponse httpResponse = httpClient.execute(request);
					String jsonStr = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
					AppLog.info("PostData", jsonStr);
					listener.onReceive(PostData.this, jsonStr);

				} catch (UnsupportedEncodingException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (ClientProtocolException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (IOException e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} catch (Exception e) {
					listener.onError(PostData.this, e);
					AppLog.error("xxxx", "RequestUrl: " + RequestUrl + "Exception: " + e.getMessage());
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			}

		}.start();
	}

}
