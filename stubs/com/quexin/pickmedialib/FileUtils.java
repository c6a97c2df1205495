package com.quexin.pickmedialib;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the media picker library (not served): file copying.
 */
public class FileUtils {

    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from)) {
            copy(in, to);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    static void copy(InputStream in, String to) throws IOException {
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }
}
