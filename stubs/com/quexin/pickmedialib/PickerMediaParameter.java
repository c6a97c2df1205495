package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library (not served): what to pick. Type 0 is video, 1 audio,
 * 2 image.
 */
public class PickerMediaParameter {
    public static final int TYPE_IMAGE = 2;

    int type;
    boolean multiple;
    int maxCount = 1;

    public PickerMediaParameter enableMultiple() {
        multiple = true;
        return this;
    }

    public PickerMediaParameter setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PickerMediaParameter setType(int type) {
        this.type = type;
        return this;
    }
}
