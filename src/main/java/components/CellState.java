/*
 * PatternCell.onDraw picks its background, dot and colour from these states.
 */
package components;

/** The look of one pattern cell. */
public enum CellState {
    REGULAR, SELECTED, ERROR
}
