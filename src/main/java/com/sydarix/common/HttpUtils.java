/*
 * Runs a GET on a new background thread and hands the whole body as a string, or a status code on
 * failure, to an optional listener. Both callbacks run on that worker thread, not on the caller's.
 */
package com.sydarix.common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private static String TAG = "HttpUtils";
    /**
     * 请求http连接
     * @param urlStr url
     * @param requestListener 请求返回监听
     */
    public static void request(final String urlStr, RequestListener requestListener) {
        // Each call starts its own thread; nothing limits how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                ByteArrayOutputStream baos = null;
                // Stays 0 when the failure happens before a status is read, as with an unreachable
                // host, so onFail then receives 0.
                int code = 0;
                try {
                    connection = (HttpURLConnection) new URL(urlStr).openConnection();
                    // The connect timeout is 8 s and the read timeout 15 s; passing either one
                    // throws into the catch below.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(15000);
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Connection","Keep-Alive");
                    code = connection.getResponseCode();
                    // Only 404 and 504 are rejected here. Other error statuses, such as 500, reach
                    // getInputStream, which throws for codes of 400 and above, so they still end
                    // in onFail with that code.
                    if(code == HttpURLConnection.HTTP_NOT_FOUND || code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT){
                        if(requestListener!=null)
                            requestListener.onFail(code);
                        // Returning inside try still runs the finally block, so the connection is
                        // released.
                        return;
                    }
                    inputStream = connection.getInputStream();
                    baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len ;
                    // Reads 1024-byte chunks until read returns -1 at the end of the stream.
                    while((len = inputStream.read(buffer)) != -1){
                        baos.write(buffer,0,len);
                    }
                    // Decodes the collected bytes with the platform default charset.
                    if(requestListener!=null) requestListener.onSuccess(new String(baos.toByteArray()));
                }catch (Exception e){
                    e.printStackTrace();
                    if(requestListener!=null) requestListener.onFail(code);
                }finally {
                    // Each resource is closed only if it was created, so a failure partway through
                    // still cleans up what exists.
                    try {
                        if(inputStream!= null)
                            inputStream.close();
                        if(baos!=null)
                            baos.close();
                        if(connection != null)
                            connection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * http 请求监听回调
     */
    public interface RequestListener{
        /**
         *
         * @param result 请求成功返回结果
         */
        void onSuccess(String result);

        /**
         *
         * @param code 请求失败时的响应码
         */
        void onFail(int code);
    }
}
