/*
 * Adds one inflated row per infoList entry to the given LinearLayout, titled with the entry's
 * "cphm" value. The "state" value picks the right-hand widget: an empty state gives an editable
 * field hinted with "setHint", and any other state gives a text view. Only the text view in row 1
 * is clickable, opening the bank picker through BankStateClickListener. Each widget is appended to
 * views in row order, so after populateRows the activity can read them back through getViews.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankInfoRowsBuilder {
    private ArrayList<HashMap<String, String>> infoList;
    private Context context;
    /**
     * Holds one widget per row in row order, either an EditText or a TextView, and getViews
     * returns this same list.
     */
    private List<View> views;
    private TextView stateView;
    final ActivityBankFillInInfo activity;

    public BankInfoRowsBuilder( final ActivityBankFillInInfo activity, Context context, ArrayList infoList ) {
        this.activity = activity;
        this.views = new ArrayList();
        this.context = context;
        this.infoList = infoList;
    }

    public void populateRows( View view ) {
        LinearLayout v = (LinearLayout)view;
        for( int i = 0; i < infoList.size(); i++ ) {
            View item = LayoutInflater.from( this.context ).inflate( R.layout.bank_fill_info_item1, null );
            HashMap<String, String> info = infoList.get( i );
            TextView jzd = (TextView)item.findViewById( R.id.bank_fill_info_item_title );
            jzd.setText( info.get( "cphm" ) );
            LinearLayout info_state = (LinearLayout)item.findViewById( R.id.bank_fill_info_item_state );

            if( "".equals( info.get( "state" ) ) ) {
                EditText et = new EditText( this.context );
                // The field's id is its row index, so the field in row 2 gets id 2.
                et.setId( i );
                et.setLines( 1 );
                et.setTextSize( 14.0F );
                et.setHint( info.get( "setHint" ) );
                et.setTextColor( -16777216 );
                et.setSingleLine( true );
                et.setBackgroundResource( 2130838136 );
                et.setKeyListener( new BankInputKeyListener( this ) );
                info_state.addView( et );
                this.views.add( et );
            } else {
                // Overwritten on every row that has a state, so after populateRows it holds only
                // the last one.
                this.stateView = new TextView( this.context );
                this.stateView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
                // Both branches set the same text. Only row 1 gets a click listener, and it opens
                // the bank picker into that row's own state layout.
                if( i != 1 ) {
                    this.stateView.setText( info.get( "state" ) );
                } else {
                    this.stateView.setText( info.get( "state" ) );
                    this.stateView.setOnClickListener( new BankStateClickListener( this, info_state ) );
                }
                // Rows 0 and 1 use the linecolor1 resource; later rows use the fixed colour value.
                if( ( i == 0 ) || ( i == 1 ) ) {
                    this.stateView.setTextColor( activity.getResources().getColor( R.color.linecolor1 ) );
                } else {
                    this.stateView.setTextColor( -16777216 );
                }
                info_state.addView( this.stateView );
                this.views.add( this.stateView );
            }
            // The divider shows on every row but the last. With 3 rows, rows 0 and 1 get it.
            if( this.infoList.size() != i + 1 ) {
                item.findViewById( R.id.bank_fill_info_item_show1 ).setVisibility( View.VISIBLE );
            }
            v.addView( item );
        }
    }

    public List<View> getViews() {
        return this.views;
    }
}
