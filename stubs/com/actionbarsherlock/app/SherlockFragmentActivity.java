// Stand-in for com.actionbarsherlock.app.SherlockFragmentActivity of ActionBarSherlock, which no registry serves.
// It is built on AppCompat (androidx.appcompat), the library that took over its support action bar and fragments:
// getSupportActionBar(), getSupportFragmentManager() and the FragmentActivity lifecycle come from AppCompatActivity.
package com.actionbarsherlock.app;

import androidx.appcompat.app.AppCompatActivity;

public class SherlockFragmentActivity extends AppCompatActivity {
}
