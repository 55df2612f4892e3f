/*
 * Sends JSON requests to a remote API by HTTP POST and turns JSON replies into maps. postJson does
 * the blocking work: it stamps the request with the shared auth value, posts it as UTF-8 and
 * returns the raw reply text. Each postAsync variant starts one new thread per call, passing it
 * this client, the url, the data and the callback, and then returns at once. The one-line methods
 * at the end only forward to these, so changing a forwarding target changes which thread class
 * serves that caller.
 */
package com.talvirio.trafficpolice.utils;

import com.talvirio.trafficpolice.model.PubAuth;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用远程 API 的单例客户端
 *
 */
public class ApiClient {
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and every caller
	 * shares this one object.
	 */
	private static final ApiClient instance = new ApiClient();
	
	private ApiClient() { }
	
	public static ApiClient getInstance() {
		return instance;
	}
	
	
	/**
	 * 以 JSON 为数据交换格式，同步方式发送请求数据，并且接收及处理返回的结果
	 * @param url
	 * @param requestData
	 * @return
	 */
	

	public String postJson(String url, JSONObject requestData){
		String json = "";
		// A new client is built for each call, and its connection manager is shut down in the
		// finally block, so no connection is reused between requests.
		DefaultHttpClient myhttpClint= new DefaultHttpClient();
		try{
			HttpPost myhttppost = new HttpPost(url);
			// This writes the auth field into the caller's own JSONObject, so the object still
			// carries it after the call; posting the same object again just overwrites the field.
			requestData.put("auth", PubAuth.getPubAuthJsonStr());
			AppLog.info("PostData", requestData.toString());
			//将JSON数据转成字符串再传输
		    StringEntity myStringEntity = new StringEntity(requestData.toString(), "utf-8");
			myhttppost.setEntity(myStringEntity);
				
			HttpResponse myhttpReponse = myhttpClint.execute(myhttppost);
			HttpEntity entity = myhttpReponse.getEntity();
			json = EntityUtils.toString(entity, "utf-8");
			AppLog.info("PostData", json);
		}catch (Exception e) {
			// Every failure, including network and encoding errors, is logged with the url and
			// rethrown unchecked, so callers get a RuntimeException instead of a return value.
			AppLog.error("xxxx", "RequestUrl: "+ url + "Exception: " + e.getMessage());
			throw new RuntimeException(e);
		} finally {
			myhttpClint.getConnectionManager().shutdown();
		}
		return json;
	}
	
	/**
	 * 以 JSON 为数据交换格式，异步方式发送请求数据及接收和处理返回的结果
	 * @param url
	 * @param requestData
	 * @param callback
	 */
	public void postAsync(String url, JSONObject requestData, ResponseCallback callback) {
		// Returns immediately and starts a new PostJsonThread on every call, so many calls mean
		// many threads running at once.
		new PostJsonThread(this, url, requestData, callback).start();		
	}

	/**
	 * 在新线程中异步发送请求
	 * @param url
	 * @param requestData
	 * @param callback
	 */
	public void postAsyncQueued(String url, JSONObject requestData, ResponseCallback callback) {
	 	// Same shape as postAsync, but the request is served by PostAuthCaptchaThread.
	 	new PostAuthCaptchaThread(this, url, requestData, callback).start();

	}

