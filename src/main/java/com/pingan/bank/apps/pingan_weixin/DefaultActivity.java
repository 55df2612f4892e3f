/*
 * Hosts the payment flow in one frame and routes Bundle messages keyed by Common.TYPE. onCreate
 * builds the title bar and progress dialog, then compares the signature computed from the "source"
 * extra with the "appSign" extra, ignoring case. On a match the extras go to handleMessage;
 * otherwise the activity returns Result_Pa_CheckFailed and finishes. Back presses and activity
 * results go to the current fragment, and onDestroy clears cookies and pending requests.
 */
package com.pingan.bank.apps.pingan_weixin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pingan.bank.apps.pingan_weixin.fragment.BaseFragment;
import com.pingan.bank.apps.pingan_weixin.fragment.PaFragment;
import com.pingan.bank.apps.pingan_weixin.fragment.PaPreFragment;
import com.pingan.bank.apps.pingan_weixin.util.SignUtil;
import com.pingan.bank.libs.pavolley.PAVolley;
import com.android.volley.VolleyLog;

public class DefaultActivity extends BaseActivity
{
    /**
     * This is the last fragment set by an INIT or WEB message. Only it receives back presses and
     * activity results, and it stays null until the first such message.
     */
    private BaseFragment currentFragment;
    private TextView titleView;
    private InputMethodManager inputMethodManager = null;
    /**
     * Set in onCreate from the "source" extra and returned unchanged for TYPE_PA_GetSign; it stays
     * null when no source is given.
     */
    private String signature = null;

    private void hideKeyboard()
    {
        // getCurrentFocus() can return null when no view has focus; the exception that follows is
        // swallowed, so hiding the keyboard never breaks a fragment switch.
        try
        {
            if(inputMethodManager != null && inputMethodManager.isActive())
            {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        catch(Exception e)
        {

        }
    }

    @Override
    final public Bundle handleMessage(Bundle msg)
    {
        // Only TYPE_PA_GetSign fills this. Every other branch, and a null msg, returns null,
        // because BaseActivity.handleMessage also returns null.
        Bundle message = null;
        int code;
        if(msg != null)
        {
            code = msg.getInt(Common.TYPE, Common.TYPE_UNDEFINE);
            // A transaction is begun for every message, but only the INIT and WEB branches commit
            // it.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            switch(code)
            {
                case Common.TYPE_PA_INIT:
                    hideDialog();
                    hideKeyboard();
                    titleView.setText("");
                    VolleyLog.d("init pre");
                    currentFragment = PaPreFragment.newInstance(msg);
                    // INIT adds the first fragment with the tag "init", while WEB below replaces
                    // whatever the frame holds.
                    fragmentTransaction.add(R.id.Frame, currentFragment, "init");
                    try
                    {
                        // commitAllowingStateLoss lets the commit proceed even after the state has
                        // been saved; the try keeps a failed commit from propagating to the
                        // caller.
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    catch(Exception e)
                    {
                        Log.e("Fragment", e.getMessage());
                    }
                    break;
                case Common.TYPE_PA_WEB:
                    hideDialog();
                    hideKeyboard();
                    VolleyLog.d("go web");
                    currentFragment = PaFragment.getInstance(msg);
                    fragmentTransaction.replace(R.id.Frame, currentFragment, "web");
                    try
                    {
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    catch(Exception e)
                    {
                        Log.e("Fragment", e.getMessage());
                    }
                    break;
                case Common.TYPE_PA_GetSign:
                    message = new Bundle();
                    message.putString(Common.TYPE_SIGN, signature);
                    break;
                case Common.TYPE_Show_Lock:
                    showDialog();
                    break;
                case Common.TYPE_Hide_Lock:
                    hideDialog();
                    break;
                default:
                    // Reached by INPUT, OTP and RESULT, and by TYPE_UNDEFINE (-1) when msg has no
                    // TYPE entry.
                    message = super.handleMessage(msg);
                    break;
            }
        }
        return message;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if(currentFragment != null)
        {
            currentFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed() is not called, so back never finishes the activity directly;
        // before the first fragment exists, back does nothing.
        if(currentFragment != null)
        {
            currentFragment.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(!Common.isDebug)
        {
            // disable screen shot
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // requestWindowFeature must run before setContentView or Android throws, and the theme is
        // set before the layout is inflated so that it applies.
        setTheme(android.R.style.Theme_Holo_Light);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getResources().getIdentifier("pa_x_activity_default", "layout", getPackageName()));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            dialog = new ProgressDialog(this, android.R.style.Theme_Holo_Light_Panel);
        }
        else
        {
            dialog = new ProgressDialog(this);
        }
        // The title and dialog must exist before the signature check, because
        // handleMessage(extras) for TYPE_PA_INIT calls hideDialog and sets titleView's text.
        titleView = (TextView)findViewById(R.id.title);
        findViewById(R.id.logo).setVisibility(View.GONE);
        titleView.setText("云支付");
        titleView.setTextColor(Color.parseColor("#E95606"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);

        ((ProgressDialog)dialog).setMessage("加载中...");
        ((ProgressDialog)dialog).setCanceledOnTouchOutside(false);
        Bundle extras = getIntent().getExtras();
        boolean verified = false;
        if(extras != null)
        {
            if(extras.containsKey("source"))
            {
                // The signature comes from the caller-supplied "source" value and is kept for
                // later TYPE_PA_GetSign requests even if the check fails.
                signature = SignUtil.getAppSign(DefaultActivity.this, extras.getString("source"));
                if(extras.containsKey("appSign"))
                {
                    if(extras.getString("appSign").equalsIgnoreCase(signature))
                    {
                        verified = true;
                        handleMessage(extras);
                    }
                }
            }
        }
        // The check fails when extras, "source" or "appSign" is missing, or when the values
        // differ; finish() does not stop the rest of onCreate from running.
        if(!verified)
        {
            setResult(Common.Result_Pa_CheckFailed);
            finish();
        }

        // Assigned after the first handleMessage call, so the hideKeyboard step of the initial
        // INIT message sees null and does nothing.
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onDestroy()
    {
        // A failure while clearing cookies, cancelling requests or popping fragments is only
        // logged, so super.onDestroy() still runs.
        try
        {
            Log.i("PWX", "!!!clear cookies!!!");
            PAVolley.clearCookies(this);
            PAVolley.cancelPendingRequests(null);
            getSupportFragmentManager().popBackStackImmediate("init", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        catch(Exception e)
        {
            Log.e("PWX", "clear cookies error: " + e.getMessage());
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Routes the back key through onBackPressed and returns true, so the default key handling
        // never sees it.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        Log.d("PWX", "onPause");
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        Log.d("PWX", "onStop");
        super.onStop();
    }
}
