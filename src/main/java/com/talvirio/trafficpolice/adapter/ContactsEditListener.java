/*
 * Edit button handler for one contact address row. It opens the AddContactsAddress screen and
 * passes the row's address under the extra key contact.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.servicealoon.AddContactsAddress;
import com.talvirio.trafficpolice.model.ContactsAddressMode;

class ContactsEditListener implements View.OnClickListener {
    final ContactsAddressAdapter adapter;
    ContactsAddressMode address;

    public ContactsEditListener(final ContactsAddressAdapter adapter, final ContactsAddressMode address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(final View v) {
        // 跳转到编辑界面
        final Intent intent = new Intent(this.adapter.context,
                AddContactsAddress.class);
        intent.putExtra("contact", this.address);
        this.adapter.context.startActivity(intent);
    }
}
