package com.cylanix.arch.behaviours;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.cylanix.arch.base.BaseActivity;

/**
 * A behaviour of a BaseActivity: each callback of the activity reaches it. Does nothing; subclasses
 * override the callbacks they use.
 */
public class ActivityBehaviourAdapter {
    public void onCreate(BaseActivity activity) {}

    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {}

    public void onAttachFragment(Fragment fragment) {}

    /** True when the press was consumed. */
    public boolean onBackPressed() { return false; }

    public boolean onCreateOptionsMenu(BaseActivity activity, Menu menu) { return false; }

    public void onDestroy(BaseActivity activity) {}

    public boolean onMenuOpened(int featureId, Menu menu) { return false; }

    public boolean onOptionsItemSelected(BaseActivity activity, MenuItem item) { return false; }

    public void onPause(BaseActivity activity) {}

    public boolean onPrepareOptionsMenu(BaseActivity activity, Menu menu) { return false; }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    public void onResume(BaseActivity activity) {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onStart(BaseActivity activity) {}

    public void onStop(BaseActivity activity) {}
}
