/*
 * Shows the activity_getstart layout as a full-screen activity; it defines no input handling or
 * other behaviour.
 */
package com.lanbefen.yamyapay;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Getstart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getstart);

    }
}
