package com.talvirio.trafficpolice.widget.wheel;

public interface WheelValueSource {
}
