/*
 * Advances the owner's ticker on every message. It shows the next road event's text in noticeText,
 * wrapping userScrolling to 0 at the end of the list, and moves the banner pager forward.
 */
package com.talvirio.android.hightway.widget;

import android.os.Handler;
import android.os.Message;

import com.talvirio.android.hightway.model.ModelRoadEventInfo;

class TickerHandler extends Handler {

	final Viewchengjigaosu owner;

	TickerHandler(Viewchengjigaosu region) {
		owner = region;
	}
	@Override
	public void handleMessage(Message msg) {
		try {

			if (this.owner.roadEvents != null && !this.owner.roadEvents.isEmpty()) {
				if (this.owner.userScrolling == this.owner.roadEvents.size()) {
					this.owner.userScrolling = 0;
				}
				this.owner.noticeText.setText(((ModelRoadEventInfo) this.owner.roadEvents.get(this.owner.userScrolling))
						.getMessageContent());
				this.owner.userScrolling = this.owner.userScrolling + 1;
			}
			// When currentPage equals the banner count, the pager returns to item 0 and
			// currentPage becomes 1 (0 if there are no banners), so the next tick shows item 1.
			// Any exception is silently swallowed.
			if (this.owner.currentPage == this.owner.bannerViews.size()) {
				this.owner.viewPager.setCurrentItem(0, true);
				this.owner.currentPage = Math.min(1, this.owner.bannerViews.size());
			} else {
				this.owner.viewPager.setCurrentItem(this.owner.currentPage, true);
				this.owner.currentPage = this.owner.currentPage + 1;
			}
		} catch (Exception e) {
		}
	}
}
