/*
 * Declares the four playback states as a nested enum.
 */
package com.mivorio.dev707482.app758172;

public final class PlayerStates {
    enum State {
        Stopped,
        Preparing,
        Playing,
        Paused
    }
}
