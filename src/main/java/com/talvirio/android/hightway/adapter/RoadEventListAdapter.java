/*
 * Shows road events as list rows, each with a traffic status icon, an event type icon, the road
 * name and a summary. getView reuses recycled rows through a RoadEventListHolder kept in each
 * row's tag. It then maps the event's numeric status and type codes to drawables with two
 * switches. Callers can also set a favourite-change listener and a road status value, and
 * setBorderColor picks a row background by comparing a status against the Color constants.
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
import com.talvirio.android.hightway.model.RoadEventInfo2;
import com.talvirio.android.hightway.util.Marker;

import java.util.ArrayList;
import java.util.List;

public class RoadEventListAdapter extends BaseAdapter {  
	private Marker favoriteChangeListener = null;
	private List<RoadEventInfo2> roadEventInfoList = null;
    private Context context = null;
    private ImageView[] favoriteImageArray = null;
    private LayoutInflater mInflater;
    private int roadStatus;   
    public RoadEventListAdapter(Context context, ArrayList<RoadEventInfo2> roadEventInfoList) {  
        mInflater = LayoutInflater.from(context);  
        this.roadEventInfoList = roadEventInfoList;
        this.context = context;
    }  
    
    public void setOnFavoriteChanged(Marker listener) {
    	favoriteChangeListener = listener;
    }
    
    /**
     * The list given to the constructor must not be null, since the count is read straight from
     * it.
     */
    public int getCount() {  
        return roadEventInfoList.size();  
    }  
  
    public Object getItem(int position) {  
        return roadEventInfoList.get(position);  
    }  
  
    /**
     * Every row reports the same id, 0.
     */
    public long getItemId(int position) {  
        return 0;  
    }  
    
    public View getView(final int position, View convertView, ViewGroup parent) { 
        RoadEventListHolder holder = null;  
        final RoadEventInfo2 roadEvent = roadEventInfoList.get(position); 
        
        if (convertView == null) {  
            holder = new RoadEventListHolder(this);  
  
            convertView = mInflater.inflate(R.layout.road_event_list_row_lib, null);  
            
            holder.rowLayout = (LinearLayout)convertView.findViewById(R.id.row_layout);
            holder.roadNameText = (TextView) convertView.findViewById(R.id.tvRoadName);  
            holder.positionText = (TextView) convertView.findViewById(R.id.tvPosition);  
            holder.summaryText = (TextView) convertView.findViewById(R.id.tvRoadSummary);  
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.imgStatus);  
            holder.eventTypeIcon = (ImageView) convertView.findViewById(R.id.imgEventType);
  
            convertView.setTag(holder);  
        } else {  
            holder = (RoadEventListHolder) convertView.getTag();  
        }
        
        // Codes 0 and 1 both show red, 2 shows yellow and 3 shows green; any other code leaves
        // status_res at 0.
        int status_res = 0;
        switch(roadEvent.getRoadStatus()) {
        case 0:
        case 1:
            status_res = R.drawable.car_red;
            break;
        case 2:
            status_res = R.drawable.car_yellow;
            break;
        case 3:
            status_res = R.drawable.car_green;
            break;
        }
        holder.statusIcon.setImageResource(status_res);
        
        int icon_res = 0;
        // Types 14 to 18 select the accident, weather, control, mend and other signs in that
        // order; any other type leaves icon_res at 0.
        switch (Integer.valueOf(roadEvent.getEventType())) {
        case 14:
            icon_res = R.drawable.sign_accident;
            break;
        case 15:
            icon_res = R.drawable.sign_weather;
            break;
        case 16:
            icon_res = R.drawable.sign_control;
            break;
        case 17:
            icon_res = R.drawable.sign_mend;
            break;
        case 18:
            icon_res = R.drawable.sign_other;
            break;
        }
        holder.eventTypeIcon.setImageResource(icon_res);
        
        holder.roadNameText.setText(roadEvent.getRoadName());
        holder.summaryText.setText(roadEvent.getSummary()); 

        return convertView;  
    } 
    
    /**
     * This expects a color int such as Color.RED, not the 0 to 3 status codes used in getView, and
     * a value matching none of the three colors leaves the background unchanged.
     */
    private void setBorderColor(RoadEventListHolder holder, View convertView, int roadStatus) {
        if(roadStatus == Color.YELLOW) {
            holder.rowLayout.setBackgroundResource(R.drawable.bg_dialog_body_yellow);
        } else if(roadStatus == Color.RED) {
            holder.rowLayout.setBackgroundResource(R.drawable.bg_dialog_body_red);
        } else if(roadStatus == Color.GREEN) {
        	holder.rowLayout.setBackgroundResource(R.drawable.bg_dialog_body_green);
        }
    }
    
    /**
     * roadStatus starts at 0 and changes only through setRoadStatus.
     */
    public int getRoadStatus() {
    	return roadStatus;
    }
    
    public void setRoadStatus(int status) {
    	roadStatus = status;
    }
}
