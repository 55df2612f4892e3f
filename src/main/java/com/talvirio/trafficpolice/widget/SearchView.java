/*
 * Wraps an EditText and an optional search button in one view, set up from SearchView XML
 * attributes. These cover hint, input type, max length, enabled state and button background. The
 * button appears only when a background is given, and pressing it passes the trimmed text to the
 * callback from setOnVClickListener. Touches on the text field go to SearchTouchListener.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.CommonUtils;

public class SearchView extends LinearLayout implements View.OnClickListener {
	
	private View rootView;
	private ImageButton searchButton;
	private EditText editText;
	private Context context;
	/**
	 * Set by the ClickCallback overload of setOnClickListener; this class only stores it and never
	 * registers it with a view.
	 */
	ClickCallback clickListener;
	private ItemClickCallback vClickListener;

	public SearchView(Context context) {
		this(context, null);
		this.context = context;
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        String hint = a.getString(R.styleable.SearchView_searchHint);
        Drawable bg = a.getDrawable(R.styleable.SearchView_searchButtonBG);
        // A value of 0 means no attribute was given, and the layout's own input type is kept.
        int inputType = a.getInt(R.styleable.SearchView_inputtype, 0);
        
        rootView = LayoutInflater.from(context).inflate(R.layout.search_view, this);
        // Defaults to enabled; when false the field can be neither clicked nor edited.
        boolean isEnable = a.getBoolean(R.styleable.SearchView_enable, true);
        editText = (EditText)rootView.findViewById(R.id.edit);
        
        editText.setClickable(isEnable);
        editText.setEnabled(isEnable);
        
        // A value of 0 means no limit; for example, 11 installs a LengthFilter that stops input at
        // 11 characters, replacing any filters already set.
        int maxLength = a.getInt(R.styleable.SearchView_maxLength, 0);
        if (maxLength != 0)
        	editText.setFilters(new InputFilter[] {
        			new InputFilter.LengthFilter(maxLength)
            });
        
        if (inputType != 0x00000000) {
        	editText.setInputType(inputType);
        }
        editText.setOnTouchListener(new SearchTouchListener(SearchView.this));
        
        if (!CommonUtils.isEmpty(hint)) {
        	editText.setHint(hint);
        }
        // Without a background drawable the button stays hidden and searchButton stays null, so
        // onClick can only be reached through a configured button.
        if (!CommonUtils.isEmptyValue(bg)) {
        	searchButton = (ImageButton)rootView.findViewById(R.id.search_button);
	        searchButton.setVisibility(View.VISIBLE);
	        searchButton.setBackgroundDrawable(bg);
	        searchButton.setOnClickListener(this);
        }
        
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        a.recycle();
	}
	
	/**
	 * Unlike the constructor, this also toggles focusability, so a disabled field cannot take
	 * focus.
	 */
	public void setEnable(boolean isEnable) {
		editText.setEnabled(isEnable);
		editText.setFocusable(isEnable);
	}
	
	public String getText() {
		// Leading and trailing whitespace is removed, so "  abc " returns "abc".
		return editText.getText().toString().trim();
	}
	
	public void setTexg(CharSequence text) {
		editText.setText(text);
	}
	
	public void setHint(String str) {
		editText.setHint(str);
	}
    
    public void setOnVClickListener(ItemClickCallback vClickListener) {
    	this.vClickListener = vClickListener;
    }
    
    public void setOnClickListener(ClickCallback clickListener) {
    	this.clickListener = clickListener;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_button:
			if (CommonUtils.isEmptyValue(vClickListener)) {
				// Pressing the search button before setOnVClickListener has been called throws
				// here.
				throw new NullPointerException("The OnClickListener is null,the view must implements OnVClickListener");
			}
			vClickListener.onClick(getText().trim(), SearchView.this);
			break;
		}
	}
}
