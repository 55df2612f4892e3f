/*
 * Shows a report form where the user types a message, picks a category from a radio group and
 * shares the text through one external app. initViews wires the widgets to two listeners in this
 * package. Those listeners read and rewrite the package-private text views to rebuild the fixed
 * prefix and the remaining-character counter. Sending joins the prefix with the trimmed input and
 * hands the result to ShareHelper.
 */
package com.talvirio.trafficpolice.activity.disgruntled;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.ShareHelper;

public class DisgruntledActivity extends BaseActivity implements OnClickListener {
    private Button backButton;
    /**
     * Package-private so that DisgruntledTextWatcher and DisgruntledCheckListener can read the
     * input view and rewrite the prefix and counter views directly.
     */
    TextView inputText;
    TextView contentText,remainText;
    private Button sendButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disgruntled_report);
        initViews();
    }

    private RadioGroup radioGroup;
    private void initViews() {
    	
    	backButton = (Button)findViewById(R.id.backButton) ;
    	backButton.setOnClickListener(this);
    	
    	inputText=(TextView)findViewById(R.id.inputText);


    	
    	inputText.addTextChangedListener(new DisgruntledTextWatcher(this));
    	
    	contentText=(TextView)findViewById(R.id.contentText);
    	contentText.setText("#警民通交通报料# @示例账号一@示例账号二，欢迎使用广州警民通，可访问wap.portal.example/app查询更多信息或下载手机客户端。");
    	
    	remainText=(TextView)findViewById(R.id.remainText);
    	// The input is still empty here, so only the prefix and one extra character come off the
    	// 140 budget; a 100-character prefix leaves 140-100-1 = 39.
    	remainText.setText("还能输入"+(140-contentText.getText().length()-1)+"个字");
    	
    	sendButton = (Button)findViewById(R.id.sendButton) ;
    	sendButton.setOnClickListener(this);
    	
    	radioGroup = (RadioGroup) findViewById(R.id.radioGroup);  
    	radioGroup.setOnCheckedChangeListener(new DisgruntledCheckListener(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;      
            case R.id.sendButton:
            	// The send action is reported before any check, so taps with empty input or with
            	// no target app are counted too.
            	ActionReporter.getInstance(DisgruntledActivity.this).postUserAction(EUserAction._98112040.getNumber());
            	
            	String inputStr=(inputText.getText()+"").trim();
            	if("".equals(inputStr))
            	{
					ActivityUtils.showMessage(this,getString(R.string.s_pls_input_string));
					break;
            	}
        		ShareHelper helper = new ShareHelper(this);  
        		// The target app is looked up by the name held in a string resource; when no match
        		// is found the user is told and nothing is shared.
        		ResolveInfo info = helper.findShareActivity(getString(R.string.s_luqula));
				if(CommonUtils.isEmptyValue(info))
				{
					ActivityUtils.showMessage(this,getString(R.string.s_no_install_luqula));
					break;
				}	
				   // No image is passed; the shared text is the prefix, then a colon and a space,
				   // then the trimmed input.
				   helper.shareImage(info,null,contentText.getText()+": "+inputStr);
				   break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.finish();
    }
}
