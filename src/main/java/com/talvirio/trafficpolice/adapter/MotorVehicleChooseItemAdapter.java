/*
 * Lists bound vehicles below a leading header row, so there is one more row than vehicles and row
 * n shows vehicle n-1. Each vehicle row shows its plate prefixed with 粤 and a status text. The
 * status is red for 违法未处理, green for 正常 and keeps the layout's colour otherwise. The vehicle is
 * stored as the row's tag so it can be read back from the clicked view.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindVehicle;

import java.util.List;

public class MotorVehicleChooseItemAdapter extends BaseAdapter {

	private List<ModelBindVehicle> strlist;
	private Context mContext;

	public MotorVehicleChooseItemAdapter(Context mContext,
			List<ModelBindVehicle> strlist) {
		super();
		this.mContext = mContext;
		this.strlist = strlist;
	}

	@Override
	public int getCount() {
		// One extra row for the header at position 0: with 3 vehicles there are rows 0 to 3, and
		// row 3 shows the last vehicle.
		return strlist.size() + 1;
	}

	@Override
	public ModelBindVehicle getItem(int position) {
		// Takes a vehicle index, not a row position; getView subtracts one before calling it.
		return strlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.im_list_item_zhy, null);

			TextView tv_title = (TextView) view.findViewById(R.id.title);
			TextView tv_zt = (TextView) view.findViewById(R.id.tv_zt);
			// The header row keeps the layout's own title, hides the image and carries no tag.
			if (position == 0) {
				ImageView iv1 = (ImageView) view.findViewById(R.id.iv_img);
				iv1.setVisibility(View.GONE);
			} else {
				ModelBindVehicle map = getItem(position - 1);
				tv_title.setText("粤" + map.hphm);
				// A null status becomes an empty string, so neither colour branch applies.
				String ztmc = map.ztmc==null?"": map.ztmc;
				tv_zt.setText(ztmc);
				if("违法未处理".equals(ztmc)){
					tv_zt.setTextColor(mContext.getResources().getColor(R.color.red));
				}else if("正常".equals(ztmc)){
					tv_zt.setTextColor(mContext.getResources().getColor(R.color.green));
				}
				
				view.setTag(map);
			}

			if (position == 0) {
				view.setBackgroundDrawable(mContext.getResources().getDrawable(
						R.drawable.item_top_hover));
			} else {
				// getCount() - 1 is the last row. With no vehicles the header is row 0 and takes
				// the top branch instead.
				if (position == getCount() - 1) {
					view.setBackgroundResource(R.drawable.item_bottom);
				} else {
					view.setBackgroundResource(R.drawable.item_middle);
				}
			}
		}
		return view;
	}
}
