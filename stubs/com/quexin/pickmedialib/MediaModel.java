package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library (not served): one media file with its readable size and
 * duration. Type 0 is video, 1 audio, 2 image.
 */
public class MediaModel {
    private final int type;
    private final String path;
    private final String name;
    private final String size;
    private final String duration;

    MediaModel(int type, String path, String name, String size, String duration) {
        this.type = type;
        this.path = path;
        this.name = name;
        this.size = size;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getDuration() {
        return duration;
    }
}
