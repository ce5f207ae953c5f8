/*
 * Renders the sign dialog body as a callable object. The constructor captures the error text, the
 * loading flag, the two summary strings and two MutableState holders owned by the caller, and
 * invoke lays them out top to bottom in one Column. Typing writes straight into password, and the
 * trailing icon is handed showPassword, so both holders are read back on each recomposition. error
 * and isLoading are plain captured values, so the layout reflects only what this instance was
 * built with.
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
import androidx.compose.ui.unit.dp

// Body of the sign order dialog: order summary card, password field with optional
// error text, notice card and a progress bar while signing is in progress.
internal class SignOrderDialogLambda5(
    private val error: String?,
    private val isLoading: Boolean,
    private val patientName: String,
    private val orderSummary: String,
    private val password: MutableState<String>,
    private val showPassword: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column {
            Card(
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant
                )
            ) {
                // Card content is a ColumnScope lambda, so the Card's receiver is passed
                // explicitly as this.
                SignOrderDialogCardContent(patientName, orderSummary)(this)
            }
            Spacer(Modifier.height(16.dp))
            val styleSmall = MaterialTheme.typography.bodySmall
            Text(
                "Enter password or use biometric to sign",
                color = Color.Gray,
                style = styleSmall
            )
            Spacer(Modifier.height(8.dp))
            val modifier2 = Modifier.fillMaxWidth()
            // Text is masked unless showPassword is true. The trailing icon gets the same holder,
            // so a write to it there switches this choice on the next recomposition.
            val visualTransformation: VisualTransformation = if (showPassword.value)
                VisualTransformation.None
            else
                PasswordVisualTransformation()
            // Any non-null error puts the field in its error state and also adds the message text
            // below it.
            val isError = error != null
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = modifier2,
                label = SignOrdersScreenLambdas.lambda10,
                trailingIcon = { SignOrderDialogTrailingIcon(showPassword)() },
                isError = isError,
                visualTransformation = visualTransformation,
                singleLine = true
            )
            if (error != null) {
                // The message uses a fixed ARGB colour rather than a theme colour.
                Text(
                    error,
                    color = Color(4291176488L),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.height(16.dp))
            // The notice card also uses a fixed ARGB container colour, and its content comes from
            // a shared lambda object.
            Card(
                colors = CardDefaults.cardColors(
                    containerColor = Color(4294965473L)
                ),
                content = SignOrdersScreenLambdas.lambda11
            )
            // The spacer and the progress bar are added only while isLoading is true, so the
            // dialog grows by their height while signing.
            if (isLoading) {
                Spacer(Modifier.height(16.dp))
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
