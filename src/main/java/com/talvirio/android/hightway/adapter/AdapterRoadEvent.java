/*
 * Lists road events, each row with a status car icon, an event-type sign, the title, the message
 * and the time. Rows are reused through a RoadEventHolder stored in the tag. getView reads each
 * item's status and event type to pick drawables. The roadStatus field, set through setRoadStatus,
 * is separate from the local value of the same name in getView.
 */
package com.talvirio.android.hightway.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.modelEventInfo;
import com.talvirio.android.hightway.util.Marker;

import java.util.ArrayList;
import java.util.List;

public class AdapterRoadEvent extends BaseAdapter {
    private LayoutInflater mInflater;
    private Marker favoriteChangeListener = null;

    private List<modelEventInfo> roadEventInfoList = null;

    private Context context = null;

    private ImageView[] favoriteImageArray = null;

    /**
     * 路况状态
     */
    private int roadStatus;

    public AdapterRoadEvent(Context context,
            ArrayList<modelEventInfo> inEventInfoList) {
        super();
        mInflater = LayoutInflater.from(context);
        roadEventInfoList = inEventInfoList;
        this.context = context;

    }

    public void setOnFavoriteChanged(Marker listener) {
        favoriteChangeListener = listener;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, because getCount and getView read
        // it without a check.
        return roadEventInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return roadEventInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final modelEventInfo info = roadEventInfoList.get(position);
        RoadEventHolder holder;
        if (convertView == null) {
            holder = new RoadEventHolder(this);
            convertView = mInflater.inflate(
                    R.layout.road_event_list_row_lib, null);
            holder.rowLayout = (LinearLayout) convertView
                    .findViewById(R.id.row_layout);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tvRoadName);
            holder.detailText = (TextView) convertView
                    .findViewById(R.id.tv_publish_time);
            holder.positionText = (TextView) convertView
                    .findViewById(R.id.tvPosition);
            holder.summaryText = (TextView) convertView
                    .findViewById(R.id.tvRoadSummary);
            holder.statusIcon = (ImageView) convertView
                    .findViewById(R.id.imgStatus);
            holder.typeIcon = (ImageView) convertView
                    .findViewById(R.id.imgEventType);
            convertView.setTag(holder);
        } else {
            holder = (RoadEventHolder) convertView.getTag();
        }

        int roadStatus = 0;
        // Statuses 0 and 1 both map to the red car, 2 to yellow and 3 to green; any other value
        // leaves the id at 0, and setImageResource(0) shows no icon.
        switch (info.getRoStatus()) {
        case 0:
        case 1:
            roadStatus = R.drawable.car_red;
            break;
        case 2:
            roadStatus = R.drawable.car_yellow;
            break;
        case 3:
            roadStatus = R.drawable.car_green;
            break;
        default:
            break;
        }
        holder.statusIcon.setImageResource(roadStatus);

        // 图标
        int eventTypeIcon = 0;
        // The event type string must hold an integer, since Integer.valueOf throws
        // NumberFormatException on null or non-numeric text. Types 14 to 18 pick a sign; any other
        // type gives 0.
        int eventType = Integer.valueOf(info.getEventType());
        switch (eventType) {
        case 14:
            eventTypeIcon = R.drawable.sign_accident;
            break;
        case 15:
            eventTypeIcon = R.drawable.sign_weather;
            break;
        case 16:
            eventTypeIcon = R.drawable.sign_control;
            break;
        case 17:
            eventTypeIcon = R.drawable.sign_mend;
            break;
        case 18:
            eventTypeIcon = R.drawable.sign_other;
            break;
        default:
            break;
        }
        // An id of 0 clears the sign on a recycled row. The publish time below shows the label
        // alone when the time is null, and otherwise the label, a colon and the time.
        holder.typeIcon.setImageResource(eventTypeIcon);

        // 路名
        holder.nameText.setText(info.getEventTitle());

        // 路况简要说明
        holder.summaryText.setText(info.getMessageContent());

        // 事件发生时间
        holder.detailText
                .setText(info.getHappenTime() == null ? "\u53d1\u5e03\u65f6\u95f4"
                        : ("\u53d1\u5e03\u65f6\u95f4:" + info.getHappenTime()));

        return convertView;
    }

    private void setBorderColor(RoadEventHolder holder, View convertView,
            int roadStatus) {
        // Compares against the Color constants, so only the exact YELLOW, RED or GREEN value
        // changes the row background; any other value, including the drawable ids used in getView,
        // leaves it unchanged.
        if (roadStatus == Color.YELLOW) {
            holder.rowLayout.setBackgroundResource(R.drawable.bg_dialog_body_yellow);
        } else if (roadStatus == Color.RED) {
            holder.rowLayout.setBackgroundResource(R.drawable.bg_dialog_body_red);
        } else if (roadStatus == Color.GREEN) {
            holder.rowLayout.setBackgroundResource(R.drawable.bg_dialog_body_green);
        }
    }

    public int getRoadStatus() {
        // Returns the value last given to setRoadStatus, or 0 before any call.
        return roadStatus;
    }

    public void setRoadStatus(int roadStatus) {
        this.roadStatus = roadStatus;
    }

}
