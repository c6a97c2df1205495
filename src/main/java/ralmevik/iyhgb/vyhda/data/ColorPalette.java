/*
 * Hands out fixed choices as a new mutable list on each call, so a caller may change its list
 * without affecting others.
 */
package ralmevik.iyhgb.vyhda.data;

import android.graphics.Color;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The colour swatches and watermark icons offered to pick from.
 */
public class ColorPalette {

    public static List<Integer> getColors() {
        // Eight ARGB colour ints, black and white first.
        return new ArrayList<>(Arrays.asList(Color.BLACK, Color.WHITE, 0xFFF44336, 0xFFFF9800,
                0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0));
    }

    public static List<Integer> getWatermarkIcons() {
        // Drawable resource ids of the three watermark icons.
        return new ArrayList<>(Arrays.asList(R.drawable.ic_watermark_1, R.drawable.ic_watermark_2, R.drawable.ic_watermark_3));
    }
}
