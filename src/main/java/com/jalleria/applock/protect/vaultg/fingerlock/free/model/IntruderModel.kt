package com.jalleria.applock.protect.vaultg.fingerlock.free.model

/**
 * One intruder selfie on disk: its absolute path and whether it is marked for deletion.
 */
data class IntruderModel(
    val path: String,
    var isSelected: Boolean
)
