/*
 * Shows a list of choices selected by the int extra REQUSET_CODE, takes its title from the TITLE
 * extra, and hands item taps to ItemSelectResultListener. Some lists depend on earlier choices
 * passed as extras: units depend on SLDW, and times depend on SLDW and YYRQ.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.TitleView2;

import java.util.ArrayList;
import java.util.List;

public class GZYYMessageActivity extends BaseActivity {
    TitleView2 titleView;
    ListView listView;

    /**
     * Stays zero when the extra is missing, which matches no case and leaves the list empty.
     */
    int requestCode = 0x00000000;
    String unitName = "";
    String appointmentDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903316);

        titleView = (TitleView2) findViewById(R.id.titleView);
        listView = (ListView) findViewById(R.id.pickerListView);

        loadData();

        ExitConfirmDialog.addActivity(this);
    }

    private void loadData() {
        Intent intent = getIntent();
        titleView.setTilte(intent.getStringExtra("TITLE"));
        requestCode = intent.getIntExtra("REQUSET_CODE", 0x00000000);
        List<String> list = new ArrayList<>();

        // Codes 65537 and 65558 both give the reception points, and 65570 gives the ethnicity
        // list.
        switch (requestCode){
            case 65537:{
                list = CodeDictionary.guangzhouReceptionPoints();
            }
            break;

            // The booking's unit picker (ReservationUserInfoAudit2) asks with 65558 for the reception
            // points whose codes its date and time pickers look up.
            case 65558:
                list = CodeDictionary.guangzhouReceptionPoints();
                break;

            case 65570:
                list = CodeDictionary.ethnicityList();
                break;

            // The appointment-unit list depends on the unit name the caller passes as SLDW.
            case 65559:
            {
                unitName = intent.getStringExtra("SLDW");
                list = CodeDictionary.appointmentUnits(unitName);
            }
            break;
            // Times need both SLDW and YYRQ; as the last case, it needs no break.
            case 65560:{
                unitName = intent.getStringExtra("SLDW");
                appointmentDate = intent.getStringExtra("YYRQ");

                list = CodeDictionary.appointmentTimes(unitName,appointmentDate);
            }
        }

        // The adapter is set even for an empty list, so the screen shows an empty ListView along
        // with the toast below.
        StringListAdapter adapter = new StringListAdapter(this,this,list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemSelectResultListener(this));


        // Covers both an unknown request code and a dictionary lookup that returned no entries.
        if (list == null || list.size() == 0){
            Toast.makeText(getApplicationContext(),"暂无可选数据",Toast.LENGTH_SHORT).show();
        }
    }

}
