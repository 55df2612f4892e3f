/*
 * Renders highway status rows in one of two forms, chosen per road by distance. A positive
 * distance shows the nearby-highway block: the distance, the road name, both directions and
 * coloured bars built from the road's status list. Otherwise the row shows the road name, the
 * destination, up to four event icons with counts and a type image loaded asynchronously. A
 * recycled row is cleared by resetViewHolder first. The holder field is shared with
 * initRoadStatusData, which draws into whichever row getView last bound.
 */
package com.talvirio.android.hightway.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.modelHightwayforJson;
import com.talvirio.android.hightway.model.RoadStatus;
import com.talvirio.android.hightway.util.ImageLoader2;
import com.talvirio.android.hightway.util.RoadEventIcons;

import java.util.List;
import java.util.ListIterator;

public class AdapterGaoSuLuKuang extends AdapterBase<modelHightwayforJson> {
    /**
     * Holder of the row currently being bound; getView sets it before anything reads it, and
     * initRoadStatusData relies on that.
     */
    private GaoSuViewHolder holder;
    /**
     * top true, bottom false
     */
    private boolean isTop;

    /**
     * 进度条的宽
     */
    private int viewWidth = 450;
    /**
     * One loader serves all rows; each type-image request passes a GaoSuImageCallback aimed at
     * that row's ImageView.
     */
    private ImageLoader2 myImageDownload;
    /**
     * loadImage returns this field as it stands when the request is made.
     */
    Drawable drawable = null;

