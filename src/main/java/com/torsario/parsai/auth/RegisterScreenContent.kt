/*
 * Builds the scrollable body of the registration screen: a vertical gradient backdrop behind a
 * header, a card whose contents depend on the auth state, an info section and a notice. The scroll
 * state, auth state, view model and launcher are held from construction. Only the card's column
 * uses the last three.
 */
package com.torsario.parsai.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

internal class RegisterScreenContent(private val scrollState: androidx.compose.foundation.ScrollState, private val authState: State<AuthState>, private val viewModel: AuthViewModel, private val browserLauncher: androidx.activity.compose.ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The gradient runs from top to bottom, from primary through primaryContainer to surface.
        // The colors are read from the theme on each composition, so they follow theme changes.
        val gradientColors = listOf(
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.surface
        )

        // The Scaffold padding is applied before the background, so the gradient is not drawn
        // under the areas that padding reserves.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(
                    brush = Brush.verticalGradient(colors = gradientColors)
                )
        ) {
            // verticalScroll comes before padding, so the 24 dp inset scrolls with the content
            // instead of staying fixed at the viewport edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Header section
                Spacer(modifier = Modifier.height(24.dp))
                RegistrationHeader()
                // The fixed spacers set the vertical rhythm: 24, 32, 24, 24 and 16 dp between and
                // around the sections, from top to bottom.
                Spacer(modifier = Modifier.height(32.dp))

                // Main registration card
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(24.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
                ) {
                    // invoke() is called on the new instance; a new one is
                    // built on each recomposition.
                    with(RegistrationStateColumn(authState = authState, viewModel = viewModel, browserLauncher = browserLauncher)) { invoke() }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Info section
                InfoSection()

                Spacer(modifier = Modifier.height(24.dp))

                // HIPAA notice
                RegistrationHipaaNotice()

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
