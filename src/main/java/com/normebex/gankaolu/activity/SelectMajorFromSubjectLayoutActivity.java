/*
 * Shows the activity_select_major_from_subject layout and nothing more: no views are bound and no
 * data is loaded.
 */
package com.normebex.gankaolu.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.normebex.gankaolu.R;

public class SelectMajorFromSubjectLayoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_major_from_subject);

    }

    /**
     * Only passes the change on to AppCompatActivity; it runs only for changes the manifest
     * declares this activity handles itself.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    private static final String TAG = "SelectMajorFromSubjectLayoutActivity";
}
