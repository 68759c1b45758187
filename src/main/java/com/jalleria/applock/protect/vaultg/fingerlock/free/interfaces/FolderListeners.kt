/*
 * Callback contract asking a listener to delete the folder at a path.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.interfaces

interface FolderListeners {
    fun deleteFolder(path: String)
}
