/*
 * Shows the entry screen of a licence business flow, with its title set in code. The left title
 * button finishes the screen and the right one calls onRetry. agreed starts
 * JSZActivityDriverLicenseInfo for a result. Whatever comes back is handed to
 * RequestLiuCheng.finithActivity along with this activity, REQUEST_CODE and the result code.
 */
package com.talvirio.trafficpolice.activity.carManageService.shJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.jszBusiness.JSZActivityDriverLicenseInfo;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

public class SHJSZActivityBulingMotorVehicleLicense extends BaseActivity implements View.OnClickListener {
    private Button closeButton;
    private ImageView nextImage;
    private TextView titleView;

    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.jsz_business_main_bulingjiashizheng );
        initViews();
    }

    void initViews() {
        // The close button and the right image both report to this activity's onClick.
        this.closeButton = ( (Button)findViewById( R.id.titleleft ) );
        this.closeButton.setOnClickListener( this );
        this.nextImage = ( (ImageView)findViewById( R.id.titleright ) );
        this.nextImage.setOnClickListener( this );
        this.titleView = ( (TextView)findViewById( 2131361897 ) );
        this.titleView.setText( "驾驶证损毁换证" );
    }

    public void onClick( View v ) {
        switch( v.getId() ) {
        case R.id.titleleft:
            finish();
            break;
        case R.id.titleright:
            onRetry();
            break;
        }
    }

    /**
     * Takes a View, which is the signature a layout's android:onClick attribute requires.
     */
    public void agreed( View view ) {
        Intent intent = new Intent( getApplicationContext(), JSZActivityDriverLicenseInfo.class );
        // The started screen can read "SHJSZActivitySubmitInfo" under the key activityName.
        intent.putExtra( "activityName", "SHJSZActivitySubmitInfo" );
        // The same REQUEST_CODE is passed to finithActivity in onActivityResult.
        startActivityForResult( intent, RequestLiuCheng.REQUEST_CODE );
    }

    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // The super call runs first, so the base class sees the result before finithActivity acts.
        super.onActivityResult( requestCode, resultCode, data );
        // Every result, whatever its requestCode, goes to finithActivity with the fixed code
        // REQUEST_CODE.
        RequestLiuCheng.finithActivity( this, RequestLiuCheng.REQUEST_CODE, resultCode );
    }

    public void onRetry() {

    }
}
