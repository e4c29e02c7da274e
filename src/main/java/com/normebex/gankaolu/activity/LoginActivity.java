package com.normebex.gankaolu.activity;

import com.normebex.gankaolu.base.BaseActivity;

/**
 * The app's sign-in, where a screen sends the user whose token the server no longer knows. Only
 * what those screens need of it so far; issue F writes the screen itself.
 */
public class LoginActivity extends BaseActivity {
}
