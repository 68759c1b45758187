/*
 * Holds a drawer row's icon resource id and title, both fixed at construction and read through the
 * two getters, so a row's content cannot change after it is built.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.model;

/**
 * One drawer entry: its icon, its title and whether it is selected.
 */
public class NavMenuOptions {
    private final int iconId;
    private final String optionTitle;
    private boolean selected;

    public NavMenuOptions(int iconId, String optionTitle, boolean selected) {
        this.iconId = iconId;
        this.optionTitle = optionTitle;
        this.selected = selected;
    }

    public int getIconId() {
        return iconId;
    }

    public String getOptionTitle() {
        return optionTitle;
    }
}
