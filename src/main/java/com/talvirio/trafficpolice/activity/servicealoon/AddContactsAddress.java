/*
 * Screen that creates or edits a saved contact address (recipient, address, postcode) in the local
 * ContactsDatabase. A record passed in the "contact" extra is prefilled and later updated; without
 * one, save inserts a new record. Save requires a non-empty name and address, then closes the
 * screen.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.database2.ContactsDatabase;
import com.talvirio.trafficpolice.model.ContactsAddressMode;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.MessageUtils;

/**
 * 新增或修改常用联系地址：收件人、地址、邮编，保存在本地联系地址库
 */
public class AddContactsAddress extends BaseActivity implements View.OnClickListener {
	private EditText nameEdit;
	private EditText addressEdit;
	private EditText zipCodeEdit;
	private ContactsAddressMode contact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_contacts_address);
		nameEdit = (EditText) findViewById(R.id.contact_name);
		addressEdit = (EditText) findViewById(R.id.contact_address);
		zipCodeEdit = (EditText) findViewById(R.id.contact_zip_code);
		findViewById(R.id.save_button).setOnClickListener(this);
		// Null means add mode. The same null check later chooses insert over update.
		contact = (ContactsAddressMode) getIntent().getSerializableExtra("contact");
		if (contact != null) {
			nameEdit.setText(contact.getName());
			addressEdit.setText(contact.getAddress());
			zipCodeEdit.setText(contact.getZipCode());
		}
	}

	@Override
	public void onClick(View v) {
		String name = nameEdit.getText().toString().trim();
		String address = addressEdit.getText().toString().trim();
		if (CommonUtils.isEmpty(name) || CommonUtils.isEmpty(address)) {
			MessageUtils.show(this, getString(R.string.contacts_address_empty));
			return;
		}
		ContactsDatabase database = ContactsDatabase.getInstance(this);
		// In edit mode the passed object itself is changed and then sent to update. In add mode a
		// fresh object is inserted.
		ContactsAddressMode mode = contact != null ? contact : new ContactsAddressMode();
		mode.setName(name);
		mode.setAddress(address);
		// The postcode is optional and not validated. An empty value, or one of any length, is
		// stored trimmed.
		mode.setZipCode(zipCodeEdit.getText().toString().trim());
		if (contact != null) {
			database.update(mode);
		} else {
			database.insert(mode);
		}
		// No result is set, so the caller gets RESULT_CANCELED both after a save and after back.
		finish();
	}
}
