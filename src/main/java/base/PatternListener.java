/*
 * Carries a screen and a kind number to a pattern view in the OnPatternListener role; both are
 * fixed when it is constructed.
 */
package base;

import components.OnPatternListener;

/**
 * The listener a screen hands to its PatternLockView: kind 0 checks a drawn pattern against the
 * stored one (lock screen), kind 1 records a new pattern (setup screen).
 */
public final class PatternListener implements OnPatternListener {
    public final BaseActivity<?> activity;
    public final int kind;

    public PatternListener(BaseActivity<?> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
