/*
 * Shows one centred message in a TextView built in code, with no layout file.
 */
package com.solletor.sevenbit.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solletor.sevenbit.R;

/**
 * Opened for a language that has no categories.
 */
public class EmptyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This TextView is the whole content view, and centring its text fills the screen.
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.nothing_to_show);
        setContentView(text);
    }
}
