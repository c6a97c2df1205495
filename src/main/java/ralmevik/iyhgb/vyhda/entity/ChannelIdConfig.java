/*
 * Turns the build's channel string resource into a numeric channel id by looking it up in a fixed
 * table.
 */
package ralmevik.iyhgb.vyhda.entity;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import ralmevik.iyhgb.vyhda.App;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Built once when the class loads. Keys are lower-case names, so the resource string must
     * match exactly, case included.
     */
    private static final HashMap<String,Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17));

    private ChannelIdConfig() { }

    /**
     * Reads R.string.channel through App's context on every call. A name missing from the table
     * gives null, so callers must check the Integer before unboxing it.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
