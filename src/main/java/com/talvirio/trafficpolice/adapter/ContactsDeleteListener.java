/*
 * Delete button handler for one contact address row. It removes the bound address from the
 * contacts database, then signals the adapter's handler.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

import com.talvirio.trafficpolice.database2.ContactsDatabase;
import com.talvirio.trafficpolice.model.ContactsAddressMode;

class ContactsDeleteListener implements View.OnClickListener {
    ContactsDatabase database;
    final ContactsAddressAdapter adapter;
    ContactsAddressMode address;

    public ContactsDeleteListener(final ContactsAddressAdapter adapter, final ContactsAddressMode address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(final View v) {
        // 数据库删除操作
        this.database = ContactsDatabase
                .getInstance(this.adapter.context);
        this.database.delete(this.address);
        // This message, with what set to 1, is sent only after the delete call has returned.
        this.adapter.handler.sendEmptyMessage(1);
    }
}