    public AdapterGaoSuLuKuang(boolean isTop, List<modelHightwayforJson> data,
            Context context) {
        super(data, context);
        this.isTop = isTop;
        myImageDownload = new ImageLoader2();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final modelHightwayforJson road = mData.get(position);
        // A fresh row inflates the layout, looks up every view once and stores them in a new
        // holder as the tag. A recycled row reuses its holder after resetViewHolder clears what
        // the previous road left.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.layout_item_gaosulukuang_lib, null);
            holder = new GaoSuViewHolder(this);
            holder.roadNameText = (TextView) convertView
                    .findViewById(R.id.tvRoadName);
            holder.roadTypeImage = (ImageView) convertView
                    .findViewById(R.id.ivRoadType);
            holder.roadTopImage = (ImageView) convertView
                    .findViewById(R.id.ivRoadTop);
            holder.roadDestText = (TextView) convertView
                    .findViewById(R.id.tvRoadDest);
            holder.eventImage1 = (ImageView) convertView
                    .findViewById(R.id.ivRoadEvent1);
            holder.eventImage2 = (ImageView) convertView
                    .findViewById(R.id.ivRoadEvent2);
            holder.eventImage3 = (ImageView) convertView
                    .findViewById(R.id.ivRoadEvent3);
            holder.eventImage4 = (ImageView) convertView
                    .findViewById(R.id.ivRoadEvent4);
            holder.eventText1 = (TextView) convertView
                    .findViewById(R.id.ivText1);
            holder.eventText2 = (TextView) convertView
                    .findViewById(R.id.ivText2);
            holder.eventText3 = (TextView) convertView
                    .findViewById(R.id.ivText3);
            holder.eventText4 = (TextView) convertView
                    .findViewById(R.id.ivText4);

            // 附近高速
            holder.topNodeText = (TextView) convertView
                    .findViewById(R.id.tv_top_node);
            holder.bottomNodeText = (TextView) convertView
                    .findViewById(R.id.tv_buttom_node);
            holder.distanceText = (TextView) convertView
                    .findViewById(R.id.tv_distance_num);
            holder.distanceLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_distance);
            holder.locationLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_location);

            holder.eventLayout1 = (RelativeLayout) convertView
                    .findViewById(R.id.r1);
            holder.eventLayout2 = (RelativeLayout) convertView
                    .findViewById(R.id.r2);
            holder.eventLayout3 = (RelativeLayout) convertView
                    .findViewById(R.id.r3);
            holder.eventLayout4 = (RelativeLayout) convertView
                    .findViewById(R.id.r4);

            holder.nearbyRoadNameText = (TextView) convertView
                    .findViewById(R.id.tv_road_name);
            holder.nodeDistanceText = (TextView) convertView
                    .findViewById(R.id.tv_distance_of_node);

            holder.topRoadInfoLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_top_road_info);
            holder.bottomRoadInfoLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_bottom_road_info);
            holder.nearbyHightwayLayout = (RelativeLayout) convertView
                    .findViewById(R.id.nearby_hightway_layout);

            convertView.setTag(holder);
        } else {
            holder = (GaoSuViewHolder) convertView.getTag();
            // 重置
            resetViewHolder(holder);
        }
        // A distance above zero selects the nearby-highway form; zero or negative falls to the
        // event form. For a distance of 12 the text becomes "12KM".
        if (road.getDistance() > 0) {
            holder.nodeDistanceText.setText(new StringBuilder().append(
                    road.getDistance()).append("KM").toString());
            holder.nearbyRoadNameText.setText(road.getRoadName());
            // Shown here and hidden again by resetViewHolder, so a recycled event row never keeps
            // a previous nearby block.
            holder.nearbyHightwayLayout.setVisibility(View.VISIBLE);

            if (road.getStartEnd() != null) {
                // "A--B" puts "A" on top and "B" at the bottom, each with a suffix. Extra parts
                // are ignored. With fewer than two parts, both texts stay empty.
                String[] allStartEnd = road.getStartEnd().split("--");
                if (allStartEnd != null && allStartEnd.length >= 2) {

                    holder.topNodeText.setText(allStartEnd[0] + "\u65b9\u5411");
                    holder.bottomNodeText.setText(allStartEnd[1] + "\u65b9\u5411");
                }
            }
            // Bars are appended after the texts; on a recycled row the previous bars were already
            // removed in resetViewHolder.
            initRoadStatusData(road);
        } else {
            // The arrays index the four slots so that event i maps to slot i in the loop below.
            ImageView[] eventImages = { holder.eventImage1, holder.eventImage2,
                    holder.eventImage3, holder.eventImage4 };
            TextView[] eventTexts = { holder.eventText1, holder.eventText2,
                    holder.eventText3, holder.eventText4 };
            RelativeLayout[] eventlayouts = { holder.eventLayout1,
                    holder.eventLayout2, holder.eventLayout3, holder.eventLayout4 };
            if (road != null) {
                holder.roadNameText.setText(road.getRoadName());
                holder.roadDestText.setText(road.getStartEnd());
                // A null or empty event type shows no event slots on a recycled row, since
                // resetViewHolder already hid all four layouts.
                if (road.getEventType() != null
                        && !road.getEventType().equals("")) {
                    String[] eventTypes = road.getEventType().split(",");
                    // Type i fills slot i, so the first type uses the first slot; types past the
                    // fourth slot are not shown.
                    for (int i = 0; i < eventTypes.length && i < eventImages.length; i++) {
                        // 事件图标
                        eventImages[i].setImageResource(RoadEventIcons
                                .getEventIconRes(eventTypes[i]));
                        // Both the icon and its enclosing layout are made visible, because the
                        // layout is what resetViewHolder hides.
                        eventImages[i].setVisibility(View.VISIBLE);
                        eventlayouts[i].setVisibility(View.VISIBLE);

                        // 事件数量
                        try {
                            // The count is looked up by the same type string. With types "3,7" and
                            // a count only for "3", slot one shows its icon and that count. The
                            // failed lookup for "7" is caught, so slot two shows its icon with no
                            // number.
                            String count = road.getEventCount()
                                    .get(eventTypes[i]).toString();
                            eventTexts[i].setText(count);
                            eventTexts[i].setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            // 隐藏顶部图标
            holder.roadTopImage.setVisibility(View.INVISIBLE);

            // A null or empty picture makes no request, so the type image keeps what the reset
            // left.
            if (road.getPic() != null && !"".equals(road.getPic())) {
                loadImage(road.getPic(), holder.roadTypeImage);
            }
        }
        return convertView;
    }

    /**
     * Undoes whatever a previous bind set: it clears texts and background drawables, hides the
     * distance, location, event and nearby layouts, and removes all status bars. Without
     * removeAllViews, initRoadStatusData would add bars on top of the old ones each time the view
     * is reused.
     */
    private void resetViewHolder(GaoSuViewHolder holder) {
        holder.roadNameText.setText(null);
        holder.roadDestText.setText(null);

        holder.eventText1.setText(null);
        holder.eventText2.setText(null);
        holder.eventText3.setText(null);
        holder.eventText4.setText(null);
        holder.distanceText.setText(null);
        holder.topNodeText.setText(null);
        holder.bottomNodeText.setText(null);
        holder.roadTypeImage.setBackgroundDrawable(null);
        holder.roadTopImage.setBackgroundDrawable(null);

        holder.eventImage1.setBackgroundDrawable(null);
        holder.eventImage2.setBackgroundDrawable(null);
        holder.eventImage3.setBackgroundDrawable(null);
        holder.eventImage4.setBackgroundDrawable(null);

        holder.distanceLayout.setVisibility(View.GONE);
        holder.locationLayout.setVisibility(View.GONE);

        holder.eventLayout1.setVisibility(View.GONE);
        holder.eventLayout2.setVisibility(View.GONE);
        holder.eventLayout3.setVisibility(View.GONE);
        holder.eventLayout4.setVisibility(View.GONE);
        holder.nearbyHightwayLayout.setVisibility(View.GONE);

        holder.bottomRoadInfoLayout.removeAllViews();
        holder.topRoadInfoLayout.removeAllViews();
    }

    /**
     * Starts an asynchronous load through ImageLoader2; the image reaches the view through
     * GaoSuImageCallback, which receives this adapter and the ImageView. The value returned is
     * whatever the drawable field holds when this method returns, and getView ignores it.
     */
    private Drawable loadImage(final String url, final ImageView iv) {
        Drawable drawable;
        myImageDownload.loadDrawable(url, new GaoSuImageCallback(
                AdapterGaoSuLuKuang.this, iv), 100);
        return drawable = this.drawable;

    }

    /**
     * 添加路况
     * 
     * @param number
     *            宽度
     * @param roadStatus
     * @param parent
     */
    private void creatTextView(Integer number, Integer roadStatus,
            LinearLayout parent) {
        // Each call appends one bar, 15 pixels high, of the given width to parent. Status 1 gives
        // red, 2 yellow and 3 green; any other status leaves the bar without a background colour.
        TextView textView = new TextView(mContext);
        textView.setHeight(15);
        textView.setWidth(number);
        if (1 == roadStatus) {
            textView.setBackgroundColor(mContext.getResources().getColor(
                    R.color.road_status_red));
        } else if (2 == roadStatus) {
            textView.setBackgroundColor(mContext.getResources().getColor(
                    R.color.road_status_yellow));
        } else if (3 == roadStatus) {
            textView.setBackgroundColor(mContext.getResources().getColor(
                    R.color.road_status_green));
        }

        parent.addView(textView);
    }

    /**
     * 初始化路况数据
     * 
     * @param road
     */
    private void initRoadStatusData(modelHightwayforJson road) {
        // Reads the model's status list and draws into the shared holder, so it must only run
        // after getView has set holder for the same row.
        List<RoadStatus> modelRoadStatus = road.getModelRoadStatus();
        if (modelRoadStatus != null) {
            ListIterator<RoadStatus> iterator = modelRoadStatus.listIterator();
            while (iterator.hasNext()) {
                RoadStatus roadStatus = iterator.next();
                if(roadStatus !=null  ){
                    // Direction 0 fills the top bar and any other direction fills the bottom one.
                    // The width divisor uses the size of the whole list, not the count per
                    // direction.
                    if (roadStatus.getRoadDirection() == 0) {
                        // Integer division, e.g. 10 entries give 450 / 5 = 90 px each, and 5
                        // entries give 450 / 2 = 225. A single entry uses the full 450 px.
                        // Null entries count in the size but add no segment.
                        creatTextView(viewWidth / Math.max(1, modelRoadStatus.size()/ 2),
                                roadStatus.getRoStatus(), holder.topRoadInfoLayout);
                    } else {
                        // Same width rule as the top bar, applied to the bottom layout.
                        creatTextView(viewWidth / Math.max(1, modelRoadStatus.size()/ 2),
                                roadStatus.getRoStatus(), holder.bottomRoadInfoLayout);
                    }
                }
                
            }
        }
    }
}
