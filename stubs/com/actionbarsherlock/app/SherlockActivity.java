// Stand-in for com.actionbarsherlock.app.SherlockActivity of ActionBarSherlock, which no registry serves. It is
// built on AppCompat (androidx.appcompat), the library that took over its support action bar: getSupportActionBar()
// and the Activity lifecycle come from AppCompatActivity.
package com.actionbarsherlock.app;

import androidx.appcompat.app.AppCompatActivity;

public class SherlockActivity extends AppCompatActivity {
}
