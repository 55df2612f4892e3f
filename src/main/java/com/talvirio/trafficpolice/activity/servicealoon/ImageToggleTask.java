/*
 * Timer task that posts empty what-4 messages to MyVoiceAssistant's messageHandler, so the work
 * runs on the handler's thread rather than the timer's.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import java.util.TimerTask;

class ImageToggleTask extends TimerTask
{
	final MyVoiceAssistant assistant;

	ImageToggleTask(MyVoiceAssistant assistant)
	{
		this.assistant = assistant;
	}

	@Override
	public void run()
	{
		this.assistant.messageHandler.sendEmptyMessage(4);
	}
}
