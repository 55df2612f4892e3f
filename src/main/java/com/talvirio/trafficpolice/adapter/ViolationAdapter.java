/*
 * Binds ViolationModel records to list rows through a view holder kept as the row's tag, so a
 * recycled row only has its content refreshed. Each row fills its text views from getWfdz,
 * getWfsj, getCljgmc, getFkje and getWfxw, plus a status cell. When mb is null, the status cell
 * reads getJkbj; otherwise it reads getClbj. Only a status still equal to "0" is drawn red and
 * underlined, and made clickable through a ViolationClickListener given this adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.ViolationModel;

import java.util.List;

public class ViolationAdapter extends ArrayAdapter<ViolationModel> {
	
	private Context mContext = null;
	private List<ViolationModel> illegalList = null;
	/**
	 * Shared by all getView calls; each call points it at the current row's holder before filling
	 * it.
	 */
	private ViolationViewHolder holder = null;
	private ModelBindVehicle mb;

	public ViolationAdapter(Context context, int resource,
			List<ViolationModel> list, ModelBindVehicle mb) {
		super(context, resource, list);
		
		this.mContext = context;
		this.illegalList = list;
		this.mb = mb;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			holder = new ViolationViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.violation_listitem, null);
			holder.plateView = (TextView)convertView.findViewById(R.id.violation_listitem_alertview);
			holder.timeView = (TextView)convertView.findViewById(R.id.id_violation_list_time);
			holder.locationView = (TextView)convertView.findViewById(R.id.id_violation_list_location);
			holder.reasonView = (TextView)convertView.findViewById(R.id.id_violation_list_reason);
			holder.amountView = (TextView)convertView.findViewById(R.id.id_java_violation_amount);
			holder.scoreView = (TextView)convertView.findViewById(R.id.id_java_violation_score);
			holder.statusView = (TextView)convertView.findViewById(R.id.id_violation_list_property);
			holder.handlerView = (TextView)convertView.findViewById(R.id.id_violation_list_handler);
			convertView.setTag(holder);
		}else {
			holder = (ViolationViewHolder)convertView.getTag();
		}
			// A null list or null record skips the text updates, so a recycled row keeps its
			// earlier text.
			if(illegalList != null && illegalList.get(position) != null) {
				holder.locationView.setText(illegalList.get(position).getWfdz());
				holder.reasonView.setText(illegalList.get(position).getWfsj());
				
				// A null getCljgmc or getFkje leaves that view untouched, which on a recycled row
				// means the old text stays.
				if(illegalList.get(position).getCljgmc() != null)
					holder.amountView.setText(illegalList.get(position).getCljgmc());
				if(illegalList.get(position).getFkje() != null)
					holder.handlerView.setText("罚款金额 " + illegalList.get(position).getFkje() + " 元");
				holder.statusView.setText(illegalList.get(position).getWfxw());
				// One "0" test chooses both the label here and the styling below. So with mb null,
				// a record whose getJkbj is "0" gets the unpaid label and a clickable red cell.
				if (mb == null) {
					System.out.println(" 交款状态：" + illegalList.get(position).getJkbj());
					if ("0".equals(illegalList.get(position).getJkbj())) {
						holder.scoreView.setText("未交款");
					} else {
						holder.scoreView.setText("已交款");
					}
				} else {
					if ("0".equals(illegalList.get(position).getClbj())){
						holder.scoreView.setText("未处理");
					} else {
						holder.scoreView.setText("已处理");
					}
				}
			}
			// 已缴款不要下划线和点击事件
			if (mb == null ? !"0".equals(illegalList.get(position).getJkbj()) : !"0".equals(illegalList.get(position).getClbj())) {
				holder.scoreView.setTextColor(Color.BLUE);
				// Clears only the underline bit and keeps the other paint flags.
				holder.scoreView.getPaint().setFlags(holder.scoreView.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
				holder.scoreView.setOnClickListener(null);
				holder.scoreView.setClickable(false);
			} else {
				// 加下划线
				holder.scoreView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				holder.scoreView.setTextColor(Color.RED);
				holder.scoreView.setOnClickListener(new ViolationClickListener(this));
			}
		return convertView;
	}
	
	

}
