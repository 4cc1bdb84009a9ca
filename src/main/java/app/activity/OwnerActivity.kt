package app.activity

import androidx.activity.ComponentActivity

/** A tela do app. */
class OwnerActivity : ComponentActivity()
