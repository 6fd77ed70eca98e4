/*
 * The base of the list screens: it inflates activity_list, titles it from the "name" extra, gives
 * the list a vertical linear layout and builds a StatusApi. Subclasses must call super.onCreate
 * before using recyclerView or api, which are null until then.
 */
package com.solletor.sevenbit.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.sevenbit.R;

import app.api.StatusApi;
import app.model.ApiClient;

/**
 * A screen titled with its "name" extra that lists what it fetches through StatusApi.
 */
abstract class ListActivity extends AppCompatActivity {
    /**
     * Subclasses may replace the layout manager set here, as the category screens do with a
     * two-column grid.
     */
    RecyclerView recyclerView;
    StatusApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        api = ApiClient.createRetrofit().create(StatusApi.class);
    }
}