	/**
	 * 回应数据转成 Map
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public Map<String, Object> parseResponse(String json) throws JSONException {
		// Copies only a fixed list of top-level keys into the map; keys not on the list are
		// dropped, and absent keys are left out rather than mapped to null. For example,
		// {"returnCode":"1","extra":5} yields a map holding only returnCode = "1". Values are
		// stored as the JSON library returns them, so nested objects and arrays stay JSONObject or
		// JSONArray.
		Map<String, Object> result = new HashMap<String, Object>();
		try {
			JSONObject obj = new JSONObject(json);
			// 验证成功返回的json数据
			if (obj.has("returnCode")) {
				result.put("returnCode", obj.get("returnCode"));
			}
			if (obj.has("returnMsg")) {
				result.put("returnMsg", obj.get("returnMsg"));
			}
			if (obj.has("password")) {
				result.put("password", obj.get("password"));
			}
			
			if (obj.has("serialNum")) {
				result.put("serialNum", obj.get("serialNum"));
			}
			
			// 服务选择成功返回的json数据
			if (obj.has("dates")) {
				result.put("dates", obj.get("dates"));
			}
			
			if (obj.has("stationInfos")) {
				result.put("stationInfos", obj.get("stationInfos"));
			}
			if (obj.has("serviceTimes")) {
				result.put("serviceTimes", obj.get("serviceTimes"));
			}
			if (obj.has("reportno")) {
				result.put("reportno", obj.get("reportno"));
			}
			if (obj.has("passcode")) {
				result.put("passcode", obj.get("passcode"));
			}			
			// 输出返回的msg为失败原因
			if (obj.has("message")) {
				result.put("message", obj.get("message"));
			}
			if (obj.has("body")) {
				result.put("body", obj.get("body"));
			}
			// 登陆时候的  用户数据
			if (obj.has("phoneNum")) {
				result.put("phoneNum", obj.get("phoneNum"));
			}
			if (obj.has("drvlicense")) {
				result.put("drvlicense", obj.get("drvlicense"));
			}
			if (obj.has("dabh")) {
				result.put("dabh", obj.get("dabh"));
			}
			if (obj.has("userRealName")) {
				result.put("userRealName", obj.get("userRealName"));
			}
			if (obj.has("userId")) {
				result.put("userId", obj.get("userId"));
			}
			if (obj.has("userCode")) {
				result.put("userCode", obj.get("userCode"));
			}
			if (obj.has("idno")) {
				result.put("idno", obj.get("idno"));
			}
			// 返回路由线路的collectLine
			if (obj.has("collectLine")) {
				result.put("collectLine", obj.get("collectLine"));
			}
			
			//返回未读标签数量unreadmsgcount
			if (obj.has("unreadmsgcount")) {
				result.put("unreadmsgcount", obj.get("unreadmsgcount"));
			}
			//返回消息的唯一标签msg_id
			if (obj.has("msg_id")) {
				result.put("msg_id", obj.get("msg_id"));
			}
			//返回消息的收件人信息
			if (obj.has("name")) {
				result.put("name", obj.get("name"));
			}
			//返回消息的信息主题
			if (obj.has("title")) {
				result.put("title", obj.get("title"));
			}
			//返回消息的消息内容
			if (obj.has("content")) {
				result.put("content", obj.get("content"));
			}
			//返回消息的创建时间
			if (obj.has("create_time")) {
				result.put("create_time", obj.get("create_time"));
			}
			//返回消息是否已经阅读
			if (obj.has("read")) {
				result.put("read", obj.get("read"));
			}
		} catch (JSONException ex) {
			// Malformed text is rethrown as a new JSONException built from the original's text, so
			// the stack trace starts here.
			throw new JSONException(ex.toString());
		} catch (Exception e) {
			// Any other exception is only logged, and the keys copied before it are returned.
			AppLog.error("===", "Exception: " + e.getMessage());
		}	
		return result;	
		
	}
	

	public void postAsyncSecure(String url, JSONObject requestData, ResponseCallback callback) {
		// Starts a PostTimeoutThread for each call and, like the other async senders, returns
		// before the request completes.
		new PostTimeoutThread(this, url, requestData, callback).start();		
	}

	public void postAsyncLogged(String url, JSONObject requestData, ResponseCallback callback) {
		new PostLoggingThread(this, url, requestData, callback).start();		
	}
	

	public void postAsyncTimed(String url, JSONObject requestData, ResponseCallback callback) {
		new PostUtf8Thread(this, url, requestData, callback).start();		
	}
	

	// The screens call the requests above under other names; each name hands on to one of them.

	public String post(String url, JSONObject requestData) {
		return postJson(url, requestData);
	}

	public String request(String url, JSONObject requestData) {
		return postJson(url, requestData);
	}

	public String sendRequestSync(String url, JSONObject requestData) {
		return postJson(url, requestData);
	}

	/**
	 * Shares its name with the blocking postJson, but because it takes a callback it runs
	 * asynchronously through postAsync.
	 */
	public void postJson(String url, JSONObject requestData, ResponseCallback callback) {
		postAsync(url, requestData, callback);
	}

	public void post(String url, JSONObject requestData, ResponseCallback callback) {
		postAsync(url, requestData, callback);
	}

	public void request(String url, JSONObject requestData, ResponseCallback callback) {
		postAsync(url, requestData, callback);
	}

	public void sendRequest(String url, JSONObject requestData, ResponseCallback callback) {
		postAsync(url, requestData, callback);
	}

	public void postSignedRequest(String url, JSONObject requestData, ResponseCallback callback) {
		// Routed through postAsyncQueued, so this request is served by PostAuthCaptchaThread
		// instead of PostJsonThread.
		postAsyncQueued(url, requestData, callback);
	}

	public void postRequest(String url, JSONObject requestData, ResponseCallback callback) {
		postAsyncSecure(url, requestData, callback);
	}

	public void postToUrl(String url, JSONObject requestData, ResponseCallback callback) {
		postAsyncLogged(url, requestData, callback);
	}

	public void send(String url, JSONObject requestData, ResponseCallback callback) {
		// send, fetch and postUserRequest all go through postAsyncTimed, and so through
		// PostUtf8Thread.
		postAsyncTimed(url, requestData, callback);
	}

	public void fetch(String url, JSONObject requestData, ResponseCallback callback) {
		postAsyncTimed(url, requestData, callback);
	}

	public void postUserRequest(String url, JSONObject requestData, ResponseCallback callback) {
		postAsyncTimed(url, requestData, callback);
	}

	public Map<String, Object> parseJson(String json) throws JSONException {
		// The six parse aliases behave exactly like parseResponse, including the exceptions it
		// throws.
		return parseResponse(json);
	}

	public Map<String, Object> parseToMap(String json) throws JSONException {
		return parseResponse(json);
	}

	public Map<String, Object> parseMap(String json) throws JSONException {
		return parseResponse(json);
	}

	public Map<String, Object> toMap(String json) throws JSONException {
		return parseResponse(json);
	}

	public Map<String, Object> parse(String json) throws JSONException {
		return parseResponse(json);
	}

	public Map<String, Object> jsonToMap(String json) throws JSONException {
		return parseResponse(json);
	}
}
