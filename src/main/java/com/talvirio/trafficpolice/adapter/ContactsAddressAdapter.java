/*
 * Shows mailing addresses, one row per ContactsAddressMode, with address, contact name, postal
 * code and edit and delete buttons. setContactsAddress replaces the list and asks the view to
 * redraw. getView reuses rows through a holder tag, and on each bind it attaches new
 * ContactsEditListener and ContactsDeleteListener objects bound to that row's model. A reused row
 * therefore acts on the model it now shows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ContactsAddressMode;
import com.talvirio.trafficpolice.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <pre>
 * 邮寄地址管理
 * </pre>
 */
public class ContactsAddressAdapter extends BaseAdapter {

	private List<ContactsAddressMode> list;
	private LayoutInflater inflater;
	private ContactsViewHolder holder = null;
	Context context;
	Handler handler;

	public ContactsAddressAdapter(Context context, Handler handler) {
		inflater = LayoutInflater.from(context);
		// Starts empty, so getCount returns 0 before setContactsAddress is called.
		list = new ArrayList<ContactsAddressMode>();
		this.context = context;
		this.handler = handler;
	}

	public void setContactsAddress(List<ContactsAddressMode> list) {

		// The old list is cleared only when it is non-empty and a different object, because
		// clearing the same list would wipe the new data. Clearing also empties the list the
		// caller passed earlier.
		if (this.list != null && this.list != list && this.list.size() > 0) {
			this.list.clear();
		}

		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list passed to setContactsAddress counts as zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			holder = new ContactsViewHolder(this);
			convertView = inflater.inflate(
					R.layout.management_of_mailing_address_list_item, null);
			// The holder field names do not match what they hold: name holds the address view,
			// phone the contact-name view, and addressText the view that shows the postal code.
			holder.name = (TextView) convertView
					.findViewById(R.id.MANAGEMENT_OF_MAILING_ADDRESS_LIST_ITEM_ADDRESS_TEXT);
			holder.phone = (TextView) convertView
					.findViewById(R.id.MANAGEMENT_OF_MAILING_ADDRESS_LIST_ITEM_NAME_TEXT);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.MANAGEMENT_OF_MAILING_ADDRESS_LIST_ITEM_PHONE_TEXT);
			holder.editButton = (Button) convertView
					.findViewById(R.id.MANAGEMENT_OF_MAILING_ADDRESS_LIST_ITEM_EDIT_BUTTON);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.MANAGEMENT_OF_MAILING_ADDRESS_LIST_ITEM_DELETE_BUTTON);
			convertView.setTag(holder);
		} else {
			holder = (ContactsViewHolder) convertView.getTag();
		}

		if (!CommonUtils.isEmptyValue(holder)) {
			final ContactsAddressMode model = list.get(position);
			holder.name.setText(model.getAddress());
			// The text is the contact label string followed by the model's name, with nothing
			// between them.
			holder.phone
					.setText(context
							.getString(R.string.mailing_address_manage_add_contact)
							+ model.getName());
			holder.addressText
					.setText(context
							.getString(R.string.mailing_address_manage_add_postal_code)
							+ model.getZipCode());

			// New listeners are attached on every bind, so the buttons of a recycled row point to
			// this row's model and not the one it showed before.
			holder.editButton.setOnClickListener(new ContactsEditListener(
					this, model));

			holder.deleteButton.setOnClickListener(new ContactsDeleteListener(
					this, model));

		}

		return convertView;
	}
}
