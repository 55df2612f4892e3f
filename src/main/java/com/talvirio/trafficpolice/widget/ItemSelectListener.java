/*
 * Receives the string held by the AlterListDialog row that was tapped.
 */
package com.talvirio.trafficpolice.widget;

public interface ItemSelectListener {

	void onItemSelected(String value);
}
