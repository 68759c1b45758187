/*
 * Pairs a drawable resource id with a label for one drawer entry.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.model

data class DrawerModel(
    val image : Int,
    val name: String
)
