/*
 * Shared string keys grouped in one object for lookup elsewhere.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.service

object AppConstants {
     val lockAppInter = "pickInter"
     val pickInter = "pickInter"
     val defaultInter = "defaultInter"
}
