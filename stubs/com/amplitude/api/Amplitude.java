// Stand-in for the Amplitude Android SDK (com.amplitude.api). No analytics server is reachable
// here: the client keeps the events and user properties it is given in memory.
package com.amplitude.api;

public class Amplitude {
    private static final AmplitudeClient instance = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return instance;
    }
}
