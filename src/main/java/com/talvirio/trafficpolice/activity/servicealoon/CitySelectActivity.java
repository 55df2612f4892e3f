/*
 * Lets the user pick a city in the province passed in under "proInfo" and hands the choice back to
 * the caller. The province code fetches both the city objects for the list and the city names for
 * the search field's suggestions. Tapping a list row returns that city and the same province with
 * result code 2, then closes.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.CitySearchAdapter;
import com.talvirio.trafficpolice.adapter.CitySelectAdapter;
import com.talvirio.trafficpolice.model.HKCityInfo;
import com.talvirio.trafficpolice.model.ProvinceInfo;
import com.talvirio.trafficpolice.utils.RegionRepository;

import java.util.List;

public class CitySelectActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private ListView cityList;
	private AutoCompleteTextView searchInput;
	private List<HKCityInfo> cities;
	private ProvinceInfo province;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select_layout);
		initViews();
	}

	/**
	 * 获得城市信息，并初始化ListView。
	 */
	private void initViews() {
		// Precondition: the intent must carry a province under "proInfo". getSerializableExtra
		// returns null when it is absent, and the getCode calls below would then throw.
		province = (ProvinceInfo) getIntent().getSerializableExtra("proInfo");
		searchInput = (AutoCompleteTextView) findViewById(R.id.search_input);
		cityList = (ListView) findViewById(R.id.city_list);
		cities = RegionRepository.getInstance(this).getCitiesByProvince(
				province.getCode());
		CitySearchAdapter searchAdapter = new CitySearchAdapter(this,
				R.layout.search_item,RegionRepository
				.getInstance(this).getCityNamesByProvince(province.getCode()));
		searchAdapter.setProvince(province);
		searchInput.setAdapter(searchAdapter);
		CitySelectAdapter adapter = new CitySelectAdapter(this);
		adapter.setListData(cities);
		cityList.setAdapter(adapter);
		cityList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row object comes from the list adapter, so it is one of the HKCityInfo entries set
		// from cities.
		Object obj = parent.getItemAtPosition(position);
		HKCityInfo cityInfo = (HKCityInfo) obj;
		Intent intent = new Intent();
		intent.putExtra("cityInfo", cityInfo);
		intent.putExtra("proInfo", province);
		// Result code 2 carries both extras so the caller gets the city and the province it
		// belongs to in one result.
		setResult(2, intent);
		finish();
	}

}
