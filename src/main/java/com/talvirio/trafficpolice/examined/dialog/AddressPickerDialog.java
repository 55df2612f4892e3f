/*
 * Dialog that lists address strings through an ExaminedAddressDialogAdapter, with a close button
 * that always dismisses it. Like the other dialogs, it is shown inside the constructor before its
 * layout and views are bound. Callers then supply the list with setAddresses and map a clicked
 * position back to its string with getAddress.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.adapter.ExaminedAddressDialogAdapter;

import java.util.List;

public class AddressPickerDialog extends AlertDialog{
    private Context context;
    private Button closeButton;
    private ListView listView;
    private AdapterView.OnItemClickListener itemListener;
    private ExaminedAddressDialogAdapter adapter;

    public AddressPickerDialog(Context context,AdapterView.OnItemClickListener itemClickListener) {
        super(context);
        show();
        setContentView(R.layout.address_pick_dialog);
        this.context = context;
        itemListener = itemClickListener;
        adapter = new ExaminedAddressDialogAdapter(context);
        bindViews();
    }

    private void bindViews() {
        listView = (ListView)findViewById(R.id.selections);
        listView.setAdapter(adapter);
        // Without a listener the rows still appear, but taps do nothing. Selecting a row does not
        // close the dialog, so the listener must dismiss it if that is wanted.
        if (itemListener != null){
            listView.setOnItemClickListener(itemListener);
        }

        closeButton = (Button) findViewById(R.id.button);

        closeButton.setOnClickListener(new AddressDismissListener(this));
    }

    public void setAddresses(List<String> data){
        adapter.setAlertData(data);
    }
    /**
     * Expects the clicked row position reported to the item listener, and casts the adapter's
     * entry at that position back to String.
     */
    public String getAddress(int index){
        return (String)adapter.getData(index);
    }
}
