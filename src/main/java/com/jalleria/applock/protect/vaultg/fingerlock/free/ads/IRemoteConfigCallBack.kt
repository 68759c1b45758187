/*
 * Two-method callback through which a Remote Config fetch reports its outcome.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.ads

interface IRemoteConfigCallBack {
    fun onRemoteSuccess()
    fun onRemoteFailed()
}
