/*
 * Shows one photo under its title. The image address is a fixed host prefix joined to the "video"
 * extra, and Glide loads it into the ImageView asynchronously.
 */
package com.solletor.sevenbit.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.R;

/**
 * Shows the photo at path "video" on the media host, titled "name".
 */
public class PhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        // Glide.with(this) ties the load to this screen's lifecycle; a missing extra makes Java
        // append the text null to the prefix.
        Glide.with(this)
                .load("http://media.example" + getIntent().getStringExtra("video"))
                .into((ImageView) findViewById(R.id.image));
    }
}
