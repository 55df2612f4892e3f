/*
 * Shows the list of notices for one online business type and, once the user agrees, sends them on
 * to that type's next screen. The type comes from the launching intent's "motorVehicleNetDoType"
 * extra. onCreate runs loadTexts to build the TextContent list, then bindContents hands it to the
 * BusinessMustKnowView. agreed retargets the same launching intent, so every extra received here
 * travels forward, and starts the next screen for a result. Whatever comes back is handed to
 * RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn.ActivityInterimPlateCheckData;
import com.talvirio.trafficpolice.activity.carManageService.jszBusiness.JSZActivityDriverLicenseInfo;
import com.talvirio.trafficpolice.activity.carManageService.settings.ActivityBankFillInInfo;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.TextContent;
import com.talvirio.trafficpolice.widget.BusinessMustKnowView;

import java.util.ArrayList;
import java.util.List;

public class ActivityBusinessMustKnow extends BaseActivity {
	
	/**
	 * Filled by loadTexts and read by bindContents; it stays null until loadTexts has run.
	 */
	List<TextContent> textContents;	
    Context context;
    private Handler handler = new MustKnowHandler(this);

	private final int pageType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_must_know);
        context = this;
        // Must come before bindContents, otherwise populateTexts would receive a null list.
        loadTexts();
        System.out.println("业务须知 －－－ onCreate");
        bindContents();
    }

    void bindContents() {
    	// The layout's R.id.result view must be a BusinessMustKnowView, or this cast throws
    	// ClassCastException.
    	BusinessMustKnowView businessMustKnowView = (BusinessMustKnowView) findViewById(R.id.result);
    	businessMustKnowView.populateTexts(textContents);

    }
    
    /**
     * Takes a View so it can serve as a click handler; v itself is never read.
     */
    public void agreed(View v){
		// The launching intent is reused rather than copied, so the next screen gets all of this
		// screen's extras plus any added below.
		final Intent intent = getIntent();
		// The bank branch sets no "activityName" extra; its target screen is started with only the
		// forwarded extras.
		if("bankActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))){
			intent.setClass(ActivityBusinessMustKnow.this, ActivityBankFillInInfo.class);
			startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
		}else {
			// All eight JSZ-style types open JSZActivityDriverLicenseInfo and differ only in
			// "activityName", which is the type value plus "SubmitInfo", e.g. "YXQJSZActivity"
			// gives "YXQJSZActivitySubmitInfo".
			if("JSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))){
				intent.setClass(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
				intent.putExtra("activityName", "JSZActivitySubmitInfo");
			}else if("YXQJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))){
				intent.setClass(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
				intent.putExtra("activityName", "YXQJSZActivitySubmitInfo");
			}else if("GDNLJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))){
				intent.setClass(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
				intent.putExtra("activityName", "GDNLJSZActivitySubmitInfo");
			}else if("ZiYuanJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))){
				intent.setClass(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
				intent.putExtra("activityName", "ZiYuanJSZActivitySubmitInfo");
			}else if("ZRHZJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))){
				intent.setClass(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
				intent.putExtra("activityName", "ZRHZJSZActivitySubmitInfo");
			}else if("InfoChangeJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))){
				intent.setClass(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
				intent.putExtra("activityName", "InfoChangeJSZActivitySubmitInfo");
			}else if("SHJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))){
				intent.setClass(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
				intent.putExtra("activityName", "SHJSZActivitySubmitInfo");
			}else if("CertifyJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))){
				intent.setClass(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
				intent.putExtra("activityName", "CertifyJSZActivitySubmitInfo");
			}else if("ChangeLXJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))){
				intent.setClass(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
				intent.putExtra("activityName", "ChangeLXJSZActivitySubmitInfo");
			}else if ("spLinShiHP".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
				intent.setClass(getApplicationContext(), ActivityInterimPlateCheckData.class);
			}else {
				intent.setClass(ActivityBusinessMustKnow.this, ActivityMotorVehicleChoose.class);
			}
			// REQUEST_CODE must match the code given to RequestLiuCheng.finithActivity in
			// onActivityResult.
			startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
		}
	}

    /**
     * Builds a new list on each call, choosing entries by the same "motorVehicleNetDoType" extra
     * that agreed uses, and appends them in display order. A one-argument TextContent is a plain
     * entry; a second argument attaches a sample action built with this activity. An unmatched or
     * missing type leaves the list empty, so the view is given zero entries.
     */
    public void loadTexts() {
    	textContents = new ArrayList<TextContent>();
    	// These two locals are only reused holders; several branches put entries with actions into
    	// title, so the name does not mark the entry's role.
    	TextContent title;
    	TextContent text;
    	Intent intent = getIntent();
		// bulingxsz gives six entries, and only the second and fourth carry sample actions
		// (IdCardSampleAction and CarSampleAction).
		if("bulingxsz".equals(intent.getStringExtra("motorVehicleNetDoType"))){
			title = new TextContent(getString(R.string.jdc_bulingxsz_mustknow_title1));
			textContents.add(title);
			text = new TextContent(getString(R.string.jdc_bulingxsz_mustknow_title2),
					new IdCardSampleAction(this));
			textContents.add(text);
			title = new TextContent(getString(R.string.jdc_bulingxsz_mustknow_title3)); 
			textContents.add(title);
			text = new TextContent(getString(R.string.jdc_bulingxsz_mustknow_title4),
					new CarSampleAction(this));
			textContents.add(text);
			title = new TextContent(getString(R.string.jdc_bulingxsz_mustknow_title5)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_bulingxsz_mustknow_title6));
			textContents.add(title);
		} else if ("huanlingxsz".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.jdc_huanlingxsz_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_huanlingxsz_mustknow_title2),
					new ResidencePermitSampleAction(this));
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_huanlingxsz_mustknow_title3)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_huanlingxsz_mustknow_title4),
					new CarPhotoSampleAction(this));
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_huanlingxsz_mustknow_title5)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_huanlingxsz_mustknow_title6));
			textContents.add(title);
		
		}else if ("bulinghp".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.jdc_bulinghp_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_bulinghp_mustknow_title2),
					new IdCardPhotoSampleAction(this));
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_bulinghp_mustknow_title3)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_bulinghp_mustknow_title4));
			textContents.add(title);
		}else if ("huanlinghp".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.jdc_huanlinghp_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_huanlinghp_mustknow_title2),
					new IdCardFormSampleAction(this));
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_huanlinghp_mustknow_title3)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_huanlinghp_mustknow_title4));
			textContents.add(title);
		}else if ("spLinShiHP".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.jdc_spLinShiHP_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_spLinShiHP_mustknow_title2),
					new IdCardDocumentSampleAction(this));
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_spLinShiHP_mustknow_title3)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_spLinShiHP_mustknow_title4));
			textContents.add(title);
		}else if ("hlDengJiZS".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.jdc_hlDengJiZS_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_hlDengJiZS_mustknow_title2)); 
			textContents.add(title);
		}else if ("bhLingHGBZ".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.jdc_bhLingHGBZ_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_bhLingHGBZ_mustknow_title2)); 
			textContents.add(title);
		}else if ("weiTuoHeFaJYHGBZ".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.jdc_weiTuoHeFaJYHGBZ_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jdc_weiTuoHeFaJYHGBZ_mustknow_title2)); 
			textContents.add(title);
		}else if ("bgsyrLianXifs".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.bgsyrLianXifs_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.bgsyrLianXifs_mustknow_title2)); 
			textContents.add(title);
		}else if ("JSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.jszxsz_jszbl_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.jszxsz_jszbl_title2)); 
			textContents.add(title);
		}else if ("YXQJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.yxqjszxsz_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.yxqjszxsz_mustknow_title2)); 
			textContents.add(title);
		}else if ("GDNLJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.gdnljsz_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.gdnljsz_mustknow_title2)); 
			textContents.add(title);
		}else if ("ZiYuanJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.ZiYuanJSZ_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.ZiYuanJSZ_mustknow_title2)); 
			textContents.add(title);
		}else if ("ZRHZJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.ZRHZJSZ_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.ZRHZJSZ_mustknow_title2)); 
			textContents.add(title);
		}else if ("InfoChangeJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.InfoChangeJSZ_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.InfoChangeJSZ_mustknow_title2)); 
			textContents.add(title);
		}else if ("SHJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.SHJSZ_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.SHJSZ_mustknow_title2)); 
			textContents.add(title);
		}else if ("CertifyJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.CertifyJSZ_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.CertifyJSZ_mustknow_title2)); 
			textContents.add(title);
		}else if ("ChangeLXJSZActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.ChangeLXJSZ_mustknow_title1)); 
			textContents.add(title);
			title = new TextContent(getString(R.string.ChangeLXJSZ_mustknow_title2)); 
			textContents.add(title);
		}else if ("bankActivity".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			title = new TextContent(getString(R.string.bank_mustknow_title1),"#000000"); 
			textContents.add(title);
		}
    }
    
    /**
     * Whatever the next screen returns is passed on with the same REQUEST_CODE used to start it.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode and data are not read; only resultCode is passed on.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
}
