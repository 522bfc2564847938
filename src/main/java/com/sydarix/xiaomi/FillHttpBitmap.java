/*
 * Downloads an image over HTTP on a new background thread and shows it in an ImageView. The worker
 * decodes the response body and posts the Bitmap, or an error code, to a Handler, whose
 * handleMessage sets the image or logs the error. clear() detaches the view and the handler and
 * removes their queued messages. After that, a download still in progress finds no handler and
 * only logs.
 */
package com.sydarix.xiaomi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//取网络图片
/**
 * 只需要用带图片URL为参数的构造器就行了，图片的下载显示逻辑全部包装在这里面
 */
public class FillHttpBitmap {
    private String TAG = FillHttpBitmap.class.getSimpleName();
    /**要显示图片的容器*/
    private ImageView image = null;
    public static final int GET_DATA_SUCCESS = 1;              //数据获取成功
    public static final int NETWORK_ERROR = 2;                 //网络错误
    public static final int SERVER_ERROR = 3;                  //服务器错误
    /**
     * 用于接收子线程传递来的图片
     */
    private Handler handler = new Handler(){
        //默认就是主线程的
        @Override
        public void handleMessage(Message msg) {
            // The three codes are the what values the worker sends; any other value is ignored.
            switch (msg.what) {
                case GET_DATA_SUCCESS:        //成功显示图片
                    // image is null after clear(), and then the bitmap is not shown and only a log
                    // line is written.
                    if(image != null) {
                        Bitmap bitmap = (Bitmap ) msg.obj;
                        image.setImageBitmap(bitmap);
                    } else {
                        Log.i(TAG, "image is null");
                    }
                    break;
                case NETWORK_ERROR:
                    Log.i(TAG, "网络连接失败");
                    break;
                case SERVER_ERROR:
                    Log.i(TAG, "服务器发生错误");
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * 设置要显示的图片容器
     * @param image
     * @param imageURL
     */
    public FillHttpBitmap(ImageView image, String imageURL) {
        this.image = image;

        // Each call starts its own thread, and nothing cancels an earlier download. With two
        // calls, the result handled last decides the image.
        setImageURL(imageURL);
    }
    public void setImageURL(final String imageURL) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // A malformed URL throws MalformedURLException, which is an IOException, so it
                    // is reported as NETWORK_ERROR.
                    URL url = new URL(imageURL);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // 10 * 1000 ms gives a 10-second limit for connecting; after that,
                    // getResponseCode throws and the catch block below posts NETWORK_ERROR.
                    conn.setConnectTimeout(10 * 1000);            //超时时间设置为10秒钟
                    int code = conn.getResponseCode();
                    // Any status other than 200, such as 404 or 500, is reported as SERVER_ERROR.
                    if(code == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        // After clear() the handler is null, so the result is dropped and only
                        // logged. It is read once, as clear() may run on the main thread meanwhile.
                        Handler handler = FillHttpBitmap.this.handler;
                        if(handler != null) {
                            //解码
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            //获得消息对象
                            Message message = Message.obtain();
                            // A body that is not an image decodes to null, which is still posted
                            // as GET_DATA_SUCCESS and clears the image in the view.
                            message.obj = bitmap;
                            message.what = GET_DATA_SUCCESS;
                            //向主线程发送消息
                            handler.sendMessage(message);
                        }else{
                            Log.i("XiaomiAd", "FillHttpBitmap.java, image-url maybe clear():" + imageURL);
                        }
                        is.close();
                    } else {
                        Handler handler = FillHttpBitmap.this.handler;
                        if (handler != null) handler.sendEmptyMessage(SERVER_ERROR);
                        else{
                            Log.i("XiaomiAd", "FillHttpBitmap.java, image-url maybe clear():3");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Handler handler = FillHttpBitmap.this.handler;
                    if (handler != null) handler.sendEmptyMessage(NETWORK_ERROR);
                    else{
                        Log.i("XiaomiAd", "FillHttpBitmap.java, image-url maybe clear():2");
                    }
                } finally {
                    // Closes the connection, and with it the stream, on every path.
                    if (conn != null) conn.disconnect();
                }
            };
        }.start();
    }
    public void clear(){
        image = null;
        if (handler !=  null) {
            // Removing these three codes drops results that were posted but not yet handled, so no
            // late bitmap reaches a view after clear.
            handler.removeMessages(GET_DATA_SUCCESS);
            handler.removeMessages(SERVER_ERROR);
            handler.removeMessages(NETWORK_ERROR);
            // With handler null, later worker results are logged and discarded, and a second
            // clear() leaves the handler untouched.
            handler = null;
        }
    }

}
