package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for the media picker library (not served): the picked media of one type.
 */
public class PickerMediaResult {
    private final int type;
    private final List<MediaModel> mediaList;

    PickerMediaResult(int type, List<MediaModel> mediaList) {
        this.type = type;
        this.mediaList = mediaList;
    }

    public boolean isPicked() {
        return !mediaList.isEmpty();
    }

    public int getType() {
        return type;
    }

    public List<MediaModel> getMediaList() {
        return mediaList;
    }
}
