package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.speech.RecognizerResult;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The voice assistant, opened from city traffic: it loads the cameras, then listens. The speech
 * stand-in hears nothing, so the assistant asks again and lets the user retry; a camera's name that
 * is heard shows that camera.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Test
	public void listensAfterTheCamerasLoadAndShowsTheCameraThatIsNamed() {
		MyVoiceAssistant assistant = Robolectric.buildActivity(MyVoiceAssistant.class).setup().get();
		TestSupport.waitFor(() -> assistant.dataLoaded);
		View listen = assistant.findViewById(R.id.btn_snapshot);
		TestSupport.tap(listen);
		assertEquals(View.VISIBLE, assistant.findViewById(R.id.ra_result_panel).getVisibility());
		assertFalse(listen.isEnabled());
		TestSupport.waitFor(listen::isEnabled);

		// A camera's name, as the recognizer would hear it, shows that camera with its picture.
		assistant.recognizeListener.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"天河路口\"}]}]}"), true);
		ViewGroup found = assistant.findViewById(R.id.ra_result_container);
		TestSupport.waitFor(() -> found.getChildCount() == 1
				&& found.getChildAt(0).findViewById(R.id.img_snapshot_detail).getBackground() != null);
		assertEquals("天河路口", ((TextView) found.getChildAt(0).findViewById(R.id.tv_snapshot_name)).getText().toString());
	}
}
