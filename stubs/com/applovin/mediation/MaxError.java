// Stand-in for the AppLovin MAX SDK: why an ad did not load or show.
package com.applovin.mediation;

/**
 * A class built from a message here; the real MaxError is an interface with getCode too.
 */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError: " + message;
    }
}
