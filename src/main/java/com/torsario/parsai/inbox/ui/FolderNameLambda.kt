/*
 * Singleton function that maps a folder to its name property.
 */
package com.torsario.parsai.inbox.ui

import com.torsario.parsai.inbox.InboxFolder

/** Extracted from [FolderTabs]. */
internal object FolderNameLambda : Function1<InboxFolder, String> {

    override operator fun invoke(it: InboxFolder) = it.name
}
