/*
 * No-argument callback that binds one folder and passes it to onFolderSelect when invoked.
 */
package com.torsario.parsai.inbox.ui

import com.torsario.parsai.inbox.InboxFolder

/** Extracted from [FolderTabs]. */
internal class FolderSelectAction(
    private val onFolderSelect: (InboxFolder) -> Unit,
    private val folder: InboxFolder
) : () -> Unit {
    override fun invoke() {
        onFolderSelect(folder)
    }
}
