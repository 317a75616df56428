// Stand-in for the Unity Ads SDK's metadata: keeps the values set, and each committed one in a list.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetaData {
    private static final List<MetaData> COMMITTED = new ArrayList<MetaData>();
    private final Map<String, Object> values = new HashMap<String, Object>();

    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
        this.values.put(key, value);
    }

    public Object get(String key) {
        return this.values.get(key);
    }

    /**
     * Unlike Unity Ads, commit here only adds this object to a static list.
     */
    public void commit() {
        COMMITTED.add(this);
    }

    /**
     * The metadata committed since the last reset, in commit order.
     */
    public static List<MetaData> getCommitted() {
        return COMMITTED;
    }

    public static void reset() {
        COMMITTED.clear();
    }
}
