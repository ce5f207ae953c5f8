/*
 * Collects the view model's auth state and picks the card to show. RequiresBiometric shows the
 * unlock card, and every other state goes to LoginScreenContentSlot along with the view model, the
 * browser launcher and the activity. Side effects run in two LaunchedEffect blocks: one restarts
 * on each new state, and the other restarts only for a new view model. Browser results return
 * through BrowserLauncherCallback. The internal composables below draw the parts of the cards from
 * plain parameters, keeping no state of their own.
 */
package com.torsario.parsai.auth

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.VideoCall
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

/**
 * Sign-in screen: the identity server's sign-in and registration pages open in the browser, a
 * stored session is unlocked biometrically, and the auth state decides what the card shows.
 */
@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    onNavigateToRegister: () -> Unit,
    viewModel: AuthViewModel
) {
    // collectAsState recomposes the screen on each new auth state, and .value is read below so
    // those reads follow it.
    val authState = viewModel.authState.collectAsState()
    // This is null when the hosting context is not a FragmentActivity, and that null is handed on
    // unchanged to the effects, the unlock action and the content slot.
    val activity = LocalContext.current as? FragmentActivity
    // The launcher is remembered across recompositions and sends the browser activity's result to
    // BrowserLauncherCallback, which is given the view model.
    val browserLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BrowserLauncherCallback(viewModel)
    )

    // Keyed on the state value, so a new state cancels any run still in progress and starts again.
    // The auth-state step is always called before the login-success step.
    LaunchedEffect(authState.value) {
        LoginScreenAuthStateEffect(activity, viewModel, authState)
        LoginScreenLoginSuccessEffect(onLoginSuccess, authState)
    }
    // Keyed on the view model only, so state changes do not restart it. This is the only place
    // onNavigateToRegister is passed.
    LaunchedEffect(viewModel) {
        LoginScreenNavigationEffect(viewModel, onLoginSuccess, onNavigateToRegister)
    }

    // verticalScroll lets the content scroll when it is taller than the screen, as with large
    // fonts or in landscape.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LogoSection()
        Spacer(modifier = Modifier.height(32.dp))
        // Reading .value inside the Column makes the branch follow each new state. The smart cast
        // below needs this local val because State.value is a property getter.
        val state = authState.value
        if (state is RequiresBiometric) {
            BiometricContent(
                session = state.session,
                onUnlockClick = UnlockAction(activity, viewModel),
                onLogoutClick = LogoutAction(viewModel)
            )
        } else {
            // The slot returns a content lambda with ColumnScope as its receiver. Invoking it with
            // this lays it out inside the same Column.
            LoginScreenContentSlot(authState, viewModel, browserLauncher, activity)(this)
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Shown under every card, the biometric one included.
        HipaaNotice()
    }
}

@Composable
internal fun LogoSection() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // contentDescription is null because the title text below already names the app, so screen
        // readers skip the icon.
        Icon(
            imageVector = Icons.Default.LocalHospital,
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text("ParsAI", style = MaterialTheme.typography.headlineLarge, fontWeight = FontWeight.Bold)
        Text(
            "Clinical assistant",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
internal fun LoadingContent(message: String? = null) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        // With no message, only the spinner shows, and there is no spacer.
        if (message != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(message, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

@Composable
internal fun LoginContent(onLoginClick: () -> Unit, onRegisterClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        FeatureItem(Icons.Default.AutoAwesome, "AI clinical assistant")
        FeatureItem(Icons.Default.MedicalServices, "Patient chart and encounters")
        FeatureItem(Icons.Default.VideoCall, "Telemedicine visits")
        Spacer(modifier = Modifier.height(24.dp))
        // Both buttons fill the width so they line up as one column, with the three feature rows
        // above them.
        Button(onClick = onLoginClick, modifier = Modifier.fillMaxWidth()) {
            Icon(Icons.Default.Lock, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text("Sign In")
        }
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedButton(onClick = onRegisterClick, modifier = Modifier.fillMaxWidth()) {
            Text("Create Account")
        }
    }
}

@Composable
internal fun FeatureItem(icon: ImageVector, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(modifier = Modifier.width(12.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The two loading wrappers differ only in their message, and both reuse LoadingContent so the
 * spinner looks the same.
 */
@Composable
internal fun AuthenticatingContent() {
    LoadingContent("Signing in…")
}

@Composable
internal fun RefreshingContent() {
    LoadingContent("Refreshing session…")
}

@Composable
internal fun ErrorContent(message: String, code: String?, onRetryClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Default.Error, contentDescription = null, tint = MaterialTheme.colorScheme.error)
        Spacer(modifier = Modifier.height(8.dp))
        Text(message, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
        // The code line appears only when a code was given, while the message and the retry button
        // always show.
        if (code != null) {
            Text(code, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Spacer(modifier = Modifier.height(16.dp))
        Button(onClick = onRetryClick) { Text("Try Again") }
    }
}

@Composable
internal fun BiometricContent(session: Session2, onUnlockClick: () -> Unit, onLogoutClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Falls back to the username when the first name is null.
        Text("Welcome back, ${session.user.firstName ?: session.user.username}", style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        // Only the first role is badged. A user with no roles passes an empty string to
        // fromKeycloak.
        RoleBadge(UserRole.fromKeycloak(session.user.roles.firstOrNull() ?: ""))
        Spacer(modifier = Modifier.height(24.dp))
        Button(onClick = onUnlockClick, modifier = Modifier.fillMaxWidth()) {
            Icon(Icons.Default.Fingerprint, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text("Unlock")
        }
        TextButton(onClick = onLogoutClick) { Text("Sign in as someone else") }
    }
}

/** The role's name with an icon and colour of its own. */
@Composable
internal fun RoleBadge(role: UserRole) {
    // The when has no else, so it must name every UserRole. Adding a role breaks compilation here
    // until it gets an icon and a colour.
    val (icon, color) = when (role) {
        UserRole.ADMIN -> Icons.Default.AdminPanelSettings to Color(0xFFB71C1C)
        UserRole.PROVIDER -> Icons.Default.MedicalServices to Color(0xFF1565C0)
        UserRole.NURSING -> Icons.Default.HealthAndSafety to Color(0xFF2E7D32)
        UserRole.STAFF -> Icons.Default.Badge to Color(0xFF6A1B9A)
        UserRole.STUDENT -> Icons.Default.School to Color(0xFFEF6C00)
        UserRole.PATIENT -> Icons.Default.Person to Color(0xFF00838F)
        UserRole.GUEST -> Icons.Default.Person to Color(0xFF757575)
    }
    // The badge fill is the role colour at 12% alpha, while the slot is given the full-strength
    // colour for the icon and the text.
    Surface(shape = RoundedCornerShape(16.dp), color = color.copy(alpha = 0.12f)) { RoleBadgeContentSlot(icon, color, role)() }
}

@Composable
internal fun HipaaNotice() {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        // 16 dp keeps the shield in scale with the labelSmall text beside it.
        Icon(Icons.Default.Security, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            "Protected health information. Access is logged.",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
