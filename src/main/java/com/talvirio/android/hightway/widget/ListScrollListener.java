/*
 * Drives the letter index while the owner's road list scrolls. When scrolling starts, pending
 * delay and search tasks are cancelled, the letter bar is shown with its right margin, and
 * isScrolling is set. When the list goes idle, the flag is cleared, searchRoads runs, and a
 * ScrollDelayTask decides later whether the bar stays. While scrolling, onScroll takes the pinyin
 * initial of the first visible road's name, passes it through mapDigitToHash, and shows it
 * upper-cased in the overlay.
 */
package com.talvirio.android.hightway.widget;

import android.view.View;
import android.widget.AbsListView;

import com.talvirio.android.hightway.model.modelHightwayforJson;
import com.talvirio.android.hightway.util.PinyinUtil;

class ListScrollListener implements AbsListView.OnScrollListener {
	boolean scrolling;
	final ViewGaoSuLuKuang owner;

	ListScrollListener(ViewGaoSuLuKuang o) {
		owner = o;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		scrolling = true;
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			owner.isScrolling = false;
			owner.searchRoads();
			// The task is kept on the owner so that the next scroll start can cancel it.
			owner.scrollDelayTask = new ScrollDelayTask(this).execute();
		} else {
			if (owner.scrollDelayTask != null) {
				owner.scrollDelayTask.cancel(true);
			}
			if (owner.pendingTask != null) {
				owner.pendingTask.cancel(true);
			}
			owner.charListView.setVisibility(View.VISIBLE);
			owner.addRightMargin();
			owner.isScrolling = true;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (owner.isScrolling) {
			// firstVisibleItem indexes roadList directly, so roadList must line up with the
			// adapter's rows.
			modelHightwayforJson modelCity = (modelHightwayforJson) owner.roadList
					.get(firstVisibleItem);
			// 通过高速名称首拼音字符匹配出拼音首字母
			String pinyin = PinyinUtil.toLowerPinyin(modelCity.getRoadName());
			char headchar = pinyin.charAt(0);
			char isexit = owner.mapDigitToHash(headchar);
			String letter = String.valueOf(isexit);
			try {
				owner.overlayView.setText(letter.toUpperCase());
				if (owner.overlayView.getText() != null
						&& !owner.overlayView.getText().equals(owner.currentLetter)) {
					owner.selectLetter(owner.overlayView.getText()
							.toString());
				}
				owner.overlayView.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
