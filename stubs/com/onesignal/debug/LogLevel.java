// Stand-in for OneSignal's LogLevel: how much the push SDK logs.
package com.onesignal.debug;

public enum LogLevel {
    VERBOSE
}
