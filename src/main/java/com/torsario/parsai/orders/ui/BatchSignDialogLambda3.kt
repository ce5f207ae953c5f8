/*
 * Draws the batch signing dialog body as one column from values captured at construction and two
 * MutableState holders shared with the caller. Typing writes into the password state, and the
 * visibility state both picks the field's masking and goes to the trailing button. A non-null
 * error styles the field and adds a message below it. isLoading alone adds the progress section,
 * which is built from signedCount and orderCount.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Main content of the batch signing dialog: a card on the primary container color, a password
 * field, an error message (if any), a card on a light yellow background, and a progress bar
 * while the signing operation runs.
 */
internal class BatchSignDialogLambda3(
    private val error: String?,
    private val isLoading: Boolean,
    private val orderCount: Int,
    private val password: MutableState<String>,
    private val showPassword: MutableState<Boolean>,
    private val signedCount: Int,
) {
    @Suppress("FunctionNaming")
    @Composable
    fun Content() {
        Column(modifier = Modifier) {
            // The order count row sits on the theme's primary container color, so it follows the
            // active color scheme.
            Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
                BatchSignOrderCountRow(orderCount)
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Reading both states here subscribes this composable to them, so edits and visibility
            // toggles recompose it.
            val passwordText = password.value
            val passwordVisible = showPassword.value
            // When visible, the raw text is shown; otherwise each character is masked, so "abc"
            // displays as three dots.
            val visualTransformation = if (passwordVisible) VisualTransformation.Companion.None else PasswordVisualTransformation()
            // The same error check drives the field's error styling here and the message below, so
            // the two always appear together.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = passwordText,
                onValueChange = { password.value = it },
                label = { Text(text = "Password") },
                trailingIcon = { PasswordVisibilityButton(showPassword) },
                singleLine = true,
                visualTransformation = visualTransformation,
                isError = error != null
            )

            if (error != null) {
                Text(
                    text = error!!,
                    modifier = Modifier,
                    color = Color(0xFFC62828),
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Companion.Clip,
                    softWrap = true
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The certification text uses a fixed background rather than a theme color, so it does
            // not change with the color scheme.
            Card(colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF8E1))) {
                BatchSignCertificationText(orderCount)
            }

            // The leading spacer is inside the branch, so no extra gap is left when nothing is
            // loading.
            if (isLoading) {
                Spacer(modifier = Modifier.height(16.dp))
                Column(modifier = Modifier) {
                    // For example, 3 signed of 10 orders reads "Signing 3 of 10...".
                    Text(
                        text = "Signing $signedCount of $orderCount...",
                        modifier = Modifier,
                        color = Color.Unspecified,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = Int.MAX_VALUE,
                        overflow = TextOverflow.Companion.Clip,
                        softWrap = true
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Fraction done as a float, so 3 of 10 fills 0.3 of the bar's width.
                    LinearProgressIndicator(
                        progress = { signedCount.toFloat() / orderCount.toFloat() },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
