package components;

/** Receives the patterns drawn on a PatternLockView (see base.PatternListener). */
public interface OnPatternListener {
}
