package com.iflytek.speech;

/**
 * A plain stand-in, for this build, of the speech SDK's module handle (the device's speech
 * service, which is not rebuilt): what an InitListener is told about.
 */
public interface ISpeechModule {
}
