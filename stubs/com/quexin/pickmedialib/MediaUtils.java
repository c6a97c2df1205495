package com.quexin.pickmedialib;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.text.format.Formatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the media picker library (not served): lists, describes and scans media files.
 */
public class MediaUtils {
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr");

    public interface Callback {
        void onLoaded(ArrayList<MediaModel> mediaList);
    }

    /**
     * Hands the folder's video (type 0) and audio (type 1) files, newest first, to the callback.
     */
    public static void loadMedia(Context context, String folder, Callback callback) {
        ArrayList<MediaModel> list = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                String name = file.getName();
                String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (VIDEO.contains(extension)) {
                    list.add(toModel(context, file, 0));
                } else if (AUDIO.contains(extension)) {
                    list.add(toModel(context, file, 1));
                }
            }
        }
        callback.onLoaded(list);
    }

    static MediaModel toModel(Context context, File file, int type) {
        String duration = "";
        if (type != PickerMediaParameter.TYPE_IMAGE) {
            long millis = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                millis = value == null ? 0 : Long.parseLong(value);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            long seconds = millis / 1000;
            duration = String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
        }
        return new MediaModel(type, file.getPath(), file.getName(), Formatter.formatFileSize(context, file.length()), duration);
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static String getTime(String path) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(new File(path).lastModified()));
    }
}
