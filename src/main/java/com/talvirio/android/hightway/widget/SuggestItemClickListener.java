/*
 * Handles a tap on a letter in the index list. The tapped text always becomes currentLetter. For
 * any text but a single space, the following happens. If some road starts with the letter, it is
 * selected, shown in the overlay, and searchRoads runs. The center letter is shown with its
 * pending hide cancelled. The list then jumps to the letter's index when findIndexByLetter returns
 * one other than -1.
 */
package com.talvirio.android.hightway.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SuggestItemClickListener implements AdapterView.OnItemClickListener {
	final ViewGaoSuLuKuang owner;

	SuggestItemClickListener(ViewGaoSuLuKuang o) {
		owner = o;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String letter = ((TextView) view).getText().toString();
		owner.currentLetter = letter;
		
		if (!letter.equals(" ")) {
			if (owner.hasRoadStartingWith(letter)) {
				owner.selectLetter(letter);
				owner.overlayView.setText(letter);
				owner.overlayView.setVisibility(View.VISIBLE);
				owner.searchRoads();
			}
			owner.centerLetterView.setText(letter);
			owner.centerLetterView.setVisibility(View.VISIBLE);
			owner.uiHandler.removeCallbacks(owner.hideLetterRunnable);
			int index = owner.findIndexByLetter(letter);
			if (index != -1) {
				owner.listView.setSelection(index);
			}
		}
	}
}
