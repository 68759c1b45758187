package com.jalleria.applock.protect.vaultg.fingerlock.free.model;

/**
 * An app icon entry of the old app list. The list that holds these is kept but never filled.
 */
public class IconPModel {
}
