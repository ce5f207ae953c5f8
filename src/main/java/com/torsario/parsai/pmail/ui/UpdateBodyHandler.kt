/*
 * Takes a body string and forwards it unchanged to updateBody on each call.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

internal class UpdateBodyHandler(private val viewModel: PMailViewModel) : (String) -> Unit {
    override operator fun invoke(body: String) {
        viewModel.updateBody(body)
    }
}
