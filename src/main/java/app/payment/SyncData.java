/*
 * Parses JSON text holding a syncData array into a list of items, each with type, ver and data
 * strings. parse returns null when the text is not valid JSON or any required key or element read
 * throws a JSONException; otherwise it returns every element in array order.
 */
package app.payment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SyncData {

    /**
     * This is the ArrayList built in parse, exposed directly.
     */
    public final List<SyncDataItem> items;

    private SyncData(List<SyncDataItem> items) {
        this.items = items;
    }

    public static SyncData parse(String text) {
        try {
            new SyncData.SyncDataMarker();
            List<SyncDataItem> l = new ArrayList<>();
            JSONObject data = new JSONObject(text);
            JSONArray syncDataArray = data.getJSONArray("syncData");
            if (syncDataArray != null) {
                for (int i = 0; i < syncDataArray.length(); i++) {
                    JSONObject x = syncDataArray.getJSONObject(i);
                    if (x != null) {
                        l.add(new SyncData.SyncDataItem(
                                x.getString("type"),
                                x.getString("ver"),
                                x.getString("data")
                        ));
                    }
                }
            }
            // An empty array gives a SyncData with an empty list, not null.
            return new SyncData(l);
        } catch (JSONException ignore) {

        }
        return null;
    }

    public static final class SyncDataItem {
        public final String type;
        public final String ver;
        public final String data;

        public SyncDataItem(String type, String ver, String data) {
            this.type = type;
            this.ver = ver;
            this.data = data;
        }
    }

    public static final class SyncDataMarker {

    }


}
