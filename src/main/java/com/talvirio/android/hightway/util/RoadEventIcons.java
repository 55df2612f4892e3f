/*
 * Maps a road-event code string to a drawable resource id. It scans a fixed list of code/icon
 * pairs that is rebuilt on every lookup, and an unknown code yields 0.
 */
package com.talvirio.android.hightway.util;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.RoadEventType;

import java.util.ArrayList;
import java.util.List;

public class RoadEventIcons {

    /**
     * Builds a fresh list on every call, and getEventIconRes() reads it once and discards it. The
     * five codes "14" to "18" each pair with exactly one drawable.
     */
    private static List<RoadEventType> createEventTypes() {
        List<RoadEventType> eventTypes = new ArrayList<RoadEventType>();

        eventTypes.add(new RoadEventType("14", R.drawable.road_event_accident));
        eventTypes.add(new RoadEventType("15", R.drawable.road_event_weather));
        eventTypes.add(new RoadEventType("16", R.drawable.road_event_control));
        eventTypes.add(new RoadEventType("17", R.drawable.road_event_fix));
        eventTypes.add(new RoadEventType("18", R.drawable.road_event_other));

        return eventTypes;
    }

    public static int getEventIconRes(String eventCode) {

        List<RoadEventType> eventTypes = createEventTypes();

        // Stays 0 when nothing matches, including a null eventCode, because equalsIgnoreCase(null)
        // returns false; for example "16" returns R.drawable.road_event_control instead.
        int iconRes = 0;

        for (RoadEventType eventType : eventTypes) {
            if (eventType.getCode().equalsIgnoreCase(eventCode)) {
                iconRes = eventType.getIconRes();
                break;
            }
        }

        return iconRes;
    }
}
