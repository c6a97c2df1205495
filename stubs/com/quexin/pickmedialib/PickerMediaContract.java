package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media picker library (not served): opens the system picker for the parameter's
 * type and turns its answer into media with real paths; content the system hands over without a
 * file is copied into the app's "picked" folder first.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private static final String[] MIME_TYPES = {"video/*", "audio/*", "image/*"};

    private Context context;
    private PickerMediaParameter parameter;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter parameter) {
        this.context = context.getApplicationContext();
        this.parameter = parameter;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(MIME_TYPES[parameter.type])
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, parameter.multiple);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, @Nullable Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        List<MediaModel> mediaList = new ArrayList<>();
        for (Uri uri : uris.subList(0, Math.min(uris.size(), parameter.maxCount))) {
            try {
                mediaList.add(MediaUtils.toModel(context, toFile(uri), parameter.type));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new PickerMediaResult(parameter.type, mediaList);
    }

    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        File file = new File(context.getExternalFilesDir("picked"), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            FileUtils.copy(in, file.getPath());
        }
        return file;
    }
}
