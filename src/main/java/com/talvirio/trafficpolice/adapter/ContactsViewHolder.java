/*
 * Holds the views of one contact address row (name, phone, address text, and the edit and delete
 * buttons) plus the adapter that owns it.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.Button;
import android.widget.TextView;

class ContactsViewHolder {
    TextView name;
    TextView phone;
    TextView addressText;
    Button editButton;
    Button deleteButton;
    final ContactsAddressAdapter adapter;

    ContactsViewHolder(ContactsAddressAdapter adapter) {
        this.adapter = adapter;
    }
}
