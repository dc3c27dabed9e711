/*
 * Abstract AppCompatActivity base whose onCreate only forwards to the superclass. @CallSuper
 * obliges any subclass that overrides onCreate to call super.onCreate.
 */
package com.quatavia.feed_australia.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseFaActivity extends AppCompatActivity {
    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
