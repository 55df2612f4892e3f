/*
 * Police office search screen that hosts an OfficeListFragment in result_list_container. onCreate
 * binds the back, Enter-key and search-button listeners first. It then creates the fragment with
 * an OfficeResultListener and puts it in place with replace under the tag policeListFragment.
 * search passes the typed text to the fragment and hides the keyboard.
 */
package com.talvirio.trafficpolice.activity.police;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.police.office.OfficeListFragment;

public class PoliceOfficeListActivity extends FragmentActivity {

	private OfficeListFragment listFragment;

	private View backView, searchButton;
	private EditText searchInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_police_policeoffice_main);
		findViews();
		bindListeners();

		listFragment = OfficeListFragment
				.newInstance(new OfficeResultListener(this));

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(R.id.result_list_container, listFragment,
				"policeListFragment");
		transaction.commit();
	}

	private void bindListeners() {
		backView.setOnClickListener(new CancelClickListener(this));
		searchInput.setOnKeyListener(new EnterKeyListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	/**
	 * 执行搜索
	 */
	final void search() {
		// While listFragment is null, search only hides the keyboard.
		if (listFragment != null) {
			listFragment.search(searchInput.getText().toString());
		}

		hideKeyboard();
	}

	private void hideKeyboard() {
		InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// With no focused view there is no window token to pass, so the keyboard is left as it is.
		if (getCurrentFocus() != null)
			m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private void findViews() {
		backView = findViewById(R.id.back);
		searchInput = (EditText) findViewById(R.id.search_input);
		searchButton = findViewById(R.id.search);
	}

}
