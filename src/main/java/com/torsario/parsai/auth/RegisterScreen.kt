/*
 * Builds the account registration screen around AuthViewModel. The view model's auth state is
 * collected as Compose state. An activity-result launcher passes the result of the activity it
 * starts to BrowserResultHandler, and two effects react to state changes and to the view model.
 * The other composables are the parts of the screen body: header, benefit list with the Register
 * button, progress and error views, info cards and the notice. None of them keeps state of its
 * own, and every button acts only through the callback passed in.
 */
package com.torsario.parsai.auth

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Registration screen: the identity server's registration page opens in the browser and its
 * callback signs the new account in.
 */
@Composable
fun RegisterScreen(
    onNavigateBack: () -> Unit,
    onRegistrationComplete: () -> Unit,
    viewModel: AuthViewModel
) {
    // The State object itself, not its value, is handed to the auth check and the content, so they
    // read whatever value is current when they run.
    val authState = viewModel.authState.collectAsState()
    val scrollState = rememberScrollState()
    // Registered during composition and kept across recompositions; whatever the started activity
    // returns goes to BrowserResultHandler, built with the same view model the screen observes.
    val browserLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BrowserResultHandler(viewModel)
    )

    // Keyed on the state value: each time the auth state changes by equals, the running check is
    // cancelled and restarted with the new value, so the check reruns for each distinct state.
    LaunchedEffect(authState.value) {
        RegisterScreenAuthCheck(authState, onRegistrationComplete)
    }
    // Keyed only on the view model, so this coroutine starts once when the screen enters
    // composition and runs until it leaves, restarting only if a different view model instance is
    // passed.
    LaunchedEffect(viewModel) {
        RegisterScreenNavigation(viewModel, onRegistrationComplete, onNavigateBack)
    }

    // RegisterScreenContent builds a lambda from the screen's state, which is invoked at once with
    // the Scaffold's inner padding values.
    Scaffold(
        topBar = { RegisterScreenTopBar(onNavigateBack) },
        content = { paddingValues -> RegisterScreenContent(scrollState, authState, viewModel, browserLauncher)(paddingValues) }
    )
}

/**
 * Title and back icon are kept as composable lambda values, so they can be passed straight into
 * slot parameters.
 */
internal val registerTopBarTitle: @Composable () -> Unit = {
    Text("Create Account")
}

internal val registerNavigationIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

@Composable
internal fun RegistrationHeader() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(Icons.Default.PersonAdd, contentDescription = null, modifier = Modifier.size(64.dp))
        Spacer(modifier = Modifier.height(12.dp))
        Text("Join ParsAI", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
    }
}

@Composable
internal fun RegistrationContent(onRegisterClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        BenefitItem(Icons.Default.Verified, "Verified clinicians", "Your role is confirmed by your organization.")
        BenefitItem(Icons.Default.Lock, "Secure sign-in", "Your account is managed by the identity server.")
        Spacer(modifier = Modifier.height(16.dp))
        Button(onClick = onRegisterClick, modifier = Modifier.fillMaxWidth()) { Text("Register") }
    }
}

@Composable
internal fun BenefitItem(icon: ImageVector, title: String, description: String) {
    // Top alignment keeps the icon level with the title when the description wraps onto several
    // lines.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.Top) {
        // BenefitItemIcon returns a composable lambda, called right away inside the Row.
        BenefitItemIcon(icon)()
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
internal fun RegistrationInProgressContent() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        Spacer(modifier = Modifier.height(12.dp))
        Text("Completing registration…")
    }
}

@Composable
internal fun RegistrationErrorContent(message: String, onRetryClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Default.Error, contentDescription = null, tint = MaterialTheme.colorScheme.error)
        Spacer(modifier = Modifier.height(8.dp))
        Text(message, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(16.dp))
        // Try Again only calls onRetryClick; what a retry does is up to the caller.
        Button(onClick = onRetryClick) { Text("Try Again") }
    }
}

@Composable
internal fun InfoSection() {
    Column {
        InfoCard(Icons.Default.Security, "Privacy", "Patient data stays encrypted on this device.")
        Spacer(modifier = Modifier.height(12.dp))
        InfoCard(Icons.Default.Verified, "Roles", "What you can open depends on the role your organization assigns.")
    }
}

@Composable
internal fun InfoCard(icon: ImageVector, title: String, description: String) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        InfoCardContent(icon, title, description)()
    }
}

@Composable
internal fun RegistrationHipaaNotice() {
    HipaaNotice()
}
