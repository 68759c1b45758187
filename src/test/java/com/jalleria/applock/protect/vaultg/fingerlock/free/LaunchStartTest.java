package com.jalleria.applock.protect.vaultg.fingerlock.free;

/** The start (see Start) runs as part of the test suite: it must reach a screen with visible text. */
public class LaunchStartTest extends Start {
}
