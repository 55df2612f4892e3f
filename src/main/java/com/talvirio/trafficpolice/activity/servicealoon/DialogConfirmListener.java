/*
 * Dialog click listener that reruns MyVoiceAssistant.initData for whichever button it is attached
 * to, since the which argument is ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener
{
	final MyVoiceAssistant assistant;

	DialogConfirmListener(MyVoiceAssistant assistant)
	{
		this.assistant = assistant;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.assistant.initData();
	}
}
