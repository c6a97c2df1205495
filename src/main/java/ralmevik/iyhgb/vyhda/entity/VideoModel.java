/*
 * Describes one video entry and builds lists of them, either by parsing a JSON array with Gson or
 * by reading such an array from an assets file. getVideo reads the file into memory, decodes it as
 * UTF-8 and passes the text to arrayJson. An IO failure gives an empty list instead of an
 * exception.
 */
package ralmevik.iyhgb.vyhda.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class VideoModel {
     /**
      * The constructor sets only title, img, duration and url. author, postTime, type and times
      * are filled only when Gson finds them in the JSON; otherwise they stay null.
      */
     public String title;
     public String img;
     public String duration;
     public String url;
     public String author;
     public String postTime;
     public String type;
     public String times;

    public VideoModel(String title, String img, String duration, String url) {
        this.title = title;
        this.img = img;
        this.duration = duration;
        this.url = url;
    }

    public static List<VideoModel> arrayJson(String json) {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<VideoModel> at run
        // time, so Gson builds VideoModel objects instead of maps.
        Type listType = new TypeToken<ArrayList<VideoModel>>() {}.getType();
        return new Gson().fromJson(json, listType);
    }

    public static List<VideoModel> getVideo(Context context, String val) {
       //从assets目录下读取
        try {
            InputStream is = context.getAssets().open(val);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String result = new String(buffer, Charset.forName("UTF-8"));
         return    VideoModel.arrayJson(result);
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Returns two entries whose title, image, duration and url are all empty strings. Their other
     * fields stay null.
     */
    public static List<VideoModel> getVideos() {
        String title = "", img = "", url = "";

        List<VideoModel> items = new ArrayList<>();
        VideoModel item = new VideoModel(title, img, "", url);
        items.add(item);

        item = new VideoModel(title, img, "", url);
        items.add(item);

        return items;
    }
}
