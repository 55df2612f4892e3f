/*
 * Subclassing TypeToken with concrete type arguments keeps ArrayList<CameraInfo> readable at
 * runtime, so getType() gives Gson the element type for list parsing.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.CameraInfo;

import java.util.ArrayList;

class CameraListTypeToken extends TypeToken<ArrayList<CameraInfo>>
{
	final VoiceAssistantHandler handler;

	CameraListTypeToken(VoiceAssistantHandler handler)
	{
		this.handler = handler;
	}
}
