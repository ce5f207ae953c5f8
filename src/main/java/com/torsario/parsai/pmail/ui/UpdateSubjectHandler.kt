/*
 * Takes a subject string and forwards it unchanged to updateSubject on every call.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

internal class UpdateSubjectHandler(private val viewModel: PMailViewModel) : (String) -> Unit {
    override operator fun invoke(subject: String) {
        viewModel.updateSubject(subject)
    }
}
