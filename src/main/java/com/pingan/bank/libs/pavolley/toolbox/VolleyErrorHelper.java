package com.pingan.bank.libs.pavolley.toolbox;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.HashMap;

/**
 * volley error helper
 */
public class VolleyErrorHelper {

    /**
     * Returns appropriate message which is to be displayed to the user
     * against the specified error object.
     *
     * @param error
     * @param context
     * @return
     */
    public static String getErrorMessage(Object error, Context context) {
        if(context == null) {
            return "未知错误";
        } else if (error instanceof TimeoutError) {//超时
            return "Socket超时";
        } else if (isServerProblem(error)) {//服务有问题
            return extractErrorMessage(error);
        } else if (isNetworkProblem(error)) {//网络有问题
            return "网络异常";
        }
        return "请求失败";
    }

    /**
     * Determines whether the error is related to network
     *
     * @param error
     * @return
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError)
                || (error instanceof NoConnectionError);
    }

    /**
     * Determines whether the error is related to server
     *
     * @param error
     * @return
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError)
                || (error instanceof AuthFailureError);
    }

    /**
     * Tries to extract client's error message sent along with HTTP status code
     * and description
     *
     * @param error
     * @return
     */
    private static String extractErrorMessage(Object error) {
        String message;
        VolleyError volleyError = (VolleyError) error;
        if (volleyError.networkResponse != null) {
            switch (volleyError.networkResponse.statusCode) {
                case 401:
                case 404:
                case 422:
                    // 假设 { "error" : "error xxxxx" }
                    try {
                        HashMap<String, String> response = new Gson().fromJson(
                                new String(volleyError.networkResponse.data),
                                new TypeToken<HashMap<String, String>>() {
                                }.getType());

                        if (response != null && response.containsKey("error")) {
                            message = response.get("error");
                            break;
                        }


                    } catch (Exception e) {
                        message = volleyError.networkResponse.statusCode
                                + ":请求失败";
                        break;
                    }


                    message = volleyError.getMessage() != null ? volleyError.getMessage()
                            : volleyError.networkResponse.statusCode + ":请求失败";

                    break;
                default:
                    message = "请求服务失败";
                    break;
            }
        } else {
            message = "请求失败";
        }
        return message;
    }

}
