/*
 * Activity that shows the main_collect_grid_test layout and wires its button to
 * UnknownSourcesClickListener, which checks the unknown-sources install setting.
 */
package com.talvirio.trafficpolice;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.adapter.HomePageCollectAdapter;
import com.talvirio.trafficpolice.model.HomePageCollect;

import java.util.List;

public class testTestActivity extends BaseActivity {
    private TextView titleText;
    private ImageView iconView;
    private Button button;
    private GridView gridView = null;
    private List<HomePageCollect> collectList = null;
    private HomePageCollectAdapter collectAdapter = null;
    private String tag = "testTestActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_collect_grid_test);
        titleText = (TextView) findViewById(R.id.title_text);
        iconView = (ImageView) findViewById(R.id.icon_im);
        button = (Button) findViewById(R.id.button);

        // Passing this gives the listener the activity it needs for getContentResolver,
        // startActivity and its toasts.
        button.setOnClickListener(new UnknownSourcesClickListener(this));
    }
}
