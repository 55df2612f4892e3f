/*
 * Binds each CameraInfo in the list to a list_item_camera row that shows its region and POI name.
 * It also starts an asynchronous thumbnail load, whose RouteThumbCallback swaps the row's progress
 * container for the image. Each row is tagged with its CameraInfo so that RouteItemClickListener
 * can read the camera back from the tapped view.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CameraInfo;

import java.util.HashMap;
import java.util.List;

/**
 * <p>路线点适配器</p>
 * 
 */
class CameraListAdapter extends ArrayAdapter<CameraInfo> {

    final ActivityMyLRouteInfo activity;
    /**
     * This is the same list handed to ArrayAdapter, kept so getCamera can index it directly.
     */
    private List<CameraInfo> cameras;
    private HashMap<Integer, View> viewCache;
    private LayoutInflater inflater;
    
    /**
     * Delegates to getCamera, so both lookups read the constructor's list; an index outside it
     * throws from List.get.
     */
    @Override
    public CameraInfo getItem(int position) {
        return getCamera(position);
    }

    public CameraListAdapter(ActivityMyLRouteInfo activity, Context context, int 
            layoutResourceId, List<CameraInfo> data) {
        super(context, layoutResourceId, data);
        this.activity = activity;
        this.cameras = data;
        this.viewCache = new HashMap<Integer, View>();
        // Built from the activity's context field rather than from the constructor's context
        // argument.
        inflater = LayoutInflater.from(activity.context);
    }

    public CameraInfo getCamera(int position) {
        return cameras.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated whenever no view is stored in viewCache for this position; a
        // stored view is returned as it is.
        View itemView = viewCache.get(position);
        if(itemView == null) {
            itemView = inflater.inflate(R.layout.list_item_camera, null);
            
            CameraInfo camera = getCamera(position);
            // RouteItemClickListener reads this tag to open the full-size preview for the row.
            itemView.setTag(camera);
            ((TextView)itemView.findViewById(R.id.poiregion_txt)).setText(camera.getRegion());
            ((TextView)itemView.findViewById(R.id.poiname_txt)).setText(camera.getPoiname() );
            final ImageView imageView = (ImageView)itemView.findViewById(R.id.route_preview_img);
            final LinearLayout container = (LinearLayout)itemView.findViewById(R.id.progress_container);

            activity.imageLoader.loadDrawable(camera.getImagepathsimple(), new RouteThumbCallback(this, imageView, container));
        }
        return itemView;
    }

}
