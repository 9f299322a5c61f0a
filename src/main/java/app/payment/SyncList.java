/*
 * Holds sync entries made of a type and a version, and serializes them as an object whose "syncs"
 * array has one {type, ver} object per entry.
 */
package app.payment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains a list of sync entries, serialized by {@link SyncListJson}
 */
public final class SyncList {
    /**
     * The list is kept by reference, not copied, so later changes to the passed list show up in
     * toJson.
     */
    final ArrayList<SyncEntry> syncs;

    /**
     * @param syncs list of sync entries
     */
    public SyncList(ArrayList<SyncEntry> syncs) {
        this.syncs = syncs;
    }

    public static final class SyncListJson {

        /**
         * Entries appear in list order; an empty list gives {"syncs":[]}.
         */
        public static JSONObject toJson(SyncList list) throws JSONException {
            JSONObject out = new JSONObject();

            JSONArray array = new JSONArray();
            for (SyncEntry entry : list.syncs) {
                JSONObject o = new JSONObject();
                o.put("type", entry.type);
                o.put("ver", entry.ver);
                array.put(o);
            }

            out.put("syncs", array);

            return out;
        }
    }

    public static final class SyncEntry {
        final String type;
        final String ver;

        public SyncEntry(String type, String ver) {
            this.type = type;
            this.ver = ver;
        }
    }
}
